/*
 * Connects two buttons of an about screen to the activity's acceptClicked and declinClicked
 * handlers, and later disconnects them. The constructor finds each view in the given root, stores
 * it and attaches a listener. unbind clears those listeners and references, and works only once
 * per binding.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View validateButtonView;

  private View declinButtonView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.validate_button, "method 'acceptClicked'");
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.declin_button, "method 'declinClicked'");
    declinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declinClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    declinButtonView.setOnClickListener(null);
    declinButtonView = null;
  }
}
