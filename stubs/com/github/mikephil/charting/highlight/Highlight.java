package com.github.mikephil.charting.highlight;

/**
 * Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart v2): a selected value, by x
 * index and data set.
 */
public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int x, int dataSet) {
        this.xIndex = x;
        this.dataSetIndex = dataSet;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
