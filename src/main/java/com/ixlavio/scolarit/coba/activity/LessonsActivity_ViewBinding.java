/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root for lookups. The two-argument
 * constructor finds each view by id and casts it to the field's type, passing the field name for
 * the error raised when a required view is absent. unbind may be called only once, since a second
 * call throws.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class LessonsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LessonsActivity target;

    public LessonsActivity_ViewBinding(LessonsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LessonsActivity_ViewBinding(LessonsActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", WTextView.class);
        target.mSessionTitleText = Utils.findRequiredViewAsType(source, R.id.session_title_text, "field 'mSessionTitleText'", TextView.class);
        target.mStudentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'mStudentNameText'", TextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // The field is a plain View, so the lookup needs no cast.
        target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
        target.mStepSpinner = Utils.findRequiredViewAsType(source, R.id.step_spinner, "field 'mStepSpinner'", AppCompatSpinner.class);
        target.mSkillSpinner = Utils.findRequiredViewAsType(source, R.id.skill_spinner, "field 'mSkillSpinner'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        LessonsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call fails at once.
        this.target = null;

        target.mRecycler = null;
        target.mEmptyListText = null;
        target.mSessionTitleText = null;
        target.mStudentNameText = null;
        target.mCoordinatorLayout = null;
        target.mCircleColor = null;
        target.mStepSpinner = null;
        target.mSkillSpinner = null;
    }
}
