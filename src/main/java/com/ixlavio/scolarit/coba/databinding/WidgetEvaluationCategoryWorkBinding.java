/*
 * Binds the widget_evaluation_category_work layout, a LinearLayout root with four WTextViews for a
 * work item's description, final note, note out of 100 and points. The inflate methods create the
 * view and pass it to bind. bind resolves the children by id and returns them along with the root,
 * which is also exposed as parent. A missing child ends in an exception that names its id.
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

public final class WidgetEvaluationCategoryWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, cast to LinearLayout; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView workDescriptionText;

  @NonNull
  public final WTextView workFinalNoteText;

  @NonNull
  public final WTextView workNote100Text;

  @NonNull
  public final WTextView workPointsText;

  private WidgetEvaluationCategoryWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull WTextView workDescriptionText,
      @NonNull WTextView workFinalNoteText, @NonNull WTextView workNote100Text,
      @NonNull WTextView workPointsText) {
    this.rootView = rootView;
    this.parent = parent;
    this.workDescriptionText = workDescriptionText;
    this.workFinalNoteText = workFinalNoteText;
    this.workNote100Text = workNote100Text;
    this.workPointsText = workPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEvaluationCategoryWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEvaluationCategoryWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the value bound below. Attaching is done by
    // addView only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_evaluation_category_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEvaluationCategoryWorkBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.work_description_text;
      WTextView workDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (workDescriptionText == null) {
        break missingId;
      }

      id = R.id.work_final_note_text;
      WTextView workFinalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (workFinalNoteText == null) {
        break missingId;
      }

      // If this id is the first one missing, the exception names work_note_100_text.
      id = R.id.work_note_100_text;
      WTextView workNote100Text = ViewBindings.findChildViewById(rootView, id);
      if (workNote100Text == null) {
        break missingId;
      }

      id = R.id.work_points_text;
      WTextView workPointsText = ViewBindings.findChildViewById(rootView, id);
      if (workPointsText == null) {
        break missingId;
      }

      // rootView and parent are given the same view, so getRoot and the parent field agree.
      return new WidgetEvaluationCategoryWorkBinding((LinearLayout) rootView, parent,
          workDescriptionText, workFinalNoteText, workNote100Text, workPointsText);
    }
    // Only reached through a break, so the message always names the single id that failed,
    // converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
