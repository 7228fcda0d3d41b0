/*
 * Looks up the required BarChart by id into EvaluationDecileFragment's mChart, failing at bind
 * time if it is missing or not a BarChart; unbind nulls that field and throws if called twice.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlavio.scolarit.coba.R;

public class EvaluationDecileFragment_ViewBinding implements Unbinder {
    public EvaluationDecileFragment_ViewBinding(EvaluationDecileFragment target, View source) {
        this.target = target;

        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    }

    public void unbind() {
        EvaluationDecileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail fast.
        this.target = null;
        target.mChart = null;
    }
    private EvaluationDecileFragment target;
}
