/*
 * Shows one agenda entry, found by the key passed in the launching intent, and lets the user edit
 * its memo, set or clear a reminder, write to its teachers and declare an absence. onCreate loads
 * the record from the database manager, then initViews fills every view from it and wires the
 * listeners, so all later handlers read and write the same mAgenda field. Memo and reminder
 * changes are written straight into the record inside Realm transactions, while absence
 * declarations go through the network manager. Absence types are fetched on demand into the
 * spinner, and refreshAbsenceViews recomputes the absence section after every change that affects
 * it.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.AgendaBase;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaPeriodType;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.adapter.AbsenceTypeAdapter;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Detail screen for a single agenda item; every view is bound by ButterKnife in onCreate, so no
 * bound field may be used before that call.
 */
public class AgendaDetailActivity extends BaseActivity {

    private final static String TAG = AgendaDetailActivity.class.getName();

    @BindView(R.id.time_text) TextView mTimeText;
    @BindView(R.id.period_text) TextView mPeriodText;
    @BindView(R.id.place_text) TextView mPlaceText;
    @BindView(R.id.person_text) TextView mTeacherText;
    @BindView(R.id.title_text) TextView mTitleText;
    @BindView(R.id.notification_text) TextView mNotificationText;
    @BindView(R.id.memo_text) AppCompatEditText mMemoEditText;
    @BindView(R.id.code_text) TextView mCodeText;


    @BindView(R.id.time_image) ImageView mTimeImage;
    @BindView(R.id.place_image) ImageView mPlaceImage;
    @BindView(R.id.person_image) ImageView mTeacherImage;
    @BindView(R.id.notification_image) ImageView mNotificationImage;
    @BindView(R.id.memo_image) ImageView mMemoImage;
    @BindView(R.id.code_image) ImageView mCodeImage;
    @BindView(R.id.close_image) ImageView mCloseImage;

    @BindView(R.id.person_layout) ViewGroup mPersonLayout;
    @BindView(R.id.place_layout) ViewGroup mPlaceLayout;
    @BindView(R.id.notification_layout) ViewGroup mNotificationLayout;
    @BindView(R.id.code_layout) ViewGroup mCodeLayout;

    // region ABSENCE / RETARD

    @BindView(R.id.absence_layout) ViewGroup mAbsenceLayout;
    @BindView(R.id.absence_separator) View mAbsenceSeparator;
    @BindView(R.id.absence_checkbox) WCheckBox mAbsenceCheckbox;
    @BindView(R.id.absence_text) TextView mAbsenceText;
    @BindView(R.id.absence_student_editor) WEditText mAbsenceStudentEditor;
    @BindView(R.id.absence_comment_editor) EditText mAbsenceCommentAdministrationEditor;
    @BindView(R.id.absence_image) ImageView mAbsenceImage;
    @BindView(R.id.send_button) WButton mSendAbsenceButton;
    @BindView(R.id.load_absence_type_button) WButton mLoadAbsenceTypeButton;
    @BindView(R.id.load_absence_type_text) TextView mLoadAbsenceTypeText;

    @BindView(R.id.absence_spinner) AppCompatSpinner mAbsenceSpinner;

    // endregion

    private AgendaBase mAgenda;

    /**
     * Index of the reminder option last confirmed in the dialog, used to pre-check that option
     * when the dialog reopens. It starts at -1, which leaves no option checked, and it lives only
     * as long as this activity instance: it is not derived from a reminder date already stored on
     * the agenda.
     */
    private int mReminderSelectedPosition = -1;

    // region LIFE CYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_detail_activity);
        ButterKnife.bind(this);

