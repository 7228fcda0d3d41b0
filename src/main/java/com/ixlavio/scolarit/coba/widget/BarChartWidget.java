/*
 * Draws a bar chart of evaluation results, showing each work's note as a percentage of its
 * maximum, with an optional bar for the average. Tapping a bar passes the matching EvaluationWork
 * to a ChartWidgetListener. bind rebuilds the chart's settings and data from the list. Call
 * setShowAverage before bind for it to take effect, and call setMinValue and setMaxValue after
 * bind, because bind resets the left axis to 0–100.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.ChartWidgetListener;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

import java.util.ArrayList;
import java.util.List;

public class BarChartWidget extends GenericWidgetView<List<EvaluationWrapper>> implements OnChartValueSelectedListener {

    @BindView(R.id.chart)
    BarChart mChart;

    /**
     * Kept so that onValueSelected can map a bar's x-index back to its work. Indices follow list
     * order.
     */
    private List<EvaluationWrapper> mEvaluationWorkList;
    private ChartWidgetListener mListener;
    private boolean mShowAverage;

    public BarChartWidget(Context context) {
        super(context);
        init();
    }

    public BarChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_bar_chart, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(List<EvaluationWrapper> workList) {
        mEvaluationWorkList = workList;
        // An empty list hides the chart but keeps its space, because it is set INVISIBLE rather
        // than GONE.
        mChart.setVisibility(workList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDescription("");

        mChart.setPinchZoom(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        mChart.setDragEnabled(true);
        mChart.setScaleXEnabled(false);
        mChart.setScaleEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        // Descriptions, ellipsized to a fixed length, are rotated to vertical so they fit under
        // narrow bars.
        xAxis.setLabelRotationAngle(90f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mChart.getAxisLeft();
        // The axis runs from 0 to 100 to match the percentages, and a granularity of 20 gives
        // ticks at 0, 20, …, 100.
        leftAxis.setAxisMinValue(0);
        leftAxis.setAxisMaxValue(100);
        leftAxis.setGranularity(20f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<BarEntry> avgVals = new ArrayList<>();
        ArrayList<Integer> colorValues = new ArrayList<>();

        // Values are shown as a percentage of the maximum note
        int i=0;
        for (EvaluationWrapper wrapper : workList) {
            EvaluationWork w = wrapper.getWork();
            xVals.add(TextUtils.ellipsize(w.getDescription(),Constants.CHART_DESCRIPTION_MAX_CHARACTERS));
            // Note and average are scaled to the maximum note. For example, 15 out of 20 gives 75.
            double val = w.getNote() * 100 / w.getNoteMax();
            yVals.add(new BarEntry((float) val, i));
            double valAvg = w.getAverage() * 100 / w.getNoteMax();
            avgVals.add(new BarEntry((float) valAvg, i));
            // A bar is grey when the work's state is empty. Otherwise it is green when the note is
            // at least the average and orange below it, so 12 against an average of 14 is orange.
            int color = R.color.chart_gray;
            if (!w.getState().isEmpty())
                color = w.getNote() >= w.getAverage() ? R.color.chart_green : R.color.chart_orange;

            // From Android M, getColor takes a theme argument, which is null here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorValues.add(getResources().getColor(color,null));
            } else {
                colorValues.add(getResources().getColor(color));
            }
            i++;
        }

        // Labels are rounded whole percentages, so 74.6 shows as "75%".
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return Math.round(value) + "%";
            }
        };

        BarDataSet set1 = new BarDataSet(yVals, mLangUtils.getString(R.string.evaluation_tablayout_bar_chart_note));
        set1.setColors(colorValues);
        set1.setValueFormatter(valueFormatter);

        BarDataSet set2 = new BarDataSet(avgVals, mLangUtils.getString(R.string.evaluation_tablayout_bar_chart_average));
        set2.setValueFormatter(valueFormatter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            set2.setColor(getResources().getColor(R.color.chart_gray, null));
        } else {
            set2.setColor(getResources().getColor(R.color.chart_gray));
        }

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // The average set is always built but added only when mShowAverage is true.
        if (mShowAverage)
            dataSets.add(set2);

        BarData data = new BarData(xVals, dataSets);
        data.setGroupSpace(80f);
        mChart.setData(data);
        mChart.invalidate();
    }

    public void setMinValue(float min) {
        mChart.getAxisLeft().setAxisMinValue(min);
    }

    public void setMaxValue(float max) {
        mChart.getAxisLeft().setAxisMaxValue(max);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // Both data sets use the same x-index for a work, so a tap on either bar maps to the same
        // EvaluationWork.
        EvaluationWork w = mEvaluationWorkList.get(e.getXIndex()).getWork();
        mListener.onChartItemClick(w);
    }

    @Override
    public void onNothingSelected() {
        // The listener must be set before any tap, since it is called without a null check.
        mListener.onChartNothingClick();
    }

    public void setListener(ChartWidgetListener listener) {
        mListener = listener;
    }

    public void setShowAverage(boolean show) {
        mShowAverage = show;
    }
}
