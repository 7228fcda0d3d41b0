/*
 * Draws a donut chart with one slice per evaluation wrapper and reports slice taps to a listener.
 * bind() keeps the list in a field, configures the chart, builds one entry, label and colour per
 * wrapper in list order, and installs the data. The entry's x index is its list position, which
 * onValueSelected uses to map a tapped slice back to its work. Both selection callbacks call the
 * listener directly, so setListener has to run before the user can tap the chart.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.ChartWidgetListener;
import com.ixlavio.scolarit.coba.fragment.chart.EvaluationPieChartFragment;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

import java.util.ArrayList;
import java.util.List;

public class PieChartWidget extends GenericWidgetView<List<EvaluationWrapper>> implements OnChartValueSelectedListener {

    private static final String TAG = PieChartWidget.class.getName();

    @BindView(R.id.chart)
    PieChart mChart;

    /**
     * Kept from the last bind() so the selection callbacks can look up a tapped slice by its
     * index.
     */
    private List<EvaluationWrapper> mEvaluationWorkList;
    private ChartWidgetListener mListener;

    public PieChartWidget(Context context) {
        super(context);
        init();
    }

    public PieChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_pie_chart, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(List<EvaluationWrapper> evaluationWorkList) {
        // Set the Wrapper data
        mEvaluationWorkList = evaluationWorkList;

        // An empty list makes the chart INVISIBLE, which still reserves its space in the layout,
        // unlike GONE.
        mChart.setVisibility(evaluationWorkList.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        mChart.setDescription("");
        mChart.setExtraOffsets(20, 20, 20, 20);
        mChart.getLegend().setEnabled(false);

        // A white hole and a slightly larger translucent ring, with radii given as percentages of
        // the chart radius, turn the pie into a donut.
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setTransparentCircleRadius(61f);

        mChart.setHighlightPerTapEnabled(true);

        // Registering this widget sends taps to onValueSelected and onNothingSelected below.
        mChart.setOnChartValueSelectedListener(this);

        ArrayList<Entry> yVals1 = new ArrayList<>();

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        Logg.d(TAG, "PieChartWidget wrapperList=" + evaluationWorkList);

        // Slice size is the value of getMaxPointOnFinalNote(), so works valued 10, 20 and 30 get a
        // sixth, a third and a half of the circle. The index keeps each entry aligned with its
        // position in mEvaluationWorkList, xVals and colors.
        int index = 0;
        for (EvaluationWrapper wrapper : mEvaluationWorkList) {
            EvaluationWork work = wrapper.getWork();
            yVals1.add(new Entry((float) work.getMaxPointOnFinalNote(), index));
            xVals.add(work.getDescription());
            colors.add(EvaluationPieChartFragment.getColorFromState(getContext(), work));
            index++;
        }

        // Create the dataset
        PieDataSet dataSet = new PieDataSet(yVals1, "");

        // Puts a small gap between slices and pushes a selected slice slightly outward.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        // Set position, length for text on chart
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // Together with the leader-line settings above, these positions place slice text outside
        // the slices.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setDrawValues(false);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {
        // The entry's x index equals its position in the bound list, so the wrapper at that
        // position holds the tapped work.
        mListener.onChartItemClick(mEvaluationWorkList.get(entry.getXIndex()).getWork());
    }

    @Override
    public void onNothingSelected() {
        mListener.onChartNothingClick();
    }

    public void setListener(ChartWidgetListener listener) {
        mListener = listener;
    }
}
