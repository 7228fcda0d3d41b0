/*
 * Binds InboxContactActivity's tabs, pager and floating button from the view tree, and sends
 * button taps to onDoneClick. The constructor captures the activity for that listener. unbind
 * nulls the three fields, removes the listener and drops the button view.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class InboxContactActivity_ViewBinding implements Unbinder {
  private InboxContactActivity target;

  /**
   * Kept apart from target.mFab so unbind can still reach the button after that field is nulled.
   */
  private View fabView;

  public InboxContactActivity_ViewBinding(InboxContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InboxContactActivity_ViewBinding(final InboxContactActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The done button is a field (for its colours) and returns the checked contacts.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onDoneClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops a tap that comes right after another, so one burst of taps
    // does not call onDoneClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    InboxContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFab = null;

    // Removing the listener releases its hold on the activity, which the button view would
    // otherwise keep.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
