/*
 * Binds SplashscreenActivity's debug text view and parent container from a source view into the
 * activity's fields, failing if either required view is missing or has the wrong type. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls both fields
 * and throws IllegalStateException when called a second time.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SplashscreenActivity_ViewBinding implements Unbinder {
  private SplashscreenActivity target;

  public SplashscreenActivity_ViewBinding(SplashscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashscreenActivity_ViewBinding(SplashscreenActivity target, View source) {
    this.target = target;

    target.mDebugText = Utils.findRequiredViewAsType(source, R.id.step_debug_text, "field 'mDebugText'", WTextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SplashscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDebugText = null;
    target.mParent = null;
  }
}
