package com.github.mikephil.charting.utils;

/**
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart v2): the drawing area of a
 * chart, handed to value formatters.
 */
public class ViewPortHandler {
}
