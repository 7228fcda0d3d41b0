/*
 * Shows one student's evaluation for a session, step and skill as a list of pie charts, with a
 * detail panel for the tapped work. Arguments are read in onCreateView, and then the dots, the
 * list and the data are set up in that order. initData needs the adapter that initRecyclerView
 * creates. Each category becomes a header row followed by a row of its charted works, and pie
 * widgets report taps through ChartWidgetListener. The panel shows the work's points, the points
 * it carries toward the final note, and a color chosen from the work's state by getColorFromState.
 */
package com.ixlavio.scolarit.coba.fragment.chart;

import android.content.Context;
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
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NumberUtils;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.CategoryChartWidget;
import com.ixlavio.scolarit.coba.widget.PieChartWidget;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPieChartFragment extends BaseFragment implements ChartWidgetListener {

    private static final String TAG = EvaluationPieChartFragment.class.getName();
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.result_layout)
    ViewGroup mResultLayout;
    @BindView(R.id.work_description_text)
    TextView mDescriptionText;
    @BindView(R.id.work_points_text)
    TextView mPointsText;
    @BindView(R.id.work_final_note_text)
    TextView mPointsOfFinalText;
    @BindView(R.id.work_final_note_header_text)
    TextView mFinalNoteHeaderText;
    @BindView(R.id.dot_note_green)
    View mDotNoteGreen;
    @BindView(R.id.dot_note_orange)
    View mDotNoteOrange;
    private GenericRecyclerAdapter<List<EvaluationWrapper>> mAdapter;
    /**
     * Set in initData from the global preference only; no per-student setting is consulted.
     */
    private boolean mShowAverage;
    private String mStep;
    private String mSkillKey;
    private String mSessionKey;
    private String mStudentKey;

    public static EvaluationPieChartFragment newInstance(String sessionKey, String evaluationStep, String skillKey, String studentKey) {
        EvaluationPieChartFragment fragment = new EvaluationPieChartFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_evaluation_pie_chart, container, false);
        ButterKnife.bind(this, rootView);
        mSessionKey = getArguments().getString("EXTRA_EVALUATION_KEY");
        mStep = getArguments().getString("EXTRA_EVALUATION_STEP");
        mSkillKey = getArguments().getString("EXTRA_EVALUATION_SKILL");
        mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY");
        Logg.d(TAG, "mSessionKey=" + mSessionKey + " mStep=" + mStep + " mSkillKey=" + mSkillKey);
        initDots();
        // Must come before initData, which adds rows to the adapter created here.
        initRecyclerView();
        initData();
        return rootView;
    }

    private void initDots() {
        Drawable greenDrawable = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources()
                .getColor(R.color.chart_green));
        Drawable orangeDrawable = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources()
                .getColor(R.color.chart_orange));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDotNoteOrange.setBackground(orangeDrawable);
            mDotNoteGreen.setBackground(greenDrawable);
        } else {
            mDotNoteOrange.setBackgroundDrawable(orangeDrawable);
            mDotNoteGreen.setBackgroundDrawable(greenDrawable);
        }
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GenericRecyclerAdapter<List<EvaluationWrapper>>(getActivity()) {
            @Override
            public int getItemViewType(int position) {
                // A list starting with a CATEGORY wrapper is a header. Any other list, including
                // an empty one left after filtering, becomes a pie chart row.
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
                if (viewType == 0) {
                    return new CategoryChartWidget(EvaluationPieChartFragment.this.getActivity());
                }
                return new PieChartWidget(EvaluationPieChartFragment.this.getActivity());
            }

            @Override
            public void manageView(List<EvaluationWrapper> data, ViewHolder holder, int position) {
                // Only pie rows get the tap listener; unlike the bar chart, no value range is set.
                if (getItemViewType(position) == 1) {
                    PieChartWidget widgetView = (PieChartWidget) holder.widgetView;
                    widgetView.setListener(EvaluationPieChartFragment.this);
                }
            }
        };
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
        // The preference is false when never set.
        mShowAverage = Prefs.getBoolean("PREF_USER_SHOW_AVERAGE", false);
        // With a null evaluation nothing is added and the list stays empty.
        Evaluation evaluation = mDatabaseManager.getEvaluation(mSessionKey, mStep, mSkillKey, mStudentKey);
        if (evaluation != null) {
            for (EvaluationCategory category : evaluation.getCategoryList()) {
                List<EvaluationWrapper> workList = new ArrayList<>();
                // Every work needs a non-null state, since the filter calls equals on it.
                for (EvaluationWork work : category.getEvaluationWorkList()) {
                    // Works in state "A" without a note are not charted
                    if (!(work.getState().equals("A") && work.getNote() == 0)) {
                        workList.add(new EvaluationWrapper(EvaluationWrapper.TYPE.WORK, null, work));
                    }
                }
                // The header is added before its works, keeping header and chart rows paired in
                // category order.
                List<EvaluationWrapper> categoryList = new ArrayList<>();
                categoryList.add(new EvaluationWrapper(EvaluationWrapper.TYPE.CATEGORY, category, null));
                mAdapter.add(categoryList);
                mAdapter.add(workList);
            }
        }
    }

    @Override
    public void onChartItemClick(EvaluationWork work) {
        mResultLayout.setVisibility(View.VISIBLE);
        // For the PED user software, the final-note line and its header are hidden.
        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED) {
            mPointsOfFinalText.setVisibility(View.GONE);
            mFinalNoteHeaderText.setVisibility(View.GONE);
        }
        mDescriptionText.setText(work.getDescription());
        // The share of the final note this work makes up, for example 5 of 25 gives 500 / 25 = 20.
        int percent = (int) Math.round((work.getPointOnFinalNote() * 100) / work.getMaxPointOnFinalNote());
        mPointsText.setText(getNote(work));
        // An empty state shows no final-note text. Here the percent goes through formatDouble,
        // while getNote passes it as an int.
        mPointsOfFinalText.setText((work.getState().isEmpty()) ? "" : getString(R.string.evaluation_points_format_same_line, NumberUtils
                .formatDouble(work.getPointOnFinalNote()), NumberUtils.formatDouble(work.getMaxPointOnFinalNote()),
                NumberUtils.formatDouble(percent)));

        // Points are colored by state, not by comparing with an average as in the mean-deviation
        // chart.
        mPointsText.setTextColor(getColorFromState(getContext(), work));
    }

    /**
     * Needs only a context and the work, so it can be called without a fragment instance. E maps
     * to red, R to green, and any other state, including an empty one, to gray.
     */
    public static int getColorFromState(Context context, EvaluationWork work) {
        int colore;
        if (work.getState().equals("E")) {
            colore = R.color.chart_red;
        } else if (work.getState().equals("R")) {
            colore = R.color.chart_green;
        } else {
            colore = R.color.chart_gray;
        }
        return context.getResources().getColor(colore);
    }

    @Override
    public void onChartNothingClick() {
        mResultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Three cases decide the text. A note of 0 with an empty state gives only the max points. A
     * note of 0 with state A or E and a comment gives that comment. Otherwise it gives note, max
     * and percent, so state E with note 0 and no comment shows 0 of the max at 0 percent.
     */
    private String getNote(EvaluationWork work) {
        String result;
        if (work.getNote() == 0 && work.getState().isEmpty()) {
            result = mLangUtils.getString(R.string.evaluation_max_points_format, NumberUtils.formatDouble(work.getNoteMax()));
        } else if (work.getNote() == 0 && !work.getComment().isEmpty() && (work.getState().equals("A") || work.getState().equals("E"))) {
            result = work.getComment();
        } else {
            // A max of 0 gives 0 percent rather than a division; for example, 18 of 20 gives 1800
            // / 20 = 90.
            int percent = (work.getNoteMax() == 0) ? 0 : (int) Math.round((work.getNote() * 100) / work.getNoteMax());
            result = mLangUtils.getString(R.string.evaluation_points_format_same_line, NumberUtils
                    .formatDouble(work.getNote()), NumberUtils.formatDouble(work.getNoteMax()), percent);
        }
        return result;
    }
}
