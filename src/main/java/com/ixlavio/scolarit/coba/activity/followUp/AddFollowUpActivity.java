/*
 * Lets a user add a follow-up for one or several students, or edit an existing one, by choosing a
 * grouping, a comment and an optional consequence from a school-specific template, then setting
 * points, details, date and time. onCreate reads the students and optional follow-up key from the
 * intent, then either starts a template download (initData runs later from onNetworkResult) or
 * calls initData at once from the database copy. initData fills the spinners and wires the
 * listeners, and the grouping spinner drives the contents of the comment spinner. sendClicked
 * validates the form, copies it into mFollowUp inside a database transaction, and posts it through
 * the network manager.
 */
package com.ixlavio.scolarit.coba.activity.followUp;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.FollowUpTemplate;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateComment;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateConsequence;
import com.ixlavio.scolarit.coba.model.FollowUpTemplateGrouping;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplate;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own callback for the template download started by startUpdate, so onNetworkResult
 * and onNetworkError below refer to that request only.
 */
public class AddFollowUpActivity extends BaseActivity implements GenericNetworkCallback<List<NetworkFollowUpTemplate>> {

    private static final String TAG = AddFollowUpActivity.class.getName();

    /**
     * Not bound by annotation like the other views; loadViews assigns it, along with re-assigning
     * the bound ones.
     */
    AppCompatSpinner mGroupingSpinner;
    @BindView(R.id.comment_spinner) AppCompatSpinner mCommentSpinner;
    @BindView(R.id.consequence_spinner) AppCompatSpinner mConsequenceSpinner;
    @BindView(R.id.detail_edittext) WEditText mDetailEditText;
    @BindView(R.id.note_edittext) WEditText mNoteEditText;
    @BindView(R.id.points_text) WEditText mPointsEditText;
    @BindView(R.id.points_button) TextView mPointsButton;
    @BindView(R.id.date_text) WTextView mDateText;
    @BindView(R.id.hour_text) WTextView mHourText;
    @BindView(R.id.min_points_text) WTextView mMinPoints;
    @BindView(R.id.max_points_text) WTextView mMaxPoints;
    @BindView(R.id.consequence_layout) ViewGroup mConsequenceLayout;
    @BindView(R.id.consequence_separator) View mConsequenceSeparator;
    @BindView(R.id.send_layout) ViewGroup mSendLayout;
    @BindView(R.id.student_list_text) WTextView mStudentListText;

    /**
     * Template for mStudentSchool; stays null when the database has none, in which case initData
     * stops before building the spinners.
     */
    private FollowUpTemplate mFollowUpTemplate;
    /**
     * Template consequences with a blank placeholder at index 0, so a consequence spinner position
     * indexes this list directly.
     */
    private ArrayList<FollowUpTemplateConsequence> mConsequenceList;
    /**
     * School used to pick the template; 0 when the intent carries no school extra.
     */
    private int mStudentSchool;
    /**
     * Follow-up being built; a fresh instance for a new entry, or the stored one when mFollowUpKey
     * is set.
     */
    private FollowUp mFollowUp;
    private List<String> mStudentKeyList;
    /**
     * Holds both the chosen date and the hour and minute; the pickers and sendClicked read and
     * write this one instance.
     */
    private Calendar mDateCalendar;
    /**
     * Non-null only in edit mode; many handlers below test it to lock fields or choose the send
     * target.
     */
    private String mFollowUpKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before loadViews attaches listeners, and the
        // students, follow-up and calendar must be set before initData reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up);
        ButterKnife.bind(this);
        setTitle(mLangUtils.getString(R.string.add_followup_title));
        loadViews();
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mStudentListText.setVisibility(View.GONE);

        mStudentKeyList = new ArrayList<>();

