package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart v2): the entries of one series, with
 * its label, colours (used in turn) and value formatter.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    protected List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private ValueFormatter mValueFormatter;

    public DataSet(List<T> yVals, String label) {
        mValues = yVals;
        mLabel = label;
        mColors.add(DEFAULT_COLOR);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public int getColor(int index) {
        // An empty colour list gives DEFAULT_COLOR here, whereas in MPAndroidChart the modulo by a
        // zero size throws an ArithmeticException.
        return mColors.isEmpty() ? DEFAULT_COLOR : mColors.get(index % mColors.size());
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
