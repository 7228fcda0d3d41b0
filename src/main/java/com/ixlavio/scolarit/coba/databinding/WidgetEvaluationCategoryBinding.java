/*
 * Binds the widget_evaluation_category layout, a LinearLayout root with four WTextViews for a
 * description and a work item's description, percent and points. The inflate methods build the
 * view and pass it to bind. bind checks each child by id in order and returns them together, or
 * throws naming the first id it could not find. Unlike several sibling bindings, no field here
 * aliases the root besides rootView itself.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetEvaluationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView descriptionText;

  @NonNull
  public final WTextView workDescriptionText;

  @NonNull
  public final WTextView workPercentText;

  @NonNull
  public final WTextView workPointsText;

  /**
   * Only rootView refers to the layout root; the four text fields are children found by id.
   */
  private WidgetEvaluationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView descriptionText, @NonNull WTextView workDescriptionText,
      @NonNull WTextView workPercentText, @NonNull WTextView workPointsText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.workDescriptionText = workDescriptionText;
    this.workPercentText = workPercentText;
    this.workPointsText = workPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEvaluationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEvaluationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation without taking the view. The view is
    // added to the parent only when attachToParent is true, and that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_evaluation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEvaluationCategoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    // Lookups follow the field order description_text, work_description_text, work_percent_text,
    // work_points_text. For example, if only work_percent_text is absent, the first two succeed,
    // the third breaks out, and the exception names work_percent_text.
    missingId: {
      id = R.id.description_text;
      WTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.work_description_text;
      WTextView workDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (workDescriptionText == null) {
        break missingId;
      }

      id = R.id.work_percent_text;
      WTextView workPercentText = ViewBindings.findChildViewById(rootView, id);
      if (workPercentText == null) {
        break missingId;
      }

      id = R.id.work_points_text;
      WTextView workPointsText = ViewBindings.findChildViewById(rootView, id);
      if (workPointsText == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found; a non-LinearLayout root
      // still fails here with ClassCastException.
      return new WidgetEvaluationCategoryBinding((LinearLayout) rootView, descriptionText,
          workDescriptionText, workPercentText, workPointsText);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