        // Single-student entry point; a key-list extra handled next replaces this list if both are
        // present.
        if(getIntent() != null && getIntent().hasExtra("EXTRA_STUDENT_KEY")){
            mStudentKeyList.add(getIntent().getStringExtra("EXTRA_STUDENT_KEY"));
            mStudentSchool = getIntent().getIntExtra("EXTRA_STUDENT_SCHOOL_KEY", 0);
            Logg.w(TAG, "studentKey="+mStudentKeyList + " mStudentSchool="+mStudentSchool);
        }
        if(getIntent() != null && getIntent().hasExtra("EXTRA_STUDENT_KEY_LIST")){
            mStudentKeyList = getIntent().getStringArrayListExtra("EXTRA_STUDENT_KEY_LIST");
            mStudentSchool = getIntent().getIntExtra("EXTRA_STUDENT_SCHOOL_KEY", 0);
            ArrayList<String> studentNameList = getIntent().getStringArrayListExtra("EXTRA_STUDENT_NAME_LIST");
            Logg.w(TAG, "studentKey="+mStudentKeyList + " mStudentSchool="+mStudentSchool + " studentNameList="+studentNameList);
            showStudentListNames(studentNameList);

        }
        // Starts from an empty follow-up so initData can always read its keys; in edit mode it is
        // replaced by the stored record.
        mFollowUp = new FollowUp();
        if (getIntent() != null && getIntent().hasExtra("EXTRA_FOLLOWUP_KEY")) {
            mFollowUpKey = getIntent().getStringExtra("EXTRA_FOLLOWUP_KEY");
            mFollowUp = mDatabaseManager.getFollowUp(mFollowUpKey);
            Logg.w(TAG, "edit mFollowUp=" + mFollowUp);
        }
        mDateCalendar = Calendar.getInstance();

