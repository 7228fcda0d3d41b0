/*
 * Binds the fragment_evaluation_pie_chart layout, with a LinearLayout root. It holds two marker
 * views, a RecyclerView and a result container, plus WTextViews for the description, a final-note
 * header, a final-note value and points. inflate builds the tree and calls bind, and bind alone
 * can be used on an existing tree. Lookups run in field order, and a binding is returned only once
 * all eight children are found; otherwise a NullPointerException names the first missing id.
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

public final class FragmentEvaluationPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dotNoteGreen;

  @NonNull
  public final View dotNoteOrange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final WTextView workDescriptionText;

  @NonNull
  public final WTextView workFinalNoteHeaderText;

  @NonNull
  public final WTextView workFinalNoteText;

  @NonNull
  public final WTextView workPointsText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentEvaluationPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull View dotNoteGreen, @NonNull View dotNoteOrange, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout resultLayout, @NonNull WTextView workDescriptionText,
      @NonNull WTextView workFinalNoteHeaderText, @NonNull WTextView workFinalNoteText,
      @NonNull WTextView workPointsText) {
    this.rootView = rootView;
    this.dotNoteGreen = dotNoteGreen;
    this.dotNoteOrange = dotNoteOrange;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.workDescriptionText = workDescriptionText;
    this.workFinalNoteHeaderText = workFinalNoteHeaderText;
    this.workFinalNoteText = workFinalNoteText;
    this.workPointsText = workPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluation_pie_chart, parent, false);
    // The inflater is told not to attach, so the returned view is the layout root. This branch
    // attaches it afterwards and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationPieChartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the absent child. If
    // work_final_note_text and work_points_text are both missing, the error names
    // work_final_note_text because it is checked first.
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

      id = R.id.work_description_text;
      WTextView workDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (workDescriptionText == null) {
        break missingId;
      }

      id = R.id.work_final_note_header_text;
      WTextView workFinalNoteHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (workFinalNoteHeaderText == null) {
        break missingId;
      }

      id = R.id.work_final_note_text;
      WTextView workFinalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (workFinalNoteText == null) {
        break missingId;
      }

      id = R.id.work_points_text;
      WTextView workPointsText = ViewBindings.findChildViewById(rootView, id);
      if (workPointsText == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout fails here with ClassCastException rather than
      // with the missing-view message.
      return new FragmentEvaluationPieChartBinding((LinearLayout) rootView, dotNoteGreen,
          dotNoteOrange, recyclerView, resultLayout, workDescriptionText, workFinalNoteHeaderText,
          workFinalNoteText, workPointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
