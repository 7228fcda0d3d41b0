/*
 * Connects a HomeBlockWidget to the ViewGroup with id line1 found under a source view, and unbind
 * releases that reference; unbind may run only once per binding.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class HomeBlockWidget_ViewBinding implements Unbinder {
  private HomeBlockWidget target;

  public HomeBlockWidget_ViewBinding(HomeBlockWidget target) {
    // Uses the widget itself as the root to search for its child views.
    this(target, target);
  }

  public HomeBlockWidget_ViewBinding(HomeBlockWidget target, View source) {
    this.target = target;

    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    HomeBlockWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
  }
}
