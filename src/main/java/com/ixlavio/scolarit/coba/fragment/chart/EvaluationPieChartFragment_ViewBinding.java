/*
 * Connects the pie chart fragment's view fields to the views of its inflated layout, and clears
 * them again. The constructor finds each id in the source view and stores it in the matching field
 * of the target. unbind drops the target and sets each of those fields to null, and it may be
 * called only once.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class EvaluationPieChartFragment_ViewBinding implements Unbinder {
    private EvaluationPieChartFragment target;

    public EvaluationPieChartFragment_ViewBinding(EvaluationPieChartFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // is of another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ViewGroup.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.work_description_text, "field 'mDescriptionText'", TextView.class);
        target.mPointsText = Utils.findRequiredViewAsType(source, R.id.work_points_text, "field 'mPointsText'", TextView.class);
        target.mPointsOfFinalText = Utils.findRequiredViewAsType(source, R.id.work_final_note_text, "field 'mPointsOfFinalText'", TextView.class);
        target.mFinalNoteHeaderText = Utils.findRequiredViewAsType(source, R.id.work_final_note_header_text, "field 'mFinalNoteHeaderText'", TextView.class);
        target.mDotNoteGreen = Utils.findRequiredView(source, R.id.dot_note_green, "field 'mDotNoteGreen'");
        target.mDotNoteOrange = Utils.findRequiredView(source, R.id.dot_note_orange, "field 'mDotNoteOrange'");
    }

    @Override
    public void unbind() {
        EvaluationPieChartFragment target = this.target;
        // The first unbind clears target, so any later call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mResultLayout = null;
        target.mDescriptionText = null;
        target.mPointsText = null;
        target.mPointsOfFinalText = null;
        target.mFinalNoteHeaderText = null;
        target.mDotNoteGreen = null;
        target.mDotNoteOrange = null;
    }
}
