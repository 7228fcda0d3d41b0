/*
 * Shows one student's evaluation for a session, step and skill as a scrolling list of charts, plus
 * a detail panel for whichever work the user taps. onCreateView reads the four keys from the
 * arguments, then builds the list, tints the two legend dots and loads the data. initData must run
 * after initRecyclerView, because it fills the adapter that initRecyclerView creates. Each
 * category of the evaluation becomes two rows: a one-element list holding the category, then the
 * list of its charted works drawn as a mean-deviation bar chart. Bar widgets report taps back
 * through ChartWidgetListener, which fills or hides the panel, and mShowAverage, set while
 * loading, decides whether the average is shown there.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.ChartWidgetListener;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NumberUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.CategoryChartWidget;
import com.ixlavio.scolarit.coba.widget.MeanDeviationBarChartWidget;

import java.util.ArrayList;
import java.util.List;

public class EvaluationMeanDeviationChartFragment extends BaseFragment implements ChartWidgetListener {

    private static final String TAG = EvaluationMeanDeviationChartFragment.class.getName();
    @BindView(R.id.result_layout)
    ViewGroup mResultLayout;
    @BindView(R.id.work_description_text)
    TextView mDescriptionText;
    @BindView(R.id.work_points_text)
    TextView mPointsText;
    @BindView(R.id.work_average_text)
    TextView mAverageText;
    @BindView(R.id.work_average_header_text)
    TextView mAverageHeaderText;
    @BindView(R.id.dot_note_green)
    View mDotNoteGreen;
    @BindView(R.id.dot_note_orange)
    View mDotNoteOrange;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Each adapter item is a whole row: either a list holding one category wrapper, or the list of
     * that category's work wrappers.
     */
    private GenericRecyclerAdapter<List<EvaluationWrapper>> mAdapter;
    /**
     * Set in initData and read only when a chart item is clicked.
     */
    private boolean mShowAverage;
    private String mStep;
    private String mSkillKey;
    private String mSessionKey;
    private String mStudentKey;

    /**
     * The four keys go into the argument bundle under the same names that onCreateView reads back,
     * so the names in both places must stay in step.
     */
    public static EvaluationMeanDeviationChartFragment newInstance(String sessionKey, String evaluationStep, String skillKey, String studentKey) {
        EvaluationMeanDeviationChartFragment fragment = new EvaluationMeanDeviationChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_EVALUATION_KEY", sessionKey);
        bundle.putString("EXTRA_EVALUATION_STEP", evaluationStep);
        bundle.putString("EXTRA_EVALUATION_SKILL", skillKey);
        bundle.putString("EXTRA_STUDENT_KEY", studentKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_evaluation_mean_deviation_chart, container, false);
        ButterKnife.bind(this, rootView);
        mSessionKey = getArguments().getString("EXTRA_EVALUATION_KEY");
        mStep = getArguments().getString("EXTRA_EVALUATION_STEP");
        mSkillKey = getArguments().getString("EXTRA_EVALUATION_SKILL");
        mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY");
        boolean showRang5 = Prefs.getBoolean("PREF_USER_SHOW_RANG5", true);
        Logg.d(TAG, "mSessionKey=" + mSessionKey + " mStep=" + mStep + " mSkillKey=" + mSkillKey
                + " rang5=" + showRang5);
        // initData adds rows to mAdapter, so it has to come after initRecyclerView, which creates
        // the adapter.
        initRecyclerView();
        initDots();
        initData();
        return rootView;
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GenericRecyclerAdapter<List<EvaluationWrapper>>(getActivity()) {
            @Override
            public int getItemViewType(int position) {
                // A row is a header only when its first wrapper is a CATEGORY. An empty work list,
                // where every work was filtered out, falls to type 1, so that category still gets
                // a chart row.
                if (get(position).size() > 0) {
                    EvaluationWrapper wrapper = get(position).get(0);
                    if (wrapper.getType() == EvaluationWrapper.TYPE.CATEGORY) {
                        return 0;
                    }
                }
                return 1;
            }

            @Override
            public GenericWidgetView<List<EvaluationWrapper>> getItemView(ViewGroup parent, int viewType) {
                // Type 0 gets the category header widget; every other type gets the bar chart.
                if (viewType == 0) {
                    return new CategoryChartWidget(EvaluationMeanDeviationChartFragment.this.getActivity());
                }
                return new MeanDeviationBarChartWidget(EvaluationMeanDeviationChartFragment.this.getActivity());
            }

            @Override
            public void manageView(List<EvaluationWrapper> data, ViewHolder holder, int position) {
                // Only bar charts get the tap listener and the bounds. Setting -100 and 100 on
                // each bind gives every category's chart the same axis.
                if (getItemViewType(position) == 1) {
                    MeanDeviationBarChartWidget widgetView = (MeanDeviationBarChartWidget) holder.widgetView;
                    widgetView.setListener(EvaluationMeanDeviationChartFragment.this);
                    widgetView.setMinValue(-100);
                    widgetView.setMaxValue(100);
                }
            }
        };
        // Re-applies the theme colors to the list each time its scroll state changes.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        InfoStudent infoStudent = mDatabaseManager.getInfoStudent(mStudentKey);
        Logg.i(TAG, "infoStudent=" + infoStudent);
        // A stored per-student setting takes priority; without one, the global preference decides,
        // and it is false when unset.
        mShowAverage = (infoStudent != null) ? infoStudent.isDisplayAverage() : Prefs.getBoolean("PREF_USER_SHOW_AVERAGE", false);

        // A null evaluation leaves the adapter empty, so the list shows no rows.
        Evaluation evaluation = mDatabaseManager.getEvaluation(mSessionKey, mStep, mSkillKey, mStudentKey);
        if (evaluation != null) {
            for (EvaluationCategory category : evaluation.getCategoryList()) {
                List<EvaluationWrapper> workList = new ArrayList<>();
                // Every work needs a non-null state, since the filter calls equals on it; an empty
                // state is kept.
                for (EvaluationWork work : category.getEvaluationWorkList()) {
                    // Works in state "A" without a note are not charted
                    if (!(work.getState().equals("A") && work.getNote() == 0)) {
                        workList.add(new EvaluationWrapper(EvaluationWrapper.TYPE.WORK, null, work));
                    }
                }
                // The header row is added before its works, so rows alternate header, chart,
                // header, chart in category order.
                List<EvaluationWrapper> categoryList = new ArrayList<>();
                categoryList.add(new EvaluationWrapper(EvaluationWrapper.TYPE.CATEGORY, category, null));
                mAdapter.add(categoryList);
                mAdapter.add(workList);
            }
        }
    }

    /**
     * Tints one white circle drawable green and orange for the legend dots; the same two colors
     * mark a work's points in onChartItemClick.
     */
    private void initDots() {
        Drawable greenDrawable = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources()
                .getColor(R.color.chart_green));
        Drawable orangeDrawable = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources()
                .getColor(R.color.chart_orange));
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDotNoteOrange.setBackground(orangeDrawable);
            mDotNoteGreen.setBackground(greenDrawable);
        } else {
            mDotNoteOrange.setBackgroundDrawable(orangeDrawable);
            mDotNoteGreen.setBackgroundDrawable(greenDrawable);
        }
    }

    /**
     * Picks the points text for a work. A note of 0 with an empty state shows only the max points.
     * A note of 0 with state A or E and a non-empty comment shows the comment. Everything else
     * shows note, max and percent, so state A with note 0 and no comment reads as 0 of max at 0
     * percent.
     */
    private String getNote(EvaluationWork work) {
        String result;
        if (work.getNote() == 0 && work.getState().isEmpty()) {
            result = mLangUtils.getString(R.string.evaluation_max_points_format, NumberUtils.formatDouble(work.getNoteMax()));
        } else if (work.getNote() == 0 && !work.getComment().isEmpty() && (work.getState().equals("A") || work.getState().equals("E"))) {
            result = work.getComment();
        } else {
            // A max of 0 gives 0 percent instead of dividing; for example, 15 of 20 gives 1500 /
            // 20 = 75.
            int percent = (work.getNoteMax() == 0) ? 0 : (int) Math.round((work.getNote() * 100) / work.getNoteMax());
            result = mLangUtils.getString(R.string.evaluation_points_format_same_line, NumberUtils
                    .formatDouble(work.getNote()), NumberUtils.formatDouble(work.getNoteMax()), percent);
        }
        return result;
    }

    @Override
    public void onChartItemClick(EvaluationWork work) {
        mResultLayout.setVisibility(View.VISIBLE);
        mDescriptionText.setText(work.getDescription());
        // The average as a percent of the max, for example 12 of 20 gives 60; a max of 0 gives 0.
        int percent = (work.getNoteMax() == 0) ? 0 : (int) Math.round((work.getAverage() * 100) / work.getNoteMax());
        mPointsText.setText(getNote(work));
        // A work with an empty state gets an empty average text.
        mAverageText.setText((work.getState().isEmpty()) ? "" : mLangUtils.getString(R.string.evaluation_points_format_same_line, NumberUtils
                .formatDouble(work.getAverage()), NumberUtils.formatDouble(work.getNoteMax()), percent));
        // This only hides the views; when mShowAverage is true they keep whatever visibility they
        // already have.
        if (!mShowAverage) {
            mAverageText.setVisibility(View.GONE);
            mAverageHeaderText.setVisibility(View.GONE);
        }
        // Gray for a work with no state. Otherwise green when the note is at least the average (14
        // against 12, for example) and orange when it is below, matching the legend dots.
        int colore = R.color.chart_gray;
        if (!work.getState().isEmpty()) {
            colore = (work.getNote() >= work.getAverage()) ? R.color.chart_green : R.color.chart_orange;
        }
        mPointsText.setTextColor(getResources().getColor(colore));
    }

    @Override
    public void onChartNothingClick() {
        mResultLayout.setVisibility(View.INVISIBLE);
    }
}
