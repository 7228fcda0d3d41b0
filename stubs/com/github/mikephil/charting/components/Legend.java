package com.github.mikephil.charting.components;

/**
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart v2): the legend of a chart; the
 * stand-in draws the data set labels when it is enabled.
 */
public class Legend extends ComponentBase {
}
