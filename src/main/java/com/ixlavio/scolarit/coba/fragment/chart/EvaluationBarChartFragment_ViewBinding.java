/*
 * Assigns each view field of EvaluationBarChartFragment from the layout root by id. Every lookup
 * is required, so a missing id or a wrong view class fails in this constructor rather than later.
 * No click listeners are set here; chart taps reach the fragment through the ChartWidgetListener
 * it registers on each bar chart widget. unbind clears the target reference and all ten fields,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class EvaluationBarChartFragment_ViewBinding implements Unbinder {
    public EvaluationBarChartFragment_ViewBinding(EvaluationBarChartFragment target, View source) {
        this.target = target;

        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ViewGroup.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.work_description_text, "field 'mDescriptionText'", TextView.class);
        target.mPointsText = Utils.findRequiredViewAsType(source, R.id.work_points_text, "field 'mPointsText'", TextView.class);
        target.mAverageText = Utils.findRequiredViewAsType(source, R.id.work_average_text, "field 'mAverageText'", TextView.class);
        target.mAverageHeaderText = Utils.findRequiredViewAsType(source, R.id.work_average_header_text, "field 'mAverageHeaderText'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mAverageLegendText = Utils.findRequiredViewAsType(source, R.id.average_legend_text, "field 'mAverageLegendText'", TextView.class);
        // The three dots use findRequiredView without a type check because their fields are plain
        // View; initDots gives them their backgrounds later.
        target.mDotAverage = Utils.findRequiredView(source, R.id.dot_average, "field 'mDotAverage'");
        target.mDotNoteGreen = Utils.findRequiredView(source, R.id.dot_note_green, "field 'mDotNoteGreen'");
        target.mDotNoteOrange = Utils.findRequiredView(source, R.id.dot_note_orange, "field 'mDotNoteOrange'");
    }

    public void unbind() {
        EvaluationBarChartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind call fail at the check above
        // instead of running twice.
        this.target = null;
        target.mResultLayout = null;
        target.mDescriptionText = null;
        target.mPointsText = null;
        target.mAverageText = null;
        target.mAverageHeaderText = null;
        target.mRecycler = null;
        target.mAverageLegendText = null;
        target.mDotAverage = null;
        target.mDotNoteGreen = null;
        target.mDotNoteOrange = null;
    }
    private EvaluationBarChartFragment target;
}
