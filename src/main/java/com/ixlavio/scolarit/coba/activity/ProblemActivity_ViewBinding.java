/*
 * Binds ProblemActivity's root view and connects end_button to onQuitClick; unbind clears the
 * field and detaches the listener.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View endButton;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    // The quoted method name goes into the error thrown if end_button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.end_button, "method 'onQuitClick'");
    endButton = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onQuitClick doesn't start the splash screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    endButton.setOnClickListener(null);
    endButton = null;
  }
}
