/*
 * Lays out a content box from padding, extra offsets and fixed dp margins, and maps values onto it
 * through the left axis' range; drawing and tap hit-testing use that same geometry, so they agree.
 * Unlike the library, the margins are fixed rather than measured from label widths. The right axis
 * only reserves its 36dp margin, and nothing draws its labels or lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart v2): one group of bars per x value,
 * one bar per data set, from the zero line to the value, on the left axis' scale. Zooming and
 * dragging are kept as settings only.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoomEnabled;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    // region geometry

    private float contentLeft() {
        return getPaddingLeft() + mExtraLeftOffset + (mAxisLeft.isEnabled() ? dp(36f) : dp(8f));
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - mExtraRightOffset - (mAxisRight.isEnabled() ? dp(36f) : dp(8f));
    }

    private float contentTop() {
        return getPaddingTop() + mExtraTopOffset + dp(16f);
    }

    private float contentBottom() {
        float labels = mXAxis.isEnabled() ? dp(mXAxis.getLabelRotationAngle() != 0 ? 60f : 20f) : dp(8f);
        return getHeight() - getPaddingBottom() - mExtraBottomOffset - labels;
    }

    private float[] yRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getVal();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        return mAxisLeft.range(min, max);
    }

    private float slotWidth() {
        int count = Math.max(1, mData.getXValCount());
        return (contentRight() - contentLeft()) / count;
    }

    private float barWidth() {
        int sets = Math.max(1, mData.getDataSetCount());
        return slotWidth() / (sets + Math.min(mData.getGroupSpace(), sets));
    }

    private float barLeft(int xIndex, int dataSetIndex) {
        float slot = slotWidth();
        float bars = barWidth() * Math.max(1, mData.getDataSetCount());
        return contentLeft() + xIndex * slot + (slot - bars) / 2f + dataSetIndex * barWidth();
    }

    private float yFor(float value, float[] range) {
        float top = contentTop();
        float bottom = contentBottom();
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    // endregion

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (x < contentLeft() || x > contentRight()) {
            return null;
        }
        float[] range = yRange();
        float zero = yFor(Math.max(range[0], Math.min(range[1], 0f)), range);
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSets().get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = barLeft(e.getXIndex(), d);
                if (x >= left && x <= left + barWidth()) {
                    float top = Math.min(zero, yFor(e.getVal(), range));
                    float bottom = Math.max(zero, yFor(e.getVal(), range));
                    if (y >= top - dp(10f) && y <= bottom + dp(10f)) {
                        return new Highlight(e.getXIndex(), d);
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] range = yRange();
        float left = contentLeft();
        float right = contentRight();
        float top = contentTop();
        float bottom = contentBottom();

        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }

        // left axis labels and grid lines
        mTextPaint.setColor(0xFF000000);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setColor(0xFFBDBDBD);
        mPaint.setStrokeWidth(1f);
        if (mAxisLeft.isEnabled()) {
            float step = mAxisLeft.labelStep(range[0], range[1]);
            float first = (float) Math.ceil(range[0] / step) * step;
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v = first; v <= range[1] + step / 1000f; v += step) {
                float y = yFor(v, range);
                canvas.drawLine(left, y, right, y, mPaint);
                canvas.drawText(mAxisLeft.getFormattedLabel(v), left - dp(4f), y + dp(3f), mTextPaint);
            }
        }

        // bars
        float zero = yFor(Math.max(range[0], Math.min(range[1], 0f)), range);
        float width = barWidth();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSets().get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = barLeft(e.getXIndex(), d);
                float y = yFor(Math.max(range[0], Math.min(range[1], e.getVal())), range);
                if (mDrawBarShadow) {
                    mPaint.setColor(0xFFD7D7D7);
                    canvas.drawRect(x, top, x + width, bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                if (isHighlighted(d, e.getXIndex())) {
                    mPaint.setAlpha(120);
                }
                canvas.drawRect(x, Math.min(y, zero), x + width, Math.max(y, zero), mPaint);
                mPaint.setAlpha(255);
                if (mData.isDrawValuesEnabled()) {
                    float ty = e.getVal() >= 0 ? y - dp(4f) : y + dp(12f);
                    canvas.drawText(formatValue(set, d, e), x + width / 2f, ty, mTextPaint);
                }
            }
        }

        // x labels
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(0xFF000000);
            float slot = slotWidth();
            for (int i = 0; i < mData.getXValCount(); i++) {
                String label = mData.getXVals().get(i);
                float x = left + i * slot + slot / 2f;
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - dp(4f) : bottom + dp(12f);
                if (mXAxis.getLabelRotationAngle() != 0) {
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label == null ? "" : label, x, y, mTextPaint);
                    canvas.restore();
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label == null ? "" : label, x, y, mTextPaint);
                }
            }
        }
    }
}
