/*
 * Connects HomeFragment's fields to views found by id in the given layout and wires the news
 * button to showNewsActivity. Each required lookup throws if its id is absent or the view has the
 * wrong type. unbind reverses everything: it nulls each field and detaches the click listener, and
 * it may run only once.
 */
package com.ixlavio.scolarit.coba.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View newsButtonView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", ViewGroup.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", ViewGroup.class);
    target.mArrowLeft = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'mArrowLeft'", ImageView.class);
    target.mArrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'mArrowRight'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mPhotoHome = Utils.findRequiredViewAsType(source, R.id.photo_home, "field 'mPhotoHome'", ImageView.class);
    target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mNotificationText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.news_button, "method 'showNewsActivity'");
    // Keeps the button in a field because unbind needs it later to remove the listener.
    newsButtonView = view;
    // The debouncing listener drops repeated clicks that arrive together, so a burst of taps does
    // not open the news screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewsActivity();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mArrowLeft = null;
    target.mArrowRight = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mParent = null;
    target.mPhotoHome = null;
    target.mNotificationText = null;

    // Removing the listener frees the anonymous listener, which still holds the fragment.
    newsButtonView.setOnClickListener(null);
    newsButtonView = null;
  }
}
