package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart v2): the bar data sets of a bar chart,
 * one group of bars per x value.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float mGroupSpace = 0.8f;

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /**
     * The space left between groups of bars, in percent of one bar's width.
     */
    public void setGroupSpace(float percent) {
        mGroupSpace = percent / 100f;
    }

    public float getGroupSpace() {
        return mGroupSpace;
    }
}
