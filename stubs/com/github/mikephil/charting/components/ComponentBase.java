package com.github.mikephil.charting.components;

/**
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart v2): a part of a chart
 * (axis, legend) that can be shown or hidden.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * The label text size, in dp.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
