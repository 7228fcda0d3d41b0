/*
 * Connects the mean-deviation chart fragment's view fields to the views of its inflated layout,
 * and clears them again. The constructor finds each id in the source view and assigns it to the
 * matching field of the target. unbind drops the target and nulls every one of those fields, and
 * it may be called only once.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class EvaluationMeanDeviationChartFragment_ViewBinding implements Unbinder {
    private EvaluationMeanDeviationChartFragment target;

    public EvaluationMeanDeviationChartFragment_ViewBinding(EvaluationMeanDeviationChartFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ViewGroup.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.work_description_text, "field 'mDescriptionText'", TextView.class);
        target.mPointsText = Utils.findRequiredViewAsType(source, R.id.work_points_text, "field 'mPointsText'", TextView.class);
        target.mAverageText = Utils.findRequiredViewAsType(source, R.id.work_average_text, "field 'mAverageText'", TextView.class);
        target.mAverageHeaderText = Utils.findRequiredViewAsType(source, R.id.work_average_header_text, "field 'mAverageHeaderText'", TextView.class);
        target.mDotNoteGreen = Utils.findRequiredView(source, R.id.dot_note_green, "field 'mDotNoteGreen'");
        target.mDotNoteOrange = Utils.findRequiredView(source, R.id.dot_note_orange, "field 'mDotNoteOrange'");
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluationMeanDeviationChartFragment target = this.target;
        // Because the first unbind clears target, a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultLayout = null;
        target.mDescriptionText = null;
        target.mPointsText = null;
        target.mAverageText = null;
        target.mAverageHeaderText = null;
        target.mDotNoteGreen = null;
        target.mDotNoteOrange = null;
        target.mRecycler = null;
    }
}
