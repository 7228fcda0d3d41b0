/*
 * Shows an evaluation as a list of rows that alternate between category headers and bar charts of
 * that category's work, plus a detail panel for the work item tapped in a chart. onCreateView
 * reads the session, step, skill and student keys that newInstance put in the arguments, then runs
 * initDots, initRecyclerView and initData in that order. The adapter must exist before initData
 * adds rows, and initData sets mShowAverage before the adapter binds any row. Bar chart widgets
 * call back into onChartItemClick and onChartNothingClick, which fill or hide the result panel
 * using getNote and the work's average.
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
import com.ixlavio.scolarit.coba.widget.BarChartWidget;
import com.ixlavio.scolarit.coba.widget.CategoryChartWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with a bar chart of each descriptor
 */
public class EvaluationBarChartFragment extends BaseFragment implements ChartWidgetListener {

    private static final String TAG = EvaluationBarChartFragment.class.getCanonicalName();
    /**
     * Each adapter item is one row: either a one-element list holding a CATEGORY wrapper, or the
     * list of WORK wrappers of one category.
     */
    private GenericRecyclerAdapter<List<EvaluationWrapper>> mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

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

    @BindView(R.id.average_legend_text)
    TextView mAverageLegendText;

    /**
     * These three legend dots get tinted backgrounds in initDots; the average dot and its legend
     * text are hidden by initData when averages are off.
     */
    @BindView(R.id.dot_average)
    View mDotAverage;
    @BindView(R.id.dot_note_green)
    View mDotNoteGreen;
    @BindView(R.id.dot_note_orange)
    View mDotNoteOrange;

    private String mSessionKey;
    private String mSkillKey;
    private String mStudentKey;

    /**
     * Decided once per student in initData, then read by manageView for each bar chart row and by
     * onChartItemClick for the detail panel.
     */
    private boolean mShowAverage;

    private String mStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // grab our view
        View view = inflater.inflate(R.layout.fragment_evaluation_bar_chart, container, false);
        // Binding fills the @BindView fields from the inflated view; every init method below uses
        // those fields, so it has to come first.
        ButterKnife.bind(this, view);

        // grab our arguments
        mSessionKey = getArguments().getString("EXTRA_EVALUATION_KEY");
        mStep = getArguments().getString("EXTRA_EVALUATION_STEP");
        mSkillKey = getArguments().getString("EXTRA_EVALUATION_SKILL");
        mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY");

        boolean showFifthRank = Prefs.getBoolean("PREF_USER_SHOW_RANG5", true);
        Logg.d(TAG, "mSessionKey=" + mSessionKey + " mStep=" + mStep + " mSkillKey=" + mSkillKey + " rang5=" + showFifthRank);

        // init all components
        initDots();
        initRecyclerView();
        initData();

