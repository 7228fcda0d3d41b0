package com.github.mikephil.charting.data;

/**
 * Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart v2): the value of one bar.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