        // When a download starts, initData is deferred to onNetworkResult; otherwise the form is
        // built now from the stored template.
        if(!startUpdate(false)){
            initData();
        }
        initColors();
        initPiwik();
    }

    /**
     * Joins the names with ", " and then deletes the final two characters, so ["Ann", "Bob"]
     * becomes "Ann, Bob, " and then "Ann, Bob".
     */
    private void showStudentListNames(List<String> studentNameList) {
        StringBuilder sb = new StringBuilder();
        for(String str : studentNameList){
            sb.append(str);
            sb.append(", ");
        }
        sb.delete(sb.length()-2, sb.length());
        mStudentListText.setText(mLangUtils.getString(R.string.follow_up_student_list,
                sb.toString()));
        mStudentListText.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the four tappable views; the date and hour handlers ignore taps in edit mode.
     */
    private void loadViews() {
        mGroupingSpinner = findViewById(R.id.grouping_spinner);
        mCommentSpinner = findViewById(R.id.comment_spinner);
        mConsequenceSpinner = findViewById(R.id.consequence_spinner);
        mDetailEditText = findViewById(R.id.detail_edittext);
        mNoteEditText = findViewById(R.id.note_edittext);
        mPointsEditText = findViewById(R.id.points_text);
        mPointsButton = findViewById(R.id.points_button);
        mDateText = findViewById(R.id.date_text);
        mHourText = findViewById(R.id.hour_text);
        mMinPoints = findViewById(R.id.min_points_text);
        mMaxPoints = findViewById(R.id.max_points_text);
        mConsequenceLayout = findViewById(R.id.consequence_layout);
        mConsequenceSeparator = findViewById(R.id.consequence_separator);
        mSendLayout = findViewById(R.id.send_layout);
        mDateText.setOnClickListener(v -> onDateClick());
        mHourText.setOnClickListener(v -> onHourClick());
        mPointsButton.setOnClickListener(v -> changePointsSign());
        mSendLayout.setOnClickListener(v -> sendClicked());
    }

    private void initPiwik() {
        trackPiwikEvent("Ajouter un suivi");
    }

    /**
     * From API 16 a state selector is used so the send area shows pressed feedback; older versions
     * get a flat primary color.
     */
    private void initColors() {
        if (mSendLayout != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                mSendLayout.setBackground(mColorManager.getPrimarySelector());
            }
            else {
                mSendLayout.setBackgroundColor(ColorManager.getPrimaryColor());
            }
        }
    }

    /**
     * Returns true only when the update manager allows a template fetch, and in that case shows
     * progress until this activity's callback fires.
     */
    private boolean startUpdate(boolean forceUpdate) {
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.FOLLOW_UP_TEMPLATE, forceUpdate)) {
            showProgressDialog();
            mNetworkManager.getFollowUpTemplate(this);
            return true;
        }
        return false;
    }

    /**
     * Builds the whole form from the template and from mFollowUp, which holds saved values in edit
     * mode and empty ones for a new entry.
     */
    private void initData(){
        mFollowUpTemplate = mDatabaseManager.getFollowUpTemplate(mStudentSchool);
        if(mFollowUpTemplate == null){
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred),
                    R.string.general_ok, null);
            return;
        }
        Logg.d(TAG, "initData mFollowUpTemplate="+mFollowUpTemplate);
        mMinPoints.setTranslateText(R.string.add_followup_min_points, mFollowUpTemplate.getMinPoints());
        mMaxPoints.setTranslateText(R.string.add_followup_max_points, mFollowUpTemplate.getMaxPoints());

        // When the template forbids custom points, the field is disabled and the sign button and
        // min/max labels are hidden.
        mPointsEditText.setEnabled(mFollowUpTemplate.isAllowSetPoints());
        mPointsButton.setVisibility(mFollowUpTemplate.isAllowSetPoints() ? View.VISIBLE : View.GONE);
        mMinPoints.setVisibility(mFollowUpTemplate.isAllowSetPoints() ? View.VISIBLE : View.GONE);
        mMaxPoints.setVisibility(mFollowUpTemplate.isAllowSetPoints() ? View.VISIBLE : View.GONE);
        mConsequenceLayout.setVisibility(mFollowUpTemplate.isConsequenceDisplayed() ? View.VISIBLE : View.GONE);
        mConsequenceSeparator.setVisibility(mFollowUpTemplate.isConsequenceDisplayed() ? View.VISIBLE : View.GONE);

        // The default grouping is the position whose key matches the follow-up's grouping key;
        // with no match it stays at 0, the first grouping.
        int groupingSpinnerDefault = 0;
        List<String> groupingSpinnerStrList = new ArrayList<>();
        int key_count = 0;

        for(FollowUpTemplateGrouping key : mFollowUpTemplate.getGroupingList()){

            // Spinner labels are "grouping - description", added in template order, so a spinner
            // position maps back to getGroupingList().get(position).
            groupingSpinnerStrList.add(key.getGrouping() + " - " + key.getDescription());
            if(key.getKey().equals(mFollowUp.getGroupingKey()))
                groupingSpinnerDefault = key_count;
            key_count += 1;
        }

        initSpinner(mGroupingSpinner, groupingSpinnerStrList, groupingSpinnerDefault);
        // The list is copied before inserting, so the template's own consequence list is not
        // modified.
        mConsequenceList = new ArrayList<>(mFollowUpTemplate.getConsequenceList());
        // Empty first entry so that no consequence can be chosen
        mConsequenceList.add(0, new FollowUpTemplateConsequence());

        // Whenever a grouping is selected, the comment spinner is rebuilt with just the comments
        // of that grouping, preselecting the one whose key matches the follow-up.
        mGroupingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<String> commentSpinnerStrList = new ArrayList<>();
                FollowUpTemplateGrouping key = mFollowUpTemplate.getGroupingList().get(position);
                int comment_count = 0;
                int commentSpinnerDefault = 0;
                // comment_count only counts comments in this grouping, so the default index
                // matches the position in the filtered spinner list, not in the full comment list.
                for(FollowUpTemplateComment comment : mFollowUpTemplate.getCommentList()){
                    if(comment.getGrouping().equals(key.getGrouping())){
                        commentSpinnerStrList.add(comment.getComment() + " - " + comment.getDescription());
                        if(comment.getKey().equals(mFollowUp.getCommentKey()))
                            commentSpinnerDefault = comment_count;
                        comment_count += 1;
                    }
                }
                initSpinner(mCommentSpinner, commentSpinnerStrList, commentSpinnerDefault);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> consequenceSpinnerStrList = new ArrayList<>();
        int consequenceSpinnerDefault = 0;
        int consequence_count = 0;

        // The placeholder, with consequence and description both empty, appears as a blank row;
        // every other entry reads "consequence - description".
        for(FollowUpTemplateConsequence consequence : mConsequenceList){

            if(consequence.getConsequence().isEmpty() && consequence.getDescription().isEmpty()){
                consequenceSpinnerStrList.add("");
            }
            else {
                consequenceSpinnerStrList.add(consequence.getConsequence() + " - " + consequence.getDescription());
            }
            if(mFollowUp.getConsequence() != null && mFollowUp.getConsequenceKey().equals(consequence.getKey()))
                consequenceSpinnerDefault = consequence_count;
            consequence_count += 1;
        }

        initSpinner(mConsequenceSpinner, consequenceSpinnerStrList, consequenceSpinnerDefault);
        // In edit mode the calendar takes the stored date and the stored hour and minute;
        // otherwise it keeps the current time.
        if (mFollowUp.getDate() != null) {
            mDateCalendar.setTime(mFollowUp.getDate());
            mDateCalendar.set(Calendar.HOUR_OF_DAY, mFollowUp.getHour());
            mDateCalendar.set(Calendar.MINUTE, mFollowUp.getMin());
        }
        updateDateDisplay(mDateCalendar.getTime());
        mDetailEditText.setText(mFollowUp.getDetails());

        // The watcher is attached only after the fields are filled, so the initial setText calls
        // do not trigger the range check.
        registerPointEditTextListener(true);

        // For a new follow-up, picking a comment fills points and details from the comment; the
        // watcher is detached around setText so the template value is not range-checked, then
        // attached again.
        mCommentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(mFollowUpKey == null) {
                    FollowUpTemplateComment commentSelected = getCurrentSelectedComment();
                    if (commentSelected != null) {
                        registerPointEditTextListener(false);
                        mPointsEditText.setText(String.valueOf(commentSelected.getPoints()));
                        mDetailEditText.setText(commentSelected.getDetails());
                        registerPointEditTextListener(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // In edit mode grouping, comment, consequence and points are locked and the stored points
        // are shown; only the details field remains editable here.
        if(mFollowUpKey != null){
            mGroupingSpinner.setEnabled(false);
            mCommentSpinner.setEnabled(false);
            mConsequenceSpinner.setEnabled(false);
            mPointsEditText.setEnabled(false);
            Logg.d(TAG,"init followUp points = "+ mFollowUp.getPointsCount());
            mPointsEditText.setText(String.valueOf(mFollowUp.getPointsCount()));

        }

        // Passing false skips the range check, so loading a value outside the limits shows no
        // alert.
        updatePointsButton(false);
    }

    /**
     * Finds the comment by matching the spinner label text against comments of the selected
     * grouping; if two comments produce the same label, the first in template order wins. Returns
     * null when nothing is selected or no label matches.
     */
    private FollowUpTemplateComment getCurrentSelectedComment() {
        Object selectedItem = mCommentSpinner.getSelectedItem();
        if (selectedItem == null) {
            return null;
        }
        String currentCommentSpinnerSelection = selectedItem.toString();
        for (FollowUpTemplateComment comment : mFollowUpTemplate.getCommentList()) {
            if(comment.getGrouping().equals(mFollowUpTemplate.getGroupingList().get(mGroupingSpinner.getSelectedItemPosition()).getGrouping())) {
                String spinnerStr = comment.getComment() + " - " + comment.getDescription();
                Logg.w(TAG, "getCurrentSelectedComment spinnerStr = " + spinnerStr + " currentCommentSpinnerSelection=" + currentCommentSpinnerSelection);
                if (spinnerStr.equals(currentCommentSpinnerSelection)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /**
     * Created lazily; set back to null on unregister, so the next register creates a new watcher.
     */
    private TextWatcher mPointTextWatcher;

    /**
     * Callers wrap programmatic setText in false/true pairs so only user edits reach the range
     * check in onTextChanged.
     */
    private void registerPointEditTextListener(boolean register) {
        if(mPointTextWatcher==null){
            mPointTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke in the points field re-runs the range check with limits
                    // enabled.
                    updatePointsButton(true);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }
        if(register) {
            mPointsEditText.addTextChangedListener(mPointTextWatcher);
        }
        else {
            mPointsEditText.removeTextChangedListener(mPointTextWatcher);
            mPointTextWatcher = null;
        }

    }

    private void updateDateDisplay(final Date date) {
        mDateText.setText(DateUtils.parseDateToDefaultFormat(date));
        mHourText.setText(DateUtils.parseDateToDefaultHourFormat(date));
    }

    /**
     * Calendar and DatePickerDialog both use zero-based months, so the values pass through
     * unchanged; hour and minute are left untouched.
     */
    private void showDateCalendarDialog() {
        if (mDateCalendar == null) {
            mDateCalendar = Calendar.getInstance();
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            mDateCalendar.set(Calendar.YEAR, year);
            mDateCalendar.set(Calendar.MONTH, month);
            mDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateDisplay(mDateCalendar.getTime());
        }, mDateCalendar.get(Calendar.YEAR), mDateCalendar.get(Calendar.MONTH),
                mDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Uses the 24-hour picker; only hour and minute change, the date stays.
     */
    private void showTimeCalendarDialog() {
        if (mDateCalendar == null) {
            mDateCalendar = Calendar.getInstance();
        }
        new TimePickerDialog(this, (view, hourOfDay, minute1) -> {
            mDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mDateCalendar.set(Calendar.MINUTE, minute1);
            updateDateDisplay(mDateCalendar.getTime());
        }, mDateCalendar.get(Calendar.HOUR_OF_DAY), mDateCalendar.get(Calendar.MINUTE),
                true).show();
    }

    /**
     * Returns false without any message when the text is not an integer, such as "" or "-" alone.
     * With checkMinMax and custom points allowed, a value outside the template range, for example
     * 7 with min -5 and max 5, shows an alert, clears the field with the watcher detached, and
     * returns false. When custom points are not allowed, no range check is done.
     */
    private boolean updatePointsButton(boolean checkMinMax) {
        int points;
        try {
            points = Integer.parseInt(mPointsEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Logg.d(TAG, "updatePointsButton checkLimits="+checkMinMax + " points="+points);
        if (mFollowUpTemplate.isAllowSetPoints() && checkMinMax
                && (points < mFollowUpTemplate.getMinPoints() || points > mFollowUpTemplate.getMaxPoints())) {
            showAlertDialog(R.string.general_error,
                    mLangUtils.getString(R.string.add_followup_points_error, mFollowUpTemplate.getMinPoints(), mFollowUpTemplate.getMaxPoints()),
                    R.string.general_ok, null);
            registerPointEditTextListener(false);
            mPointsEditText.setText("");
            registerPointEditTextListener(true);
            return false;
        }

        return true;
    }

    /**
     * Setting the adapter and then the selection; the caller's index must be within strList.
     */
    private void initSpinner(AppCompatSpinner spinner, List<String> strList, int init_value) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, strList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(init_value);
    }

    /**
     * Date and time stay fixed when editing an existing follow-up.
     */
    void onDateClick() {
        if(mFollowUpKey == null) {
            showDateCalendarDialog();
        }
    }

    void onHourClick() {
        if(mFollowUpKey == null) {
            showTimeCalendarDialog();
        }

    }

    /**
     * Negates the current value, so "3" becomes "-3"; unparseable text is treated as 0 and becomes
     * "0". The result is then range-checked, which may clear it.
     */
    void changePointsSign() {
        int points;
        try {
            points = Integer.parseInt(mPointsEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            points = 0;
        }
        mPointsEditText.setText(String.valueOf(-points));

        updatePointsButton(true);
    }

    /**
     * Validation runs in order: points must parse, then fall within range, then a comment must be
     * resolved. Each failure hides the progress dialog and stops before anything is sent.
     */
    void sendClicked() {
        showProgressDialog();
        try {
            // A non-integer points text throws here; the transaction is then cancelled and an
            // error shown.
            mDatabaseManager.executeInTransaction(() -> mFollowUp.setPointsCount(Integer.parseInt(mPointsEditText.getText().toString())));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.add_followup_note_error), R.string.general_ok,
                    null);
            mDatabaseManager.tryCancelTransaction();
            return;
        }
        // Repeats the range check because the points value may not have been checked since the
        // last edit.
        if (!updatePointsButton(true)) {
            hideProgressDialog();
            return;
        }
        final FollowUpTemplateComment selectedComment = getCurrentSelectedComment();
        if (selectedComment == null) {
            hideProgressDialog();
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok,
                    null);
            return;
        }

        // Copies the whole form into mFollowUp in one transaction. Consequence position 0 writes
        // the placeholder's consequence and key.
        mDatabaseManager.executeInTransaction(() -> {
            mFollowUp.setPointsCount(Integer.parseInt(mPointsEditText.getText().toString()));
            FollowUpTemplateGrouping grouping = mFollowUpTemplate.getGroupingList().get(mGroupingSpinner.getSelectedItemPosition());
            mFollowUp.setComment(selectedComment.getComment());
            mFollowUp.setCommentKey(selectedComment.getKey());
            mFollowUp.setConsequence(mConsequenceList.get(mConsequenceSpinner.getSelectedItemPosition()).getConsequence());
            mFollowUp.setConsequenceKey(mConsequenceList.get(mConsequenceSpinner.getSelectedItemPosition()).getKey());
            mFollowUp.setGrouping(grouping.getGrouping());
            mFollowUp.setGroupingKey(grouping.getKey());
            mFollowUp.setDetails(mDetailEditText.getText().toString());
            mFollowUp.setDate(mDateCalendar.getTime());
            mFollowUp.setHour(mDateCalendar.get(Calendar.HOUR_OF_DAY));
            mFollowUp.setMin(mDateCalendar.get(Calendar.MINUTE));
        });
        // Sending stops if the follow-up still has no date; the progress dialog is left as it is
        // on this path.
        if (mFollowUp.getDate() == null) {
            Logg.i(TAG, "Can't send follow up : date is null");
            return;
        }
        Logg.i(TAG, "send follow up data=" + mFollowUp);
        // With exactly one key, sendFollowUp receives the student key for a new follow-up or the
        // follow-up key when editing; any other list size goes through sendFollowUpList.
        if(mStudentKeyList.size()==1) {
            mNetworkManager.sendFollowUp(mFollowUpKey == null ? mStudentKeyList.get(0) : mFollowUpKey, mFollowUp,
                    new GenericNetworkCallback<NetworkGenericResponse>() {
                        @Override
                        public void onNetworkResult(NetworkGenericResponse data) {
                            hideProgressDialog();
                            // On success the activity returns RESULT_OK to its caller and closes;
                            // on error it stays open so the user can retry.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNetworkError(NetworkError error) {
                            hideProgressDialog();
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.add_followup_send_error), R.string.general_ok,
                                    null);
                        }
                    });
        }
        else {
            mNetworkManager.sendFollowUpList(mStudentKeyList, mFollowUp,
                    new GenericNetworkCallback<NetworkGenericResponse>() {
                        @Override
                        public void onNetworkResult(NetworkGenericResponse data) {
                            hideProgressDialog();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNetworkError(NetworkError error) {
                            hideProgressDialog();
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.add_followup_send_error), R.string.general_ok,
                                    null);
                        }
                    });
        }
    }

    @Override
    public void onNetworkResult(List<NetworkFollowUpTemplate> data) {
        hideProgressDialog();
        initData();
    }

    @Override
    public void onNetworkError(NetworkError error) {
        hideProgressDialog();
        handleNetworkError(error);
    }
}
