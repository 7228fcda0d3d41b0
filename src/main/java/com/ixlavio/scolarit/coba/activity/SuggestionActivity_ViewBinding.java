/*
 * Binds SuggestionActivity's coordinator layout, category spinner and message field by id. The
 * message view must be of the app's WEditText type, or the bind fails with an error naming the
 * field. The one-argument constructor searches the window's decor view. unbind clears the three
 * fields and throws if it runs twice.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WEditText;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mCategorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'mCategorySpinner'", Spinner.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageEditText'", WEditText.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mCategorySpinner = null;
    target.mMessageEditText = null;
  }
}
