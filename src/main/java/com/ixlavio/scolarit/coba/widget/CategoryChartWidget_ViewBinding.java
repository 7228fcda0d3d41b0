/*
 * Connects a CategoryChartWidget's title field to the TextView with id title_text and lets go of
 * it again: construction looks the view up in the source view and assigns it, and unbind later
 * sets the field to null.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class CategoryChartWidget_ViewBinding implements Unbinder {
  private CategoryChartWidget target;

  public CategoryChartWidget_ViewBinding(CategoryChartWidget target) {
    // With one argument, the views are looked up inside the target itself.
    this(target, target);
  }

  public CategoryChartWidget_ViewBinding(CategoryChartWidget target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryChartWidget target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
  }
}
