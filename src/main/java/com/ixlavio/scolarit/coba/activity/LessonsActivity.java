/*
 * Shows the lessons of one session, filtered by a chosen step and skill. onCreate reads the
 * session and student keys from the intent and loads the session from the database. It then sets
 * up the list and the two spinners and makes a first call to initData. Both spinner listeners also
 * call initData, so each change of step or skill rebuilds the list. initData keeps only lessons
 * whose step and skill key match the selections, then refreshes the header (student name, session
 * title, color circle) and the adapter.
 */
package com.ixlavio.scolarit.coba.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionLesson;
import com.ixlavio.scolarit.coba.model.SessionSkill;
import com.ixlavio.scolarit.coba.model.Step;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.SessionLessonWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * List of all session lessons
 */
public class LessonsActivity extends BaseActivity {

    // DEBUG
    private static final String TAG = LessonsActivity.class.getName();
    // END_DEBUG

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.empty_list)
    WTextView mEmptyListText;
    @BindView(R.id.session_title_text)
    TextView mSessionTitleText;
    @BindView(R.id.student_name_text)
    TextView mStudentNameText;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.circle_color)
    View mCircleColor;
    @BindView(R.id.step_spinner)
    AppCompatSpinner mStepSpinner;
    @BindView(R.id.skill_spinner)
    AppCompatSpinner mSkillSpinner;

    /**
     * Created in initRecyclerView and refilled by initData, so initRecyclerView must run before
     * the first initData call.
     */
    private GenericRecyclerAdapter<SessionLesson> mAdapter;

    /**
     * Read from the intent extra; loadSession uses it to look up mSession.
     */
    private String mSessionKey;
    /**
     * Optional; when null the student name row is hidden.
     */
    private String mStudentKey;
    /**
     * May be null if no session matches the key, so initSpinners and initData check it before use;
     * initData also reloads it when it is null or invalid.
     */
    private Session mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lessons);
        ButterKnife.bind(this);

        setTitle(R.string.lessons_activity);
        trackGA(R.string.ga_screen_activity_lessons);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mSessionKey = getIntent().getStringExtra("EXTRA_SESSION_KEY");
        mStudentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");

        // Must run before initSpinners, which builds the spinner items from mSession.
        loadSession();

        // Creates mAdapter, which initData uses, so it precedes both initSpinners (whose listeners
        // call initData) and the direct initData call.
        initRecyclerView();

        initSpinners();

        initData();

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les leçons");
    }

    /**
     * Load full session with step, lesson, skills
     */
    private void loadSession() {
        mSession = mDatabaseManager.getSessionByKey(mSessionKey);
    }

    /**
     * Init spinner components
     */
    private void initSpinners() {
        // --- Step
        List<String> stepItems = new ArrayList<>();
        // Spinner positions start at zero while steps are counted from one, so a current step of 3
        // selects position 2; with no session the position falls back to 0.
        int selectedStepPosition = mSession != null ? mSession.getCurrentStep() - 1 : 0;
        // Items follow the order of getStepList, and initData turns a position back into a step
        // number by adding one, so the list is expected in step order 1, 2, 3 and so on.
        if (mSession != null) {
            for (Step step : mSession.getStepList()) {
                stepItems.add(mLangUtils.getString(R.string.session_step, step.getId()));
            }
        }

        // DEBUG
        Logg.d(TAG, "lessons stepSelection : " + selectedStepPosition);
        // END_DEBUG

        // --- Skill
        List<String> skillItems = new ArrayList<>();
        // Labels are added in skill list order, so in initData a skill spinner position is also an
        // index into getSkillList.
        if (mSession != null && mSession.getSkillList() != null) {
            for (SessionSkill skill : mSession.getSkillList()) {
                skillItems.add(skill.getTitle());
            }
        }

        //Creating the ArrayAdapter instance having the steps list
        ArrayAdapter stepAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, stepItems);
        stepAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        mStepSpinner.setAdapter(stepAdapter);
        mStepSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Nothing to do
            }
        });

        //Creating the ArrayAdapter instance having the skills list
        ArrayAdapter skillAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, skillItems);
        skillAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        mSkillSpinner.setAdapter(skillAdapter);
        mSkillSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Nothing
            }
        });

        // Applied after both listeners are attached, so when the selection callback fires it
        // filters lessons by the session's current step.
        mStepSpinner.setSelection(selectedStepPosition);
    }

    /**
     * Init recycler view component
     */
    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Every row is a SessionLessonWidget; manageView gives rows at even positions (0, 2, 4) a
        // dark background and odd ones a non-dark one, producing alternating stripes.
        mAdapter = new GenericRecyclerAdapter<SessionLesson>(this) {
            @Override
            public GenericWidgetView<SessionLesson> getItemView(ViewGroup parent, int viewType) {
                return new SessionLessonWidget(LessonsActivity.this);
            }

            @Override
            public void manageView(SessionLesson data, GenericRecyclerAdapter.ViewHolder holder, int position) {
                ((SessionLessonWidget) holder.widgetView).setDarkBackground(position % 2 == 0);
            }
        };

        // Re-apply theme colors to the recycler view on scroll
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Init data set with lesson which correspond to step and skill selected
     */
    private void initData() {
        List<SessionLesson> sessionLessonList = new ArrayList<>();

        // Reloads when no session is held yet, for example after a first lookup returned null, or
        // when the held object reports itself invalid.
        if (mSession == null || !mSession.isValid()) {
            loadSession();
        }

        if (mSession != null && mSession.isValid()) {

            // Position 0 becomes step 1. If the spinner has no items its position is -1, so the
            // step becomes 0.
            int currentStep = mStepSpinner.getSelectedItemPosition() + 1;
            String currentSkillKey;

            // The skill spinner position doubles as an index into getSkillList. With no skills or
            // no selection, the key falls back to an empty string, and the filter below compares
            // each lesson's skill against it.
            if (mSession.getSkillList() != null && mSession.getSkillList().size() > 0 && mSkillSpinner.getSelectedItemPosition() >= 0) {
                currentSkillKey = mSession.getSkillList().get(mSkillSpinner.getSelectedItemPosition()).getKey();
            } else {
                currentSkillKey = "";
            }

            // DEBUG
            Logg.e(TAG, "currentStep=" + currentStep + " currentSkillKey=" + currentSkillKey);
            // END_DEBUG

            for (SessionLesson sessionLesson : mSession.getLessonList()) {
                // DEBUG
                Logg.w(TAG, "lesson=" + sessionLesson);
                // END_DEBUG

                if (sessionLesson.getStep() == currentStep && sessionLesson.getSkill().equals(currentSkillKey)) {
                    // Kept only when both the step and the skill match; for example, step spinner
                    // position 1 keeps lessons whose step is 2 and whose skill equals the selected
                    // skill's key.
                    sessionLessonList.add(sessionLesson);
                }
            }

            // Hide/display empty text
            showEmptyText(sessionLessonList.isEmpty());

            // Student name
            if (mStudentKey != null) {
                // If the key is set but no student is found, the name text keeps whatever it
                // already showed.
                Student student = mDatabaseManager.getStudent(mStudentKey);
                if (student != null) {
                    mStudentNameText.setText(getString(R.string.student_list_name_formatter, student.getLastname(), student.getFirstname()));
                }
            } else {
                mStudentNameText.setVisibility(View.GONE);
            }

            // Set title
            mSessionTitleText.setText(mSession.getTitle());

            // Change circle color
            int sessionColor = mSession.getColor();
            // The session color tints both the title text and a white circle drawable used as the
            // marker's background.
            mSessionTitleText.setTextColor(sessionColor);
            Drawable shape = ImageUtils.changeDrawableColor(this, R.drawable.circle_white, sessionColor);

            // setBackground exists from API 16; older versions fall back to the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mCircleColor.setBackground(shape);
            } else {
                mCircleColor.setBackgroundDrawable(shape);
            }

            // Replaces the previous rows with the filtered list and redraws, so each spinner
            // callback shows only the current selection's lessons.
            mAdapter.clear();
            mAdapter.addAll(sessionLessonList);
            mAdapter.notifyDataSetChanged();
        } else {
            // The session is still missing or invalid after reloading, so the empty-list text
            // shows a general error message instead.
            mEmptyListText.setTranslateText(R.string.general_error_occurred);
            mEmptyListText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide or display empty list text
     *
     * @param show visibility
     */
    private void showEmptyText(boolean show) {
        // The empty text and the list are always shown opposite each other.
        mEmptyListText.setVisibility((show ? View.VISIBLE : View.GONE));
        mRecycler.setVisibility((show ? View.GONE : View.VISIBLE));
    }
}
