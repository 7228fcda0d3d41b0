/*
 * Draws one bar per evaluation, showing how far the grade sits above or below the average as a
 * percentage of the maximum grade, and forwards bar taps to a listener. bind rebuilds the axis
 * settings and the whole data set from the given list each time. It keeps that list so a tapped
 * bar's index can be mapped back to its work. setMinValue and setMaxValue fix the left axis range,
 * and bind does not reset them.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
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

/**
 * <p>
 * Widget used to display a bar chart
 * </p>
 */
public class MeanDeviationBarChartWidget extends GenericWidgetView<List<EvaluationWrapper>> implements OnChartValueSelectedListener {
    @BindView(R.id.chart) BarChart mChart;
    private ChartWidgetListener mListener;

    /**
     * Same order as the bars: bar i comes from element i, which onValueSelected depends on.
     */
    private List<EvaluationWrapper> mEvaluationWorkList;

    public MeanDeviationBarChartWidget(Context context) {
        super(context);
        init();
    }

    public MeanDeviationBarChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeanDeviationBarChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_bar_chart, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this);
    }

    @Override
    public void bind(List<EvaluationWrapper> evaluationWorkList) {
        mEvaluationWorkList = evaluationWorkList;
        // An empty list keeps the chart's space but hides it; the data set is still built, with no
        // entries.
        mChart.setVisibility(evaluationWorkList.isEmpty() ? INVISIBLE : VISIBLE);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDescription("");
        mChart.setPinchZoom(true);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        // Dragging stays enabled while scaling on both axes is disabled.
        mChart.setScaleXEnabled(false);
        mChart.setScaleEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        // Labels are turned 90 degrees so long work descriptions can stand vertically under narrow
        // bars.
        xAxis.setLabelRotationAngle(90);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setGranularity(10f);

        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Axis labels truncate toward zero, so 7.9 shows as 7%, whereas bar labels round.
                return (int) value + "%";
            }
        });

        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Running x index; it equals each work's position in the list.
        int i = 0;

        for (EvaluationWrapper evaluationWrapper : evaluationWorkList) {
            final EvaluationWork work = evaluationWrapper.getWork();
            xVals.add(TextUtils.ellipsize(work.getDescription(), Constants.CHART_DESCRIPTION_MAX_CHARACTERS));
            // The deviation is a percent of the maximum grade, rounded to a whole number: grade
            // 13, average 12 and maximum 15 give 1 * 100 / 15 = 6.67, stored as 7.
            final float deviation = Math.round((work.getNote() - work.getAverage()) * 100.0 / work.getNoteMax());
            final BarEntry barEntry = new BarEntry(deviation, i);
            yVals1.add(barEntry);

            final int colorId;
            // Works with an empty state get gray bars; otherwise the bar is green when the grade
            // is at or above the average and orange below it.
            if (work.getState().isEmpty()) {
                colorId = R.color.chart_gray;
            }
            else {
                colorId = (work.getNote() >= work.getAverage()) ? R.color.chart_green : R.color.chart_orange;
            }

            // The theme-aware getColor overload exists from API 23 (M); older releases use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colors.add(getResources().getColor(colorId, null));
            }
            else {
                colors.add(getResources().getColor(colorId));
            }

            i++;
        }

        BarDataSet set1 = new BarDataSet(yVals1, mLangUtils.getString(R.string.evaluation_tablayout_mean_deviation_chart_title_full));
        // Colors are applied by entry index, so this list, built in step with the entries, gives
        // each bar its own color.
        set1.setColors(colors);

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return Math.round(value) + "%";
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // The x labels pair with entries through the x index given to each BarEntry.
        BarData data = new BarData(xVals, dataSets);
        data.setGroupSpace(80f);
        mChart.setData(data);
        // Forces a redraw with the new data and settings.
        mChart.invalidate();
    }

    /**
     * Used to set the minimal value of the chart
     *
     * @param value the minimal value
     */
    public void setMinValue(float value) {
        // Fixed axis bounds outlive later bind calls, since bind never changes them.
        mChart.getAxisLeft().setAxisMinValue(value);
    }

    /**
     * Used to set the maximal value of the chart
     *
     * @param value the maximal value
     */
    public void setMaxValue(float value) {
        mChart.getAxisLeft().setAxisMaxValue(value);
    }

    //region ##### CHART METHODS LISTENER #####
    @Override
    public void onValueSelected(Entry e, int i, Highlight highlight) {
        // Maps the bar's x index back to the bound list; the listener must be set before any taps
        // arrive.
        mListener.onChartItemClick(mEvaluationWorkList.get(e.getXIndex()).getWork());
    }

    @Override
    public void onNothingSelected() {
        mListener.onChartNothingClick();
    }
    //endregion

    /**
     * Used to set the widget events listener
     *
     * @param listener the {@link ChartWidgetListener}
     */
    public void setListener(ChartWidgetListener listener) {
        mListener = listener;
    }
}
