/*
 * Connects InboxPagerFragment's tabs, pager and add button to its inflated view, and makes a tap
 * on the button call onFabClick. unbind clears the fields and removes the listener. Each view is
 * required, so a layout without one of these ids fails in the constructor.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class InboxPagerFragment_ViewBinding implements Unbinder {
  private InboxPagerFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View fabView;

  public InboxPagerFragment_ViewBinding(final InboxPagerFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The add button is a field and opens a new message.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mAddButton' and method 'onFabClick'");
    target.mAddButton = Utils.castView(view, R.id.fab, "field 'mAddButton'", FloatingActionButton.class);
    fabView = view;
    // Rapid repeat taps are dropped, so one burst of taps calls onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    InboxPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAddButton = null;

    // Without this the button would keep the fragment reachable through the listener after unbind.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
