package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for com.github.mikephil.charting.formatter.YAxisValueFormatter (MPAndroidChart v2): the text of a
 * y axis label.
 */
public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
