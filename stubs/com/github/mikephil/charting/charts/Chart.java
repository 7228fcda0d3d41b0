/*
 * Keeps the data, offsets and highlights that subclasses read in drawData and
 * getHighlightByTouchPoint. onDraw shows a centred message while there is no data or no data set;
 * otherwise it calls drawData and then adds the description and legend. Only a lifted finger
 * counts: it selects the value under it, or clears the selection when it lands on nothing or on
 * the single value already selected. Every event is consumed, so no drag, zoom or fling happens.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart v2): a view that keeps the data it is
 * given and draws it plainly. A tap selects the value under it, which the listener is told of,
 * or clears the selection.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected String mDescription = "Description";
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = dp(left);
        mExtraTopOffset = dp(top);
        mExtraRightOffset = dp(right);
        mExtraBottomOffset = dp(bottom);
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    /**
     * Selects the given values without telling the listener; null clears the selection.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    protected boolean isHighlighted(int dataSetIndex, int xIndex) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getXIndex() == xIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * The highlight of the value drawn at this point, or null.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighLightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (mIndicesToHighlight != null && mIndicesToHighlight.length == 1
                    && isHighlighted(h.getDataSetIndex(), h.getXIndex()))) {
                highlightValues(null);
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                highlightValues(new Highlight[]{h});
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(entryFor(h), h.getDataSetIndex(), h);
                }
            }
        }
        return true;
    }

    protected Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getXIndex() == h.getXIndex()) {
                return e;
            }
        }
        return null;
    }

    protected String formatValue(IDataSet<? extends Entry> set, int dataSetIndex, Entry e) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, mViewPortHandler);
        }
        return String.format("%.1f", e.getVal());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setColor(0xFF000000);
        mTextPaint.setTextSize(dp(12f));
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        mTextPaint.setTextSize(dp(9f));
        if (!mDescription.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(10f),
                    getHeight() - getPaddingBottom() - dp(10f), mTextPaint);
        }
        if (mLegend.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft() + dp(5f);
            // The legend draws one square per data set, using that set's first colour and its
            // label. The library's pie legend lists each slice by its x label instead, so a
            // PieChart here shows a single legend row.
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSets().get(i);
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, getHeight() - dp(14f), x + dp(8f), getHeight() - dp(6f), mPaint);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + dp(11f), getHeight() - dp(6f), mTextPaint);
                x += dp(20f) + mTextPaint.measureText(label);
            }
        }
    }

    protected abstract void drawData(Canvas canvas);
}
