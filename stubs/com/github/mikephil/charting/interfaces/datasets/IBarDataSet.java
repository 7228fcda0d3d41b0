package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart v2): a data set of
 * bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
