/*
 * Shows one student's evaluation for a session as a list that puts each category header before its
 * graded works, along with total points, the session title and colour, and an optional student
 * name. onCreate reads the session, student and evaluation keys from the intent, loads the session
 * from the local database, and then sets up the list, the step and skill spinners and the first
 * load. initData always rebuilds the list from the local database for the selected step (spinner
 * position + 1) and skill key, and then asks UpdateManager whether a network fetch should start.
 * onNetworkResult only calls initData again. Spinner selection, swipe-to-refresh and the network
 * callbacks all go through the same shared state: mSession, mAdapter and the intent's force-update
 * flag.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionSkill;
import com.ixlavio.scolarit.coba.model.Step;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluation;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationSee;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NumberUtils;
import com.ixlavio.scolarit.coba.utils.dialog.EvaluationDetailDialog;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.EvaluationCategoryWidget;
import com.ixlavio.scolarit.coba.widget.EvaluationWorkWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the callback handed to getEvaluation in startUpdate, so onNetworkResult
 * and onNetworkError below receive that request's outcome.
 */
public class EvaluationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        GenericNetworkCallback<NetworkEvaluation> {

    private static final String TAG = EvaluationActivity.class.getCanonicalName();
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.empty_list)
    TextView mEmptyListText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.session_title_text)
    TextView mSessionTitleText;
    @BindView(R.id.points_text)
    TextView mPointsText;
    @BindView(R.id.points_max_text)
    TextView mPointsMaxText;
    @BindView(R.id.step_spinner)
    AppCompatSpinner mStepSpinner;
    @BindView(R.id.skill_spinner)
    AppCompatSpinner mSkillSpinner;
    @BindView(R.id.circle_color)
    View mCircleColor;
    @BindView(R.id.student_name_text)
    TextView mStudentNameText;
    /**
     * This view is looked up with findViewById instead of being bound, so it may be null when the
     * layout lacks it. Every use checks for null, and a null value is also what makes initData
     * call initCharts.
     */
    ImageView mPieChartImage;
    private GenericRecyclerAdapter<EvaluationWrapper> mAdapter;
    /**
     * mStudentKey, mSessionKey and mEvaluationKey come from intent extras and are null when the
     * extra is absent.
     */
    private String mStudentKey;
    private String mSessionKey;
    private String mEvaluationKey;
    /**
     * Cached from the database. The code calls loadSession again wherever it finds that isValid()
     * is false.
     */
    private Session mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);

        trackGA(R.string.ga_screen_activity_evaluation);

        //enabled return button in menu bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // show chart
        mPieChartImage = findViewById(R.id.pie_chart_image);
        // A listener is attached only when the layout provides the chart image.
        if (mPieChartImage != null) {
            mPieChartImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The step and skill are read when the click happens, so the chart opens for
                    // whatever the spinners show at that moment.
                    Intent intent = new Intent(EvaluationActivity.this, EvaluationChartActivity.class);
                    intent.putExtra("EXTRA_EVALUATION_KEY", mEvaluationKey);
                    intent.putExtra("EXTRA_EVALUATION_STEP", getStep());
                    intent.putExtra("EXTRA_EVALUATION_SKILL", getSkillKey());
                    intent.putExtra("EXTRA_STUDENT_KEY", mStudentKey);
                    startActivity(intent);
                }
            });
        }

        mSessionKey = getIntent().getStringExtra("EXTRA_SESSION_KEY");
        mStudentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");
        mEvaluationKey = getIntent().getStringExtra("EXTRA_EVALUATION_KEY");

        // The title depends only on the student key, which may be null here.
        setTitle(ScolarITFactory.getSessionButtonString(mStudentKey));

        Logg.e(TAG, "open evaluation activity with mSessionKey=" + mSessionKey +
                " mStudentKey=" + mStudentKey +
                " mEvaluationKey=" + mEvaluationKey);


        // A swipe calls onRefresh, which starts a forced update.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        setVisibilities();

        // The call order matters. loadSession must run before initSpinners and initData, which
        // read mSession. initRecyclerView must run before initData, which fills mAdapter.
        loadSession();
        initRecyclerView();
        // The spinner listeners set up here also call initData, so the data may be rebuilt again
        // after this first explicit call.
        initSpinners();
        initData();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les évaluations (travaux)");
    }

    private void setVisibilities() {
        // Hiding the spinners does not change their selection, so getStep and getSkillKey still
        // read the positions set in initSpinners.
        if (!ScolarITFactory.isEvaluationStepVisible()) {
            mStepSpinner.setVisibility(View.GONE);
            mSkillSpinner.setVisibility(View.GONE);
        }

        if (!ScolarITFactory.isEvaluationTotalNoteVisible()) {
            mPointsText.setVisibility(View.GONE);
            mPointsMaxText.setVisibility(View.GONE);
        }
    }

    private void loadSession() {
        // Returns whatever the database gives for the key. A null result leaves the spinners
        // without adapters.
        mSession = mDatabaseManager.getSession(mSessionKey);
    }

    private void initSpinners() {
        // With no session, neither spinner gets an adapter. getSelectedItemPosition then returns
        // -1, so getStep yields "0" and getSkillKey yields "".
        if (mSession == null) {
            Logg.e(TAG, "session is null");
            return;
        }
        if (!mSession.isValid()) loadSession();

        List<String> labels = new ArrayList<>();
        List<String> skillLabels = new ArrayList<>();
        // Converts the 1-based current step to a 0-based spinner position. For example, step 3
        // becomes position 2, and getStep turns it back into "3".
        int selection = mSession.getCurrentStep() - 1;

        for (Step step : mSession.getStepList()) {
            // One label is made per step, in list order. getStep sends position + 1 rather than
            // step.getId(), so the list order must match the step numbering.
            labels.add(mLangUtils.getString(R.string.session_step, step.getId()));
        }

        Logg.d(TAG, "evaluation stepSelection : " + selection);

        Logg.w(TAG, "mSession.getSkillList()=" + mSession.getSkillList());
        if (mSession != null && mSession.getSkillList() != null) {
            // Labels follow the skill list order, and getSkillKey indexes the same list with the
            // spinner position, so the two must stay in step.
            for (SessionSkill sessionSkill : mSession.getSkillList()) {
                Logg.w(TAG, "sessionSkill=" + sessionSkill);
                skillLabels.add(sessionSkill.getTitle());
            }
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        mStepSpinner.setAdapter(dataAdapter);

        // Any change of step rebuilds the list for the new step and skill, which may also start a
        // network update.
        mStepSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The adapter variable is reused for the skill spinner. The step spinner already holds the
        // first adapter.
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, skillLabels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSkillSpinner.setAdapter(dataAdapter);

        mSkillSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This runs after the listeners are attached, so the initial selection can trigger
        // initData through onItemSelected.
        mStepSpinner.setSelection(selection);
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GenericRecyclerAdapter<EvaluationWrapper>(this) {
            @Override
            public GenericWidgetView<EvaluationWrapper> getItemView(ViewGroup viewGroup, int viewType) {
                // A view type of 0 gets a category header widget, and every other value gets a
                // work row widget.
                if (viewType == 0) {
                    return new EvaluationCategoryWidget(EvaluationActivity.this);
                }
                return new EvaluationWorkWidget(EvaluationActivity.this);
            }

            @Override
            public int getItemViewType(int position) {
                // The row type comes from the wrapper's TYPE, which initData sets while flattening
                // the data.
                return get(position).getType().getAsInteger();
            }

            @Override
            public void manageView(EvaluationWrapper data, ViewHolder viewHolder, int position) {
                if (getItemViewType(position) == EvaluationWrapper.TYPE.WORK.getAsInteger()) {
                    EvaluationWorkWidget widget = (EvaluationWorkWidget) viewHolder.widgetView;
                    // Shading alternates by adapter position, and header rows count toward it. For
                    // example, works at positions 2 and 4 are dark while a work at position 3 is
                    // light.
                    widget.setDarkBackground(position % 2 == 0);
                }
            }

            @Override
            public void manageClickListeners(final EvaluationWrapper data, View mainView, int position) {
                // Only work rows open the detail dialog. The final data captured here is the work
                // of the bound row.
                if (getItemViewType(position) == EvaluationWrapper.TYPE.WORK.getAsInteger()) {
                    mainView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackPiwikEvent("Consulter le détail d'une évaluation (travaux)");
                            EvaluationDetailDialog dialog = new EvaluationDetailDialog(EvaluationActivity.this);
                            dialog.setData(data.getWork());
                            dialog.show();
                        }
                    });
                }
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        Logg.d(TAG, "initData for mSessionKey=" + mSessionKey +
                " getStepList()=" + getStep() +
                " getSkillKey()=" + getSkillKey());
        // The local record is looked up by evaluation key, step string, skill key and student key.
        // A null result means nothing is stored for that combination.
        Evaluation data = mDatabaseManager.getEvaluation(mEvaluationKey, getStep(), getSkillKey(), mStudentKey);

        Logg.d(TAG, "data for evaluationKey=" + mEvaluationKey + " data=" + data);

        List<EvaluationWrapper> list = new ArrayList<>();
        // When data exists, the empty text is hidden and a seen report is sent. This happens on
        // every initData call that finds data, including spinner changes and network results.
        if (data != null) {
            showEmptyText(false);
            setEvaluationSee();
        }

        if (data != null) {
            // Flattens categories and works into one list. For example, two categories holding 3
            // works and 1 work give 6 rows: header, 3 works, header, 1 work.
            for (EvaluationCategory evaluationCategory : data.getCategoryList()) {
                EvaluationWrapper category = new EvaluationWrapper(EvaluationWrapper.TYPE.CATEGORY, evaluationCategory, null);
                list.add(category);
                for (EvaluationWork evaluationWork : evaluationCategory.getEvaluationWorkList()) {
                    EvaluationWrapper work = new EvaluationWrapper(EvaluationWrapper.TYPE.WORK, null, evaluationWork);
                    list.add(work);
                }
            }
            // Points are updated only when data exists, so with no data the previous values stay
            // on screen.
            mPointsText.setText(NumberUtils.formatDouble(data.getPoints()));
            mPointsMaxText.setText(mLangUtils.getString(R.string.evaluation_max_points_format, NumberUtils.formatDouble(data.getMaxPoints())));
        }


        if (mSession != null) {
            mSessionTitleText.setText(mSession.getTitle());

            int sessionColor = mSession.getColor();
            mSessionTitleText.setTextColor(sessionColor);

            Drawable drawable = ImageUtils.changeDrawableColor(this, R.drawable.circle_white, sessionColor);
            // setBackground needs API 16 (JELLY_BEAN), so older devices use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mCircleColor.setBackground(drawable);
            } else {
                mCircleColor.setBackgroundDrawable(drawable);
            }

            if (mPieChartImage != null)
                mPieChartImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_pie_chart, sessionColor));

            // The name is hidden first and shown again only when a student record is found for the
            // key.
            mStudentNameText.setVisibility(View.GONE);
            if (mStudentKey != null) {
                Student student = mDatabaseManager.getStudent(mStudentKey);
                if (student != null) {
                    mStudentNameText.setText(getString(R.string.student_list_name_formatter, student.getLastname(), student.getFirstname()));
                    mStudentNameText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Replaces the whole list on each call instead of merging with the previous rows.
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();

        if (mPieChartImage == null && !list.isEmpty()) {
            initCharts();
        }

        // The force flag is removed once an update starts, so later initData calls from spinners
        // or network results are not forced.
        boolean forceUpdate = getIntent().getBooleanExtra("EXTRA_FORCE_UPDATE", false);
        if (startUpdate(forceUpdate)) {
            getIntent().removeExtra("EXTRA_FORCE_UPDATE");
            showProgressBar(true);
            // An empty list shows an "updating" message while a fetch is running, and the plain
            // empty-list message otherwise.
            if (list.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }
        } else {
            if (list.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
        }
    }

    private void setEvaluationSee() {
        // The step and skill are captured when the request is sent, so a success marks that exact
        // combination as seen even if the spinners have changed since.
        final String step = getStep();
        final String skillKey = getSkillKey();
        mNetworkManager.evaluationsSee(mEvaluationKey, new GenericNetworkCallback<NetworkEvaluationSee>() {
            @Override
            public void onNetworkResult(NetworkEvaluationSee data) {
                mDatabaseManager.setEvaluationSeen(mEvaluationKey, step, skillKey, mStudentKey);
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // fail silently
                Logg.e(TAG, "silent error for evaluation see");
            }
        });
    }

    private void showEmptyText(boolean show) {
        // Shows either the empty message or the list, never both. The chart image follows the
        // list's visibility.
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
        if (mPieChartImage != null) mPieChartImage.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    /**
     * Returns whether a network request was started. UpdateManager decides this from the feature,
     * the force flag, and the evaluation, student, step and skill values.
     */
    private boolean startUpdate(boolean forceUpdate) {
        String step = getStep();
        String skill = getSkillKey();

        if (mSession != null && !mSession.isValid()) loadSession();

        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.EVALUATION, forceUpdate, mEvaluationKey, mStudentKey, step, skill)) {
            mNetworkManager.getEvaluation(mEvaluationKey, mStudentKey, step, skill, this);
            showProgressBar(true);
            return true;
        }
        return false;
    }

    private String getStep() {
        // Adds 1 to the 0-based spinner position. When nothing is selected the position is -1,
        // which gives "0".
        return String.valueOf(mStepSpinner.getSelectedItemPosition() + 1);
    }

    private String getSkillKey() {
        // Returns the key of the selected skill, or "" when there is no session, the skill list is
        // null or empty, or no skill is selected.
        if (mSession != null && !mSession.isValid()) loadSession();
        return mSession != null && mSession.getSkillList() != null && mSession.getSkillList().size() > 0 && mSkillSpinner.getSelectedItemPosition() >= 0
                ? mSession.getSkillList().get(mSkillSpinner.getSelectedItemPosition()).getKey() : "";
    }

    @Override
    public void onRefresh() {
        // Always forces an update. The return value is ignored, so the refresh indicator depends
        // on what startUpdate sets.
        startUpdate(true);
    }

    @Override
    public void onNetworkResult(NetworkEvaluation data) {
        // Stops the spinner and rereads the local database rather than using the data argument
        // directly.
        showProgressBar(false);
        initData();
    }

    @Override
    public void onNetworkError(NetworkError networkError) {
        showProgressBar(false);
        // Shows the empty message only if the adapter is still empty, so rows loaded earlier stay
        // visible after a failed refresh.
        boolean empty = mAdapter.getItemCount() == 0;
        showEmptyText(empty);
        if (empty) mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        hideProgressDialog();
        handleNetworkError(networkError);
    }

    private void initCharts() {

    }
}
