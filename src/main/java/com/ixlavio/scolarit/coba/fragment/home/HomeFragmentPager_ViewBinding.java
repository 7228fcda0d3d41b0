/*
 * Assigns HomeFragmentPager's two row containers from the inflated view by id, and throws if
 * either is missing or is not a ViewGroup. unbind nulls them so the fragment stops holding views,
 * and a second unbind throws because the target was already cleared.
 */
package com.ixlavio.scolarit.coba.fragment.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class HomeFragmentPager_ViewBinding implements Unbinder {
  private HomeFragmentPager target;

  public HomeFragmentPager_ViewBinding(HomeFragmentPager target, View source) {
    this.target = target;

    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", ViewGroup.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HomeFragmentPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
  }
}
