package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IDataSet (MPAndroidChart v2): what a chart
 * reads from a data set to draw it.
 */
public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    ValueFormatter getValueFormatter();
}
