/*
 * Resolves the children of the fragment_evaluation_mean_deviation_chart layout under a
 * LinearLayout root. They are two marker views kept as plain View, a RecyclerView, a result
 * container, and four WTextViews for the work header, average, description and points. Both
 * inflate overloads end by calling bind on the new root, so they share one path. bind checks each
 * child in field order, so the reported id is always the earliest absent one in that order.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class FragmentEvaluationMeanDeviationChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No narrower type is requested for this marker, so bind only checks that a view with id
   * dot_note_green exists.
   */
  @NonNull
  public final View dotNoteGreen;

  @NonNull
  public final View dotNoteOrange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final WTextView workAverageHeaderText;

  @NonNull
  public final WTextView workAverageText;

  @NonNull
  public final WTextView workDescriptionText;

  @NonNull
  public final WTextView workPointsText;

  private FragmentEvaluationMeanDeviationChartBinding(@NonNull LinearLayout rootView,
      @NonNull View dotNoteGreen, @NonNull View dotNoteOrange, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout resultLayout, @NonNull WTextView workAverageHeaderText,
      @NonNull WTextView workAverageText, @NonNull WTextView workDescriptionText,
      @NonNull WTextView workPointsText) {
    this.rootView = rootView;
    this.dotNoteGreen = dotNoteGreen;
    this.dotNoteOrange = dotNoteOrange;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.workAverageHeaderText = workAverageHeaderText;
    this.workAverageText = workAverageText;
    this.workDescriptionText = workDescriptionText;
    this.workPointsText = workPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationMeanDeviationChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationMeanDeviationChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root and not parent. When a
    // parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_evaluation_mean_deviation_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationMeanDeviationChartBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, then breaks on null. If recycler_view is the first view
    // absent, the block exits with id equal to R.id.recycler_view, and the five later lookups are
    // skipped.
    missingId: {
      id = R.id.dot_note_green;
      View dotNoteGreen = ViewBindings.findChildViewById(rootView, id);
      if (dotNoteGreen == null) {
        break missingId;
      }

      id = R.id.dot_note_orange;
      View dotNoteOrange = ViewBindings.findChildViewById(rootView, id);
      if (dotNoteOrange == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.work_average_header_text;
      WTextView workAverageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workAverageHeaderText == null) {
        break missingId;
      }

      id = R.id.work_average_text;
      WTextView workAverageText = ViewBindings.findChildViewById(rootView, id);
      if (workAverageText == null) {
        break missingId;
      }

      id = R.id.work_description_text;
      WTextView workDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (workDescriptionText == null) {
        break missingId;
      }

      id = R.id.work_points_text;
      WTextView workPointsText = ViewBindings.findChildViewById(rootView, id);
      if (workPointsText == null) {
        break missingId;
      }

      // Reached only when all eight children were found; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new FragmentEvaluationMeanDeviationChartBinding((LinearLayout) rootView, dotNoteGreen,
          dotNoteOrange, recyclerView, resultLayout, workAverageHeaderText, workAverageText,
          workDescriptionText, workPointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying text like Missing required view with ID:
    // com.ixlavio.scolarit.coba:id/recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
