/*
 * Binds the suggestion form layout: a category Spinner and a WEditText message under a
 * CoordinatorLayout root, which is also exposed as coordinatorLayout. inflate creates the tree and
 * passes it to bind. bind checks the spinner, casts the root, then checks the message, and throws
 * with the name of the first id that is missing.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WEditText;

/**
 * ViewBinding implementation for activity_suggestion.xml
 */
public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Not found by id; bind casts the root to fill it, so it refers to the same view that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WEditText message;

  private ActivitySuggestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner categorySpinner, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WEditText message) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.coordinatorLayout = coordinatorLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the result is the layout's own root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      // Runs only if category_spinner was found, so a missing spinner is reported before a wrong
      // root type can surface as ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.message;
      WEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ActivitySuggestionBinding((CoordinatorLayout) rootView, categorySpinner,
          coordinatorLayout, message);
    }
    // id holds either R.id.category_spinner or R.id.message here, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
