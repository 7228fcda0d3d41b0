package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart v2): a value axis, with optional
 * fixed bounds, a smallest label step and a label formatter.
 */
public class YAxis extends ComponentBase {

    private Float mAxisMinimum;
    private Float mAxisMaximum;
    private float mGranularity = 1f;
    private YAxisValueFormatter mValueFormatter;

    public void setAxisMinValue(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaximum = max;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * The label of a value: the formatter's text, or the value rounded to one decimal.
     */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    /**
     * The bounds shown for data between min and max: the fixed ones where set, else the data range
     * widened to include 0.
     */
    public float[] range(float dataMin, float dataMax) {
        float min = mAxisMinimum != null ? mAxisMinimum : Math.min(0f, dataMin);
        float max = mAxisMaximum != null ? mAxisMaximum : Math.max(0f, dataMax);
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /**
     * The step between labels: at least the granularity, about five labels over the range.
     */
    public float labelStep(float min, float max) {
        float step = (max - min) / 5f;
        if (mGranularity > 0 && step < mGranularity) {
            step = mGranularity;
        } else if (mGranularity > 0) {
            step = (float) Math.ceil(step / mGranularity) * mGranularity;
        }
        return step;
    }
}
