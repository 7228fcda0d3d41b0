/*
 * Draws one bar chart counting how many of the student's work notes fall in each score band:
 * 0-50%, then 50, 60, 70, 80 and 90%, the last also taking 100%. onCreateView reads the four keys
 * that newInstance stored in the arguments, then initChart configures the chart before initData
 * loads the evaluation, counts notes across all categories and sets the chart data. Bar selections
 * arrive through the listener but are ignored.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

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
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment with a bar chart of the notes grouped by decile
 */
public class EvaluationDecileFragment extends BaseFragment implements OnChartValueSelectedListener {

    private static final String TAG = EvaluationDecileFragment.class.getCanonicalName();

    private String mSessionKey;
    private String mSkillKey;
    private String mStudentKey;

    private List<EvaluationWrapper> mData;

    @BindView(R.id.chart)
    BarChart mChart;

    private String mStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // grab our view
        View view = inflater.inflate(R.layout.fragment_evaluation_decile_chart, container, false);
        ButterKnife.bind(this, view);

        // grab our arguments
        mSessionKey = getArguments().getString("EXTRA_EVALUATION_KEY");
        mStep = getArguments().getString("EXTRA_EVALUATION_STEP");
        mSkillKey = getArguments().getString("EXTRA_EVALUATION_SKILL");
        mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY");

        boolean showFifthRank = Prefs.getBoolean("PREF_USER_SHOW_RANG5", true);
        Logg.d(TAG, "mSessionKey=" + mSessionKey + " mStep=" + mStep + " mSkillKey=" + mSkillKey + " rang5=" + showFifthRank);

        Logg.d(TAG, "sessionkey=" + mSessionKey);

        // init all components
        initChart();
        initData();

        return view;
    }

    public static EvaluationDecileFragment newInstance(String evaluationKey, String step, String skillKey, String studentKey) {

        EvaluationDecileFragment f = new EvaluationDecileFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVALUATION_KEY", evaluationKey);
        args.putString("EXTRA_EVALUATION_STEP", step);
        args.putString("EXTRA_EVALUATION_SKILL", skillKey);
        args.putString("EXTRA_STUDENT_KEY", studentKey);
        f.setArguments(args);
        return f;
    }

    private void initChart() {

        mChart.setOnChartValueSelectedListener(this);

        // no description text
        mChart.setDescription("");

        // enable touch gestures
        mChart.setPinchZoom(true);

        // no bar shadow, no grid background
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        // drag only, no scaling
        mChart.setDragEnabled(true);
        // Scaling is turned off on X and on both axes together, leaving drag as the gesture that
        // moves the chart.
        mChart.setScaleXEnabled(false);
        mChart.setScaleEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setLabelRotationAngle(90f);
        xAxis.setTextSize(14f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mChart.getAxisLeft();
        // The count axis starts at zero, so bar heights stay proportional to the counts.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    // init the data
    private void initData() {

        // retrieve evaluation using the session key & student
        final Evaluation evaluation = mDatabaseManager.getEvaluation(mSessionKey, mStep, mSkillKey, mStudentKey);
        mData = new ArrayList<>();

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        // Maps a band's lower bound (50 to 90) to how many notes fall in it; counts add up over
        // every category, not per category.
        final Map<Integer, Integer> deciles = new ArrayMap<>();
        // 10% par 10%
        int pourcentage = 0;
        int valMax = 0;

        YAxis leftAxis = mChart.getAxisLeft();
        // A granularity of 1 keeps the count axis on whole-number steps.
        leftAxis.setGranularity(1f);

        // categories
        if (evaluation != null) {

            for (EvaluationCategory category : evaluation.getCategoryList()) {

                mData = new ArrayList<>();

                // work
                for (EvaluationWork work : category.getEvaluationWorkList()) {

                    Logg.i(TAG, "work=" + work);

                    // add only notes
                    if ((work.getState().equals("A") ||
                            work.getState().isEmpty()) &&
                                    work.getNote() == 0) {
                        // Notes of 0 with state "A" or an empty state are skipped; a note of 0
                        // with any other state is still counted and lands in the 0-50% band.
                        continue;
                    }

                    Logg.e(TAG, "work=" + work);
                    mData.add(new EvaluationWrapper(EvaluationWrapper.TYPE.WORK, null, work));

                    // Work whose maximum is not positive is kept in mData but goes into no band,
                    // which also avoids dividing by zero.
                    if (work.getNoteMax() > 0) {

                        // Rounds the percentage down to a multiple of 10: note 7 of 9 gives 77.78,
                        // then 7.778 after dividing by 10, floor 7, so band 70; 9 of 9 gives 100,
                        // moved to 90 below; 4 of 10 gives 40, moved to 50.
                        pourcentage = (int) (10 * Math.floor(((float) ((work.getNote() * 100) / work.getNoteMax()) / 10)));

                        if (pourcentage == 100) {
                            pourcentage = 90;
                        }
                        // everything below 50% goes into the first bar
                        if (pourcentage < 50) {
                            pourcentage = 50;
                        }

                        // add the decile
                        int val = 0;
                        if (deciles.containsKey(pourcentage)) {
                            val = deciles.get(pourcentage);
                        }
                        val++;
                        deciles.remove(pourcentage);
                        deciles.put(pourcentage, val);

                        // valMax keeps the largest band count, later used as the top of the count
                        // axis.
                        if (val > valMax) {
                            valMax = val;
                        }
                    }
                }
            }
        }

        int n = 0;
        int count;
        // create the bars
        for (int i = 50; i < 100; i += 10) {
            count = 0;
            if (deciles.containsKey(i)) {
                count = deciles.get(i);
            }
            n = n + 1;
            yVals.add(new BarEntry(count, n - 1));
            xVals.add((i == 50 ? "0-" + 50 : String.valueOf(i)) + "%");
        }

        // A maximum is set only when some note was counted; otherwise the axis keeps its automatic
        // range above the zero minimum.
        if (valMax > 0)
            leftAxis.setAxisMaxValue(valMax);

        // create a dataset and give it a type
        BarDataSet set1 = new BarDataSet(yVals, mLangUtils.getString(R.string.evaluation_tablayout_mean_deviation_chart_title_full));
        // Shows each bar's value as a whole count, such as 3 rather than 3.0.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });
        // getColor with a theme argument exists from API 23; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            set1.setColor(getResources().getColor(R.color.chart_blue, null));
        } else {
            set1.setColor(getResources().getColor(R.color.chart_blue));
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(13f);
        data.setGroupSpace(80f);

        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Both selection callbacks are required by the listener interface and do nothing, so tapping a
     * bar has no effect.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