        // The agenda key comes from the "EXTRA_DATA" extra. The record must be loaded before
        // initViews, because nearly every line there and every later handler reads mAgenda.
        String mAgendaKey = (getIntent().getStringExtra("EXTRA_DATA"));
        mAgenda = mDatabaseManager.getAgenda(mAgendaKey);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initViews();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter un item de l'agenda");
    }

    // endregion

    // region INIT VIEW

    private void initViews() {

        // The session key picks one colour that tints every icon, the close icon and the memo
        // underline, so all items of the same session look alike.
        int color = mColorManager.findColor(mAgenda.getSessionKey());

        mTimeImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_time, color));
        mTeacherImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_person, color));
        mPlaceImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_place, color));
        mNotificationImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_notifications, color));
        mMemoImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_memo, color));
        mCodeImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_note, color));
        mCloseImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_close_white_18dp, color));

        mAbsenceImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_memo, color));

        // SRC_ATOP tints the edit text's background drawable with the session colour without
        // replacing the drawable.
        mMemoEditText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mMemoEditText.setText(mAgenda.getMemo());

        Logg.d(TAG, "agenda=" + mAgenda);

        // The code row is hidden only when both the code and the group are empty; if either one
        // has a value, the row is shown.
        if (mAgenda.getCode().isEmpty() && mAgenda.getGroup().isEmpty()) {
            mCodeLayout.setVisibility(View.GONE);
        } else {
            mCodeLayout.setVisibility(View.VISIBLE);
        }

        // Teachers see the code with the group appended, others see the code alone. For example,
        // code "MATH" and group "A" show "MATH-A" to a teacher and "MATH" to everyone else; with
        // an empty group both see "MATH".
        String group = mAgenda.getGroup().isEmpty() ? "" : "-" + mAgenda.getGroup();
        String groupedCode = Utils.getUserType() == Utils.USER_TYPE.TEACHER ? mAgenda.getCode() + group : mAgenda.getCode();
        mCodeText.setText(mLangUtils.getString(R.string.session_widget_code, groupedCode));

        // The watcher is attached after the initial setText on the memo, so filling the field does
        // not write the record back. Each later change opens a Realm transaction, stores the whole
        // current text as the memo, tracks an event and commits, which means this runs once per
        // edit rather than once per save.
        mMemoEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                Realm mRealm = DatabaseManager.getInstance().getRealm();

                mRealm.beginTransaction();
                mAgenda.setMemo(charSequence.toString());
                trackPiwikEvent("Ajouter un m\u00e9mo dans l'agenda");

                mRealm.commitTransaction();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Session types "1", "2" and "3" map to their labels. Any other value leaves the type
        // empty, so the title ends with a trailing space from the "%s %s" format.
        String type = "";

        if (mAgenda.getTypeSession().equals("1")) {
            type = mLangUtils.getString(R.string.agenda_type_session_1);
        } else if (mAgenda.getTypeSession().equals("2")) {
            type = mLangUtils.getString(R.string.agenda_type_session_2);
        } else if (mAgenda.getTypeSession().equals("3")) {
            type = mLangUtils.getString(R.string.agenda_type_session_3);
        }

        String title = mAgenda.getTitle();

        // For an agenda already marked absent, the title is prefixed with the character produced
        // by parsing the HTML entity. The FROM_HTML_MODE_LEGACY overload is only available from
        // API 24 (N), so older devices use the deprecated one-argument form.
        if (mAgenda.isAbsent()) {
            String cross;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cross = String.valueOf(Html.fromHtml("&#x274C;", Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                cross = String.valueOf(Html.fromHtml("&#x274C;"));
            }
            title = cross + " " + title;
        }

        mTitleText.setText(String.format("%s %s", title, type));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mLangUtils.getString(R.string.dialog_event_title));
        }

        // Full-day entries show only the date. Timed entries show the date together with start and
        // end times formatted by DateUtils.
        if (mAgenda.isFullDay()) {
            mTimeText.setText(mLangUtils.getString(R.string.event_dialog_time_full_day,
                                                         TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(mAgenda.getDate()))
            ));
        } else {
            mTimeText.setText(mLangUtils.getString(R.string.event_dialog_time,
                                                         TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(mAgenda.getDate())),
                                                         DateUtils.getFormattedHour(this, mAgenda.getStartHour(), mAgenda.getStartMin()),
                                                         DateUtils.getFormattedHour(this, mAgenda.getEndHour(), mAgenda.getEndMin())
            ));
        }


        // The period row disappears when there is no period number instead of showing an empty
        // label.
        if (!mAgenda.getPeriodNumber().isEmpty()) {
            mPeriodText.setText(mLangUtils.getString(R.string.agenda_period_number, mAgenda.getPeriodNumber()));
        } else {
            mPeriodText.setVisibility(View.GONE);
        }

        // The reminder row is hidden for full-day events, so reminders can only be set on timed
        // entries.
        mNotificationLayout.setVisibility(mAgenda.isFullDay() ? View.GONE : View.VISIBLE);

        // PLACES
        mPlaceText.setText(mAgenda.getPlaceListAsString());

        // TEACHERS
        mTeacherText.setText(mAgenda.getTeacherListAsString());
        // Tapping the teacher names opens the message composer only if e-mail or send-message is
        // both enabled for the currently selected user and allowed by NavigationManager. Each
        // teacher is copied into an InboxReceiver carrying its id and name, and the resulting list
        // is passed as a parcelable extra.
        mTeacherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((NavigationManager.enabledForUser(Constants.FEATURE.EMAILS, UserHelper.getSelectedUserKey())
                        && NavigationManager.allowed(AgendaDetailActivity.this, Constants.FEATURE.EMAILS))
                        || (NavigationManager.enabledForUser(Constants.FEATURE.SEND_MESSAGE, UserHelper.getSelectedUserKey())
                        && NavigationManager.allowed(AgendaDetailActivity.this, Constants.FEATURE.SEND_MESSAGE))) {

                    Intent intent = new Intent(AgendaDetailActivity.this, WriteMessageActivity.class);
                    ArrayList<InboxReceiver> inboxReceivers = new ArrayList<>();

                    for (Teacher teacher : mAgenda.getTeacherList()) {
                        InboxReceiver inboxReceiver = new InboxReceiver();
                        inboxReceiver.setId(teacher.getId());
                        inboxReceiver.setName(teacher.getName());
                        inboxReceivers.add(inboxReceiver);
                    }

                    intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", inboxReceivers);
                    startActivity(intent);
                }
            }
        });

        // The teacher text set just above from getTeacherListAsString is overwritten here. With
        // several teachers, the names are joined with ", " and no separator after the last one;
        // for three teachers A, B and C the counter reaches 0, 1 and 2, and the comma is skipped
        // when count is 2, giving "A, B, C". A single teacher shows that teacher's name alone. An
        // empty list keeps the earlier text.
        if (mAgenda.getTeacherList().size() > 1) {

            StringBuilder sb = new StringBuilder();
            int count = 0;
            int teacherSize = mAgenda.getTeacherList().size();

            for (Teacher teacher : mAgenda.getTeacherList()) {

                sb.append(teacher.getName());

                if (count < teacherSize - 1) {
                    sb.append(", ");
                }

                count++;
            }

            mTeacherText.setText(sb.toString());

        } else if (!mAgenda.getTeacherList().isEmpty()) {
            mTeacherText.setText(mAgenda.getTeacherList().get(0).getName());
        }

        // The place and teacher rows are shown only when their lists are non-null and non-empty.
        mPlaceLayout.setVisibility(mAgenda.getPlaceList() != null && !mAgenda.getPlaceList().isEmpty() ? View.VISIBLE : View.GONE);
        mPersonLayout.setVisibility(mAgenda.getTeacherList() != null && !mAgenda.getTeacherList().isEmpty() ? View.VISIBLE : View.GONE);

        // Sets the reminder label and close icon from any reminder date already stored on the
        // agenda.
        refreshReminder();

        // region LISTENERS

        mPersonLayout.setOnClickListener(view -> {

            // is addressing message allowed ?
            if ((NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EMAILS) && NavigationManager.allowed(this, Constants.FEATURE.EMAILS))
                    || (NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SEND_MESSAGE) && NavigationManager.allowed(this, Constants.FEATURE.SEND_MESSAGE))) {

                // Same composer launch as the teacher text handler. Here the feature check uses
                // enabledForAtLeastOneUser instead of the selected user, so the two tap targets
                // can differ in when they open the composer.
                Intent intent = new Intent(this, WriteMessageActivity.class);
                ArrayList<InboxReceiver> inboxReceivers = new ArrayList<>();

                for (Teacher teacher : mAgenda.getTeacherList()) {
                    InboxReceiver inboxReceiver = new InboxReceiver();
                    inboxReceiver.setId(teacher.getId());
                    inboxReceiver.setName(teacher.getName());
                    inboxReceivers.add(inboxReceiver);
                }

                intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", inboxReceivers);
                startActivity(intent);
            }
        });


        // The six options are matched by index to the cases in saveReminder, from 0 to 5. Because
        // the item listener is null, the checked option is read from the dialog's list view only
        // when OK is pressed.
        mNotificationLayout.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setSingleChoiceItems(new String[]{ mLangUtils.getString(R.string.reminder_time_1),
                                                    mLangUtils.getString(R.string.reminder_time_2),
                                                    mLangUtils.getString(R.string.reminder_time_3),
                                                    mLangUtils.getString(R.string.reminder_time_4),
                                                    mLangUtils.getString(R.string.reminder_time_5),
                                                    mLangUtils.getString(R.string.reminder_time_6) }, mReminderSelectedPosition, null)
                .setPositiveButton(R.string.general_ok, (dialog, which) -> {
                    dialog.dismiss();
                    // The checked position is stored in the field so the next dialog opens on it,
                    // and it is also passed to saveReminder. If nothing is checked, the list view
                    // reports -1, which saveReminder treats as clearing the reminder.
                    saveReminder(mReminderSelectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition());
                    refreshReminder();
                })
                .show());

        // The close icon removes the stored reminder date and resets the label. It does not reset
        // mReminderSelectedPosition, so the dialog still pre-checks the last confirmed option.
        mCloseImage.setOnClickListener(view -> {
            saveReminder(-1);
            refreshReminder();
        });

        // endregion

        // region ABSENCE / RETARD

        boolean canUserReportAbsence = Prefs.getBoolean("PREF_USER_CAN_REPORT_ABSENCE", false) && mAgenda.isComposeAbsenceEnabled();

        // The absence section appears when the preference allows reporting and this agenda accepts
        // absence reports, or when the agenda is already marked absent. In the second case it is
        // read-only unless compose is enabled. Otherwise the section and its separator are hidden.
        if (canUserReportAbsence || mAgenda.isAbsent()) {

            mSendAbsenceButton.setBackgroundColor(ColorManager.getPrimaryColor());

            // Every absence input is tied to isComposeAbsenceEnabled. When it is false, the
            // checkbox is hidden and both editors cannot be edited, focused or clicked, so an
            // existing absence is shown without being editable.
            mAbsenceCheckbox.setVisibility(mAgenda.isComposeAbsenceEnabled() ? View.VISIBLE : View.GONE);

            mAbsenceStudentEditor.setEnabled(mAgenda.isComposeAbsenceEnabled());
            mAbsenceStudentEditor.setFocusable(mAgenda.isComposeAbsenceEnabled());
            mAbsenceStudentEditor.setClickable(mAgenda.isComposeAbsenceEnabled());
            mAbsenceStudentEditor.setLongClickable(mAgenda.isComposeAbsenceEnabled());

            mAbsenceCommentAdministrationEditor.setEnabled(mAgenda.isComposeAbsenceEnabled());
            mAbsenceCommentAdministrationEditor.setFocusable(mAgenda.isComposeAbsenceEnabled());
            mAbsenceCommentAdministrationEditor.setClickable(mAgenda.isComposeAbsenceEnabled());
            mAbsenceCommentAdministrationEditor.setLongClickable(mAgenda.isComposeAbsenceEnabled());

            mAbsenceStudentEditor.setText(mAgenda.getAbsenceNoteStudent());
            mAbsenceCommentAdministrationEditor.setText(mAgenda.getAbsenceNoteAdministration());

            mAbsenceStudentEditor.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    refreshAbsenceViews();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The label reads as a teacher-reported absence when the agenda is already absent, and
            // as a declaration prompt otherwise.
            mAbsenceText.setText(mLangUtils.getString(mAgenda.isAbsent() ? R.string.agenda_absence_teacher : R.string.agenda_absence_declare));
            mAbsenceText.setVisibility(mAgenda.isComposeAbsenceEnabled() || mAgenda.isAbsent() ? View.VISIBLE : View.GONE);

            mAbsenceImage.setVisibility(mAgenda.isComposeAbsenceEnabled() || mAgenda.isAbsent() ? View.VISIBLE : View.GONE);
            // The load button shows the stored absence type title when one exists. Otherwise it
            // shows a generic "select" label until types are fetched.
            mLoadAbsenceTypeButton.setText(mAgenda.getTypePeriodTitle() != null && !mAgenda.getTypePeriodTitle().isEmpty() ? mAgenda.getTypePeriodTitle() : mLangUtils.getString(R.string.general_select));

            mLoadAbsenceTypeText.setText(mAgenda.getTypePeriodTitle());

            // Sets the initial state before the listeners below are attached. setChecked at the
            // end only fires the checkbox listener when the value actually changes, so without
            // this call an agenda that is not absent would never be refreshed.
            refreshAbsenceViews();

            mAbsenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshAbsenceViews();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    refreshAbsenceViews();
                }
            });

            mAbsenceCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> refreshAbsenceViews());

            // Checking the box after its listener is attached makes an already-absent agenda go
            // through refreshAbsenceViews with isAbsent true.
            mAbsenceCheckbox.setChecked(mAgenda.isAbsent());

        } else {
            mAbsenceLayout.setVisibility(View.GONE);
            mAbsenceSeparator.setVisibility(View.GONE);
        }

        // endregion
    }

    // endregion

    private void refreshAbsenceViews() {

        // The checkbox state, not the stored agenda flag, drives the editable parts, so the user's
        // pending choice decides what is visible.
        boolean isAbsent = mAbsenceCheckbox.isChecked();

        String selectedTypeKey = "";

        // The spinner has no adapter until absence types have been fetched, so in that case the
        // selected key stays empty.
        if (mAbsenceSpinner.getAdapter() != null) {
            // periods are not null (this may happen if first time absence tapped)

            NetworkAgendaPeriodType absenceTypePeriod = ((AbsenceTypeAdapter) mAbsenceSpinner.getAdapter()).getItem(mAbsenceSpinner.getSelectedItemPosition());

            if (absenceTypePeriod != null) {
                selectedTypeKey = absenceTypePeriod.getKey();
            }
        }

        // Sending is always allowed when the box is unchecked. When it is checked, the student
        // note must be non-empty and there must be either a type selected in the spinner or a type
        // title already stored on the agenda. For example, checked with a note and no adapter but
        // a stored title enables the button; checked with an empty note disables it.
        mSendAbsenceButton.setEnabled(!isAbsent ||
                                              (!mAbsenceStudentEditor.getText().toString().isEmpty()
                                                       && (!selectedTypeKey.isEmpty() || !(mAgenda.getTypePeriodTitle().isEmpty()))));

        mSendAbsenceButton.setVisibility(mAgenda.isComposeAbsenceEnabled() ? View.VISIBLE : View.GONE);
        // The student note is shown while the box is checked. It is also shown for a stored
        // absence when the checkbox is hidden, which lets a read-only note remain visible.
        mAbsenceStudentEditor.setVisibility(isAbsent || (mAgenda.isAbsent() && mAbsenceCheckbox.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
        // The administration comment is shown only to teachers, and only while the box is checked.
        mAbsenceCommentAdministrationEditor.setVisibility(isAbsent && Utils.getUserType() == Utils.USER_TYPE.TEACHER ? View.VISIBLE : View.GONE);

        // The spinner is shown only after types have loaded into a non-empty adapter. The load
        // button's rule below reads the spinner's visibility, so the spinner must be updated
        // first; the button then appears exactly when the spinner is hidden during an editable,
        // checked declaration.
        mAbsenceSpinner.setVisibility(mAgenda.isComposeAbsenceEnabled() && isAbsent
                                              && mAbsenceSpinner.getAdapter() != null && mAbsenceSpinner.getAdapter().getCount() > 0
                                              ? View.VISIBLE : View.GONE);

        mLoadAbsenceTypeButton.setVisibility(mAgenda.isComposeAbsenceEnabled() && isAbsent && mAbsenceSpinner.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // The read-only type text is for a stored absence that cannot be edited.
        mLoadAbsenceTypeText.setVisibility(!mAgenda.isComposeAbsenceEnabled() && mAgenda.isAbsent() ? View.VISIBLE : View.GONE);

        // The background colour follows the enabled state set above: primary colour when enabled,
        // dark grey when disabled.
        mSendAbsenceButton.setBackgroundColor(mSendAbsenceButton.isEnabled() ? ColorManager.getPrimaryColor() : getResources().getColor(R.color.dark_grey));
    }

    // region SEND AGENDA ABSENCE

    @OnClick(R.id.send_button)
    public void sendAgendaAbsence() {

        showProgressDialog();

        // The type key is read the same way as in refreshAbsenceViews, and stays empty when types
        // were never loaded. In that case the request relies on the type already stored on the
        // agenda, which is what enabled the button.
        String selectedTypeKey = "";

        if (mAbsenceSpinner.getAdapter() != null) {
            // periods are not null (this may happen if first time absence tapped)

            NetworkAgendaPeriodType absenceTypePeriod = ((AbsenceTypeAdapter) mAbsenceSpinner.getAdapter()).getItem(mAbsenceSpinner.getSelectedItemPosition());

            if (absenceTypePeriod != null) {
                selectedTypeKey = absenceTypePeriod.getKey();
            }
        }

        Logg.w(TAG, "agendaKey=" + mAgenda.getId() + " isAbsent=" + mAbsenceCheckbox.isChecked()
                + " periodKey=" + selectedTypeKey + " note=" + mAbsenceStudentEditor.getText()
                + " comment=" + mAbsenceCommentAdministrationEditor.getText().toString());

        // Sends the agenda id, the checkbox state, the type key and both notes. The progress
        // dialog shown above is hidden in both callbacks.
        mNetworkManager.sendAgendaAbsence(mAgenda.getId(), mAbsenceCheckbox.isChecked(), selectedTypeKey,
                                                mAbsenceStudentEditor.getText().toString(),
                                                mAbsenceCommentAdministrationEditor.getText().toString(),
                                                new GenericCallback() {

                                                    @Override
                                                    public void onSuccess() {

                                                        trackPiwikEvent("D\u00e9clarer une absence");

                                                        hideProgressDialog();
                                                        showAlertDialog(R.string.agenda_absence_declare,
                                                                              mLangUtils.getString(R.string.general_success),
                                                                              R.string.general_ok,
                                                                              null);
                                                        // RESULT_OK is set only on success, so the launching
                                                        // screen can tell whether anything was sent.
                                                        setResult(RESULT_OK);
                                                    }

                                                    @Override
                                                    public void onError() {

                                                        hideProgressDialog();

                                                        // The error message depends on connectivity at the
                                                        // moment the callback runs: a generic error when a
                                                        // network is available, a no-internet message
                                                        // otherwise.
                                                        if (NetworkManager.isNetworkAvailable(getApplicationContext())) {
                                                            showAlertDialog(R.string.general_error,
                                                                                  mLangUtils.getString(R.string.general_error_occurred),
                                                                                  R.string.general_ok,
                                                                                  null);
                                                        } else {
                                                            showAlertDialog(R.string.general_error,
                                                                                  mLangUtils.getString(R.string.general_no_internet),
                                                                                  R.string.general_ok,
                                                                                  null);
                                                        }
                                                    }
                                                });
    }

    // endregion

    // region LOAD ABSENCE TYPE

    @OnClick(R.id.load_absence_type_button)
    public void onLoadAbsenceTypeButtonClicked() {

        showProgressDialog();

        // Absence types are fetched for this agenda's session. On success the load button is
        // hidden and the spinner gets a new adapter built from the returned list.
        mNetworkManager.getAgendaPeriodTypes(mAgenda.getSessionKey(), new GenericNetworkCallback<List<NetworkAgendaPeriodType>>() {

            @Override
            public void onNetworkResult(final List<NetworkAgendaPeriodType> periods) {

                hideProgressDialog();
                mLoadAbsenceTypeButton.setVisibility(View.GONE);

                final AbsenceTypeAdapter adapter = new AbsenceTypeAdapter(getApplicationContext(), periods);
                mAbsenceSpinner.setAdapter(adapter);

                // For an agenda already marked absent, the spinner is moved to the type whose key
                // matches the stored type key. If nothing matches, the spinner keeps its default
                // selection.
                if (mAgenda.isAbsent()) {

                    int count = 0;
                    for (NetworkAgendaPeriodType period : periods) {
                        if (period.getKey().equals(mAgenda.getTypePeriodKey())) {
                            mAbsenceSpinner.setSelection(count);
                            break;
                        }
                        count++;
                    }
                }

                // The spinner is shown here directly. Later calls to refreshAbsenceViews recompute
                // its visibility from the checkbox and the adapter count.
                mAbsenceSpinner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetworkError(NetworkError networkError) {

                hideProgressDialog();

                if (NetworkManager.isNetworkAvailable(getApplicationContext())) {
                    showAlertDialog(R.string.general_error,
                                          mLangUtils.getString(R.string.general_error_occurred),
                                          R.string.general_ok,
                                          null);
                } else {
                    showAlertDialog(R.string.general_error,
                                          mLangUtils.getString(R.string.general_no_internet),
                                          R.string.general_ok,
                                          null);
                }
            }
        });
    }

    // endregion

    private void saveReminder(int which) {

        // Reminder changes are written inside Realm transactions on the shared instance.
        Realm mRealm = DatabaseManager.getInstance().getRealm();

        // -1 clears the stored reminder date only.
        if (which == -1) {
            mRealm.beginTransaction();
            mAgenda.setReminderDate(null);
            mRealm.commitTransaction();
        } else {

            trackPiwikEvent("Ajouter un rappel dans l'agenda");
            // The alarm starts at the event's date with its start hour and minute, and seconds and
            // milliseconds set to zero, before the chosen offset is subtracted.
            Calendar alarmCalendar = Calendar.getInstance();
            alarmCalendar.setTime(mAgenda.getDate());
            alarmCalendar.set(Calendar.MINUTE, mAgenda.getStartMin());
            alarmCalendar.set(Calendar.HOUR_OF_DAY, mAgenda.getStartHour());
            alarmCalendar.set(Calendar.SECOND, 0);
            alarmCalendar.set(Calendar.MILLISECOND, 0);

            // Each index moves the alarm back by one fixed amount: 15 minutes, 30 minutes, 1 hour,
            // 4 hours, 1 day or 1 week. For an event at 10:00, index 2 gives 09:00 the same day
            // and index 4 gives 10:00 the day before. An index outside 0 to 5, other than -1,
            // leaves the alarm at the start time.
            switch (which) {
                case 0:
                    alarmCalendar.add(Calendar.MINUTE, -15);
                    break;
                case 1:
                    alarmCalendar.add(Calendar.MINUTE, -30);
                    break;
                case 2:
                    alarmCalendar.add(Calendar.HOUR, -1);
                    break;
                case 3:
                    alarmCalendar.add(Calendar.HOUR, -4);
                    break;
                case 4:
                    alarmCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    break;
                case 5:
                    alarmCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    break;
            }

            // The computed time is handed to Utils.setAlarm and then stored on the agenda, so
            // refreshReminder can show it.
            Utils.setAlarm(alarmCalendar);

            mRealm.beginTransaction();
            mAgenda.setReminderDate(alarmCalendar.getTime());
            mRealm.commitTransaction();
        }
    }

    /**
     * With no stored date, the label invites the user to add a reminder and the close icon is
     * hidden. Otherwise the label shows the formatted reminder time and the close icon appears so
     * the reminder can be cleared.
     */
    private void refreshReminder() {

        if (mAgenda.getReminderDate() == null) {
            mNotificationText.setText(mLangUtils.getString(R.string.edit_event_add_notification));
            mCloseImage.setVisibility(View.GONE);
        } else {
            mNotificationText.setText(DateUtils.formatDateReminderFormat(mAgenda.getReminderDate()));
            mCloseImage.setVisibility(View.VISIBLE);
        }
    }
}