        return view;
    }

    /**
     * Passing the keys through a Bundle lets them survive when the framework recreates the
     * fragment; onCreateView reads back the same four keys.
     */
    public static EvaluationBarChartFragment newInstance(String evaluationKey, String step, String skillKey, String studentKey) {

        EvaluationBarChartFragment f = new EvaluationBarChartFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVALUATION_KEY", evaluationKey);
        args.putString("EXTRA_EVALUATION_STEP", step);
        args.putString("EXTRA_EVALUATION_SKILL", skillKey);
        args.putString("EXTRA_STUDENT_KEY", studentKey);
        f.setArguments(args);
        return f;
    }

    private void initRecyclerView() {

        // set up the RecyclerView
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new GenericRecyclerAdapter<List<EvaluationWrapper>>(getActivity()) {
            @Override
            public int getItemViewType(int position) {

                // A row is type 0 only when its first wrapper is a CATEGORY; an empty WORK list,
                // which initData adds for a category with no shown work, falls through to type 1
                // and still gets a BarChartWidget.
                if (get(position).size() > 0) {
                    if (get(position).get(0).getType() == EvaluationWrapper.TYPE.CATEGORY) {
                        return 0;
                    }
                }

                return 1;
            }

            @Override
            public GenericWidgetView<List<EvaluationWrapper>> getItemView(ViewGroup parent, int viewType) {

                // category type
                if (viewType == 0) {
                    return new CategoryChartWidget(EvaluationBarChartFragment.this.getActivity());
                }

                // bar chart type
                return new BarChartWidget(EvaluationBarChartFragment.this.getActivity());
            }

            @Override
            public void manageView(List<EvaluationWrapper> item, final ViewHolder holder, int position) {

                // Only bar chart rows get the average flag and the click listener; the cast holds
                // because getItemView returns a BarChartWidget for every type-1 row.
                if (getItemViewType(position) == 1) {
                    BarChartWidget widget = (BarChartWidget) holder.widgetView;
                    widget.setShowAverage(mShowAverage);
                    widget.setListener(EvaluationBarChartFragment.this);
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

    // init the data
    private void initData() {

        // infoStudent may be null, in which case the stored preference decides, defaulting to
        // false; a student whose own setting is false hides averages even when that preference is
        // true.
        final InfoStudent infoStudent = mDatabaseManager.getInfoStudent(mStudentKey);
        Logg.i(TAG, "infoStudent=" + infoStudent);

        // we can have default value from shared prefs OR
        // specific student value if the student has DisplayAverage set
        mShowAverage = infoStudent != null ? infoStudent.isDisplayAverage() : Prefs.getBoolean("PREF_USER_SHOW_AVERAGE", false);

        // gone if do not display average
        if (!mShowAverage) {
            // This code only ever hides these views; nothing here makes them visible again.
            mDotAverage.setVisibility(View.GONE);
            mAverageLegendText.setVisibility(View.GONE);
        }

        // retrieve evaluation using the session key & student
        final Evaluation evaluation = mDatabaseManager.getEvaluation(mSessionKey, mStep, mSkillKey, mStudentKey);

        // categories
        if (evaluation != null) {

            List<EvaluationWrapper> list;
            // Each category adds two rows in order, its header and then its work list, so a header
            // always sits directly above its chart.
            for (EvaluationCategory category : evaluation.getCategoryList()) {

                list = new ArrayList<>();

                // work
                for (EvaluationWork work : category.getEvaluationWorkList()) {

                    // add only notes
                    if (!work.getState().equals("A") ||
                            work.getNote() != 0) {
                        // Only work with state "A" and a note of 0 is skipped; state "A" with note
                        // 3 is kept, and so is any other state with note 0. getState must not be
                        // null, or equals throws.
                        list.add(new EvaluationWrapper(EvaluationWrapper.TYPE.WORK, null, work));
                    }
                }

                // category
                List<EvaluationWrapper> l = new ArrayList<>();
                l.add(new EvaluationWrapper(EvaluationWrapper.TYPE.CATEGORY, category, null));
                mAdapter.add(l);
                mAdapter.add(list);
            }
        }
    }

    // init the 3 dots
    private void initDots() {

        // Each dot gets the white circle drawable tinted with a chart color: grey for the average,
        // orange and green for notes, the same colors onChartItemClick uses for the points text.
        Drawable greenCircle = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources().getColor(R.color.chart_green));
        Drawable orangeCircle = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources().getColor(R.color.chart_orange));
        Drawable greyCircle = ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources().getColor(R.color.chart_gray));
        ImageUtils.changeDrawableColor(getActivity(), R.drawable.circle_white, getResources().getColor(R.color.chart_blue));

        // set the color to the dots
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDotAverage.setBackground(greyCircle);
            mDotNoteOrange.setBackground(orangeCircle);
            mDotNoteGreen.setBackground(greenCircle);
        }
        // for old android
        else {
            // setBackground needs API 16, so older versions use setBackgroundDrawable for the same
            // result.
            mDotAverage.setBackgroundDrawable(greyCircle);
            mDotNoteOrange.setBackgroundDrawable(orangeCircle);
            mDotNoteGreen.setBackgroundDrawable(greenCircle);
        }
    }

    // the note text, depending on the note & state
    private String getNote(EvaluationWork work) {

        // Three cases, checked in order: no note and no state shows only the maximum points; no
        // note with a non-empty comment and state "A" or "E" shows the comment; anything else
        // shows note, maximum and a rounded percentage.
        if (work.getNote() == 0 && work.getState().isEmpty()) {
            return mLangUtils.getString(R.string.evaluation_max_points_format, NumberUtils.formatDouble(work.getNoteMax()));
        } else if (work.getNote() == 0 && !work.getComment().isEmpty() &&
                (work.getState().equals("A") || work.getState().equals("E"))) {
            return work.getComment();
        }
        else {
            // The zero check avoids dividing by a zero maximum; for example, note 7 out of 9 gives
            // 700 / 9 = 77.78, which rounds to 78.
            int part = (work.getNoteMax() == 0) ? 0 : (int) Math.round((work.getNote() * 100 / work.getNoteMax()));
            return mLangUtils.getString(R.string.evaluation_points_format_same_line, NumberUtils.formatDouble(work.getNote()), NumberUtils.formatDouble(work.getNoteMax()), part);
        }
    }

    /**
     * Called by a BarChartWidget when a bar is tapped: shows the result panel with the work's
     * description, its note text from getNote and, if averages are enabled, the work's average
     * with its percentage.
     */
    @Override
    public void onChartItemClick(EvaluationWork work) {

        // display the info
        mResultLayout.setVisibility(View.VISIBLE);

        // description
        mDescriptionText.setText(work.getDescription());

        // average
        int part = (work.getNoteMax() == 0) ? 0 : (int) Math.round((work.getAverage() * 100 / work.getNoteMax()));
        String average = mLangUtils.getString(R.string.evaluation_points_format_same_line, NumberUtils.formatDouble(work.getAverage()), NumberUtils.formatDouble(work.getNoteMax()), part);
        // The average line is blanked when the work has no state, the same condition that colors
        // the points text grey below.
        average = work.getState().isEmpty() ? "" : average;
        mPointsText.setText(getNote(work));

        mAverageText.setText(average);

        if (!mShowAverage) {
            mAverageText.setVisibility(View.GONE);
            mAverageHeaderText.setVisibility(View.GONE);
        }

        // Grey when there is no state; otherwise green when the note is at least the average (for
        // example 12 against 11.5) and orange when it is below.
        int colorNote = work.getState().isEmpty() ? R.color.chart_gray : (work.getNote() >= work.getAverage() ? R.color.chart_green : R.color.chart_orange);
        mPointsText.setTextColor(getResources().getColor(colorNote));
    }

    /**
     * Called when the chart reports a tap on no bar; INVISIBLE, unlike GONE, keeps the panel's
     * space in the layout.
     */
    @Override
    public void onChartNothingClick() {

        // hide the info
        mResultLayout.setVisibility(View.INVISIBLE);
    }
}
