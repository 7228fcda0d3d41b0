package com.github.mikephil.charting.data;

/**
 * Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart v2): one value at an x index.
 */
public class Entry {

    private float mVal;
    private int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
