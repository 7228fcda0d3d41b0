/*
 * Wires an evaluation screen's view fields to the views of its layout, and clears them again. The
 * one-argument constructor searches under the activity window's decor view, so the layout must
 * already be set. The two-argument constructor searches any given root. Each field is filled by
 * id, and binding fails at construction if a required view is missing or is not of the field's
 * type. unbind nulls every bound field and the stored target, so one instance serves one bind and
 * one unbind.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mPointsText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'mPointsText'", TextView.class);
    target.mPointsMaxText = Utils.findRequiredViewAsType(source, R.id.points_max_text, "field 'mPointsMaxText'", TextView.class);
    target.mSessionTitleText = Utils.findRequiredViewAsType(source, R.id.session_title_text, "field 'mSessionTitleText'", TextView.class);
    target.mStudentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'mStudentNameText'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // mCircleColor is bound as a plain View, so no type check is made for this id.
    target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
    target.mStepSpinner = Utils.findRequiredViewAsType(source, R.id.step_spinner, "field 'mStepSpinner'", AppCompatSpinner.class);
    target.mSkillSpinner = Utils.findRequiredViewAsType(source, R.id.skill_spinner, "field 'mSkillSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind finds the target already null and throws, instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyListText = null;
    target.mPointsText = null;
    target.mPointsMaxText = null;
    target.mSessionTitleText = null;
    target.mStudentNameText = null;
    target.mCoordinatorLayout = null;
    target.mCircleColor = null;
    target.mStepSpinner = null;
    target.mSkillSpinner = null;
  }
}
