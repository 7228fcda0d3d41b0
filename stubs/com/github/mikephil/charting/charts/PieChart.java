/*
 * Derives the centre and radius from padding and extra offsets, less the selection shift. Each
 * slice's angle is its entry's absolute value over the sum of absolute values. Drawing and tap
 * hit-testing walk the slices in the same order from the top, so they agree. Only values are
 * written on slices; unlike the library, no x labels are drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart v2): one slice per entry, clockwise
 * from the top, sized by its share of the total, with an optional hole in the middle. A selected
 * slice moves out by the data set's selection shift.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * The hole's radius, in percent of the pie's.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * The radius of the see-through ring around the hole, in percent of the pie's.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - mExtraLeftOffset - mExtraRightOffset;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - mExtraTopOffset - mExtraBottomOffset;
        return Math.max(0f, Math.min(w, h) / 2f - dp(mData.getDataSet().getSelectionShift()));
    }

    private float centerX() {
        return getPaddingLeft() + mExtraLeftOffset
                + (getWidth() - getPaddingLeft() - getPaddingRight() - mExtraLeftOffset - mExtraRightOffset) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + mExtraTopOffset
                + (getHeight() - getPaddingTop() - getPaddingBottom() - mExtraTopOffset - mExtraBottomOffset) / 2f;
    }

    private float total() {
        float total = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getVal());
        }
        return total;
    }

    /**
     * Only the point where the finger lifts is tested, and the pie never turns under a drag,
     * unlike the library's pie, whose rotation by touch is on by default.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = radius();
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float total = total();
        if (total <= 0f) {
            return null;
        }
        // angle clockwise from the top
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0) {
            angle += 360f;
        }
        PieDataSet set = mData.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getVal()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(e.getXIndex(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total();
        float radius = radius();
        float cx = centerX();
        float cy = centerY();
        if (total <= 0f || radius <= 0f) {
            return;
        }
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getVal()) / total * 360f;
            double middle = Math.toRadians(start + sweep / 2f);
            float shift = isHighlighted(0, e.getXIndex()) ? dp(set.getSelectionShift()) : 0f;
            float ox = (float) Math.cos(middle) * shift;
            float oy = (float) Math.sin(middle) * shift;
            RectF oval = new RectF(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
            mPaint.setColor(set.getColor(i));
            float space = Math.min(sweep / 2f, set.getSliceSpace() / 2f);
            canvas.drawArc(oval, start + space, sweep - 2 * space, true, mPaint);
            if (mData.isDrawValuesEnabled()) {
                float r = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.15f
                        : mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
                canvas.drawText(formatValue(set, 0, e), cx + (float) Math.cos(middle) * r,
                        cy + (float) Math.sin(middle) * r, mTextPaint);
            }
            start += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }
}
