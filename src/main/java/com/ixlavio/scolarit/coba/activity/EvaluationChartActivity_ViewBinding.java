/*
 * Connects EvaluationChartActivity's tab strip and pager fields to the views with those ids. The
 * one-argument constructor searches the window's decor view. If a view is missing or of another
 * type, the lookup fails at bind time with an error naming the field.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;

public class EvaluationChartActivity_ViewBinding implements Unbinder {
  private EvaluationChartActivity target;

  public EvaluationChartActivity_ViewBinding(EvaluationChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationChartActivity_ViewBinding(EvaluationChartActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluationChartActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
