/*
 * Binds the fragment_evaluation_bar_chart layout under a LinearLayout root to fields: legend and
 * score WTextViews, three marker views held as plain View, a RecyclerView and a result container.
 * Callers either inflate, which creates the tree and then binds it, or call bind on a tree they
 * already have. bind looks up the ten children in a fixed order and constructs the binding only
 * after every lookup succeeds. So a returned instance never holds a null field.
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

public final class FragmentEvaluationBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView averageLegendText;

  /**
   * Typed as plain View, so any widget under dot_average satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View dotAverage;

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

  private FragmentEvaluationBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView averageLegendText, @NonNull View dotAverage, @NonNull View dotNoteGreen,
      @NonNull View dotNoteOrange, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout resultLayout, @NonNull WTextView workAverageHeaderText,
      @NonNull WTextView workAverageText, @NonNull WTextView workDescriptionText,
      @NonNull WTextView workPointsText) {
    this.rootView = rootView;
    this.averageLegendText = averageLegendText;
    this.dotAverage = dotAverage;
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
  public static FragmentEvaluationBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_evaluation_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationBarChartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all ten checks. The first null lookup breaks out with
    // id still set to that view's id, and later lookups never run. For example, if both
    // result_layout and work_points_text are missing, id ends as result_layout and only that name
    // is reported.
    missingId: {
      id = R.id.average_legend_text;
      WTextView averageLegendText = ViewBindings.findChildViewById(rootView, id);
      if (averageLegendText == null) {
        break missingId;
      }

      id = R.id.dot_average;
      View dotAverage = ViewBindings.findChildViewById(rootView, id);
      if (dotAverage == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout, which can happen when bind is called directly on some other view.
      return new FragmentEvaluationBarChartBinding((LinearLayout) rootView, averageLegendText,
          dotAverage, dotNoteGreen, dotNoteOrange, recyclerView, resultLayout, workAverageHeaderText,
          workAverageText, workDescriptionText, workPointsText);
    }
    // The name is looked up only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
