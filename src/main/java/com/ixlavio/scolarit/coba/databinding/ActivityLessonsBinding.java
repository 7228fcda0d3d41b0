/*
 * Gives typed access to the lessons screen layout: a color view, the student and session title
 * texts, two spinners, a RecyclerView and its empty-list text. inflate builds activity_lessons and
 * passes the root to bind, which resolves each required view in a fixed order and throws on the
 * first absent one. The CoordinatorLayout root is also exposed as coordinatorLayout.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityLessonsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed only as View, so any view class carrying the circle_color id satisfies the binding.
   */
  @NonNull
  public final View circleColor;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WTextView emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WTextView sessionTitleText;

  @NonNull
  public final AppCompatSpinner skillSpinner;

  @NonNull
  public final AppCompatSpinner stepSpinner;

  @NonNull
  public final WTextView studentNameText;

  private ActivityLessonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View circleColor, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WTextView emptyList, @NonNull RecyclerView recyclerView,
      @NonNull WTextView sessionTitleText, @NonNull AppCompatSpinner skillSpinner,
      @NonNull AppCompatSpinner stepSpinner, @NonNull WTextView studentNameText) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
    this.sessionTitleText = sessionTitleText;
    this.skillSpinner = skillSpinner;
    this.stepSpinner = stepSpinner;
    this.studentNameText = studentNameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent. Attaching
    // is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // circle_color is checked before the root cast. When it is missing, the error names it even
      // if the root is not a CoordinatorLayout.
      id = R.id.circle_color;
      View circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only once circle_color has been
      // found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_list;
      WTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.session_title_text;
      WTextView sessionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitleText == null) {
        break missingId;
      }

      id = R.id.skill_spinner;
      AppCompatSpinner skillSpinner = ViewBindings.findChildViewById(rootView, id);
      if (skillSpinner == null) {
        break missingId;
      }

      id = R.id.step_spinner;
      AppCompatSpinner stepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stepSpinner == null) {
        break missingId;
      }

      id = R.id.student_name_text;
      WTextView studentNameText = ViewBindings.findChildViewById(rootView, id);
      if (studentNameText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityLessonsBinding((CoordinatorLayout) rootView, circleColor,
          coordinatorLayout, emptyList, recyclerView, sessionTitleText, skillSpinner, stepSpinner,
          studentNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, with both skill_spinner
    // and student_name_text missing, the message ends in id/skill_spinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
