/*
 * Binds InformationsActivity's tab strip, pager and photo image to the views with those ids,
 * reading from the decor view when no source is given. A missing view, or one of another type,
 * stops the bind with an error naming the field. unbind nulls all three fields and throws if it is
 * called twice.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class InformationsActivity_ViewBinding implements Unbinder {
  private InformationsActivity target;

  public InformationsActivity_ViewBinding(InformationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationsActivity_ViewBinding(InformationsActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPhotoInfo = Utils.findRequiredViewAsType(source, R.id.photo_info, "field 'mPhotoInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPhotoInfo = null;
  }
}
