/*
 * Connects a HomeButtonWidget's text and image fields to views found by id in a source view and
 * releases them: construction assigns both, and unbind sets both to null and may run only once per
 * binding.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class HomeButtonWidget_ViewBinding implements Unbinder {
  private HomeButtonWidget target;

  public HomeButtonWidget_ViewBinding(HomeButtonWidget target) {
    // With one argument, the views are looked up inside the target itself.
    this(target, target);
  }

  public HomeButtonWidget_ViewBinding(HomeButtonWidget target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing from the source or
    // its view has another type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", WTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeButtonWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mImage = null;
  }
}
