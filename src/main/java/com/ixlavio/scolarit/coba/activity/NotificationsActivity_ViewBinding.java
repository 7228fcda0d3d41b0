/*
 * Binds NotificationsActivity's pager, tab strip and coordinator layout by id; here the fields are
 * named mViewpager and mTab. A missing or mistyped view ends the bind with an error naming the
 * field. unbind nulls all three and throws on a second call.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    // Looked up in the given source view, which is the window's decor view when the one-argument
    // constructor is used.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTab = null;
    target.mCoordinatorLayout = null;
  }
}
