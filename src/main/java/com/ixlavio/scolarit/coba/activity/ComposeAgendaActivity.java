/*
 * Lets the user create or edit an agenda entry of the NOTE, TASK or RDV kind, chosen by an intent
 * extra, then send it to the server or delete it. onCreate reads the kind, an optional update key
 * and an optional network item, and loads the stored agenda for that key. initView then fills
 * every field from that item or from the current time, and hides the rows the kind does not use.
 * The date and time fields open picker dialogs that share one Calendar. The send and delete menu
 * items both go through the network manager and close the activity with RESULT_OK on success.
 */
package com.ixlavio.scolarit.coba.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaItem;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComposeAgendaActivity extends BaseActivity {
    private static final String TAG = AgendaFragment.class.getName();

    /**
     * Shared by every date and time picker this activity sets up. Each tap reseeds it from the
     * tapped field's text when that text is non-empty; otherwise the dialog opens on whatever the
     * last pick or the creation time left here.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Update key from the intent. It is passed unchanged to sendAgendaItem, and a null or empty
     * key skips loading a stored agenda.
     */
    private String mUpdateKey;
    /**
     * Set only when the update key is non-empty. Deletion sends this object, and the delete menu
     * item depends on it being present and deletable.
     */
    private Agenda mAgenda;
    /**
     * Item being edited. When it is null, every field starts from the current time instead of the
     * item's values.
     */
    private NetworkAgendaItem mAgendaItem;

    @BindView(R.id.desciption_label) TextView mDescriptionLabel;
    @BindView(R.id.desciption_text) EditText mDescriptionText;
    @BindView(R.id.note_label) TextView mNoteLabel;
    @BindView(R.id.note_text) EditText mNoteText;
    @BindView(R.id.location_label) TextView mLocationLabel;
    @BindView(R.id.location_text) EditText mLocationText;
    @BindView(R.id.date_label) TextView mDateLabel;
    @BindView(R.id.date_text) EditText mDateText;
    @BindView(R.id.date_start_label) TextView mDateStartLabel;
    @BindView(R.id.date_start_text) EditText mDateStartText;
    @BindView(R.id.time_start_label) TextView mTimeStartLabel;
    @BindView(R.id.time_start_text) EditText mTimeStartText;
    @BindView(R.id.date_end_label) TextView mDateEndLabel;
    @BindView(R.id.date_end_text) EditText mDateEndText;
    @BindView(R.id.time_end_label) TextView mTimeEndLabel;
    @BindView(R.id.time_end_text) EditText mTimeEndText;
    @BindView(R.id.duration_label) TextView mDurationLabel;
    @BindView(R.id.duration_checkbox) CheckBox mDurationCheckbox;
    @BindView(R.id.status_label) TextView mStatusLabel;
    @BindView(R.id.status_spinner) Spinner mStatusSpinner;
    @BindView(R.id.remind_label) TextView mRemindLabel;
    @BindView(R.id.remind_checkbox) CheckBox mRemindCheckbox;
    @BindView(R.id.note) ViewGroup mNote;
    @BindView(R.id.location) ViewGroup mLocation;
    @BindView(R.id.date) ViewGroup mDate;
    @BindView(R.id.time_start) ViewGroup mTimeStart;
    @BindView(R.id.time_end) ViewGroup mTimeEnd;
    @BindView(R.id.date_start) ViewGroup mDateStart;
    @BindView(R.id.date_end) ViewGroup mDateEnd;
    @BindView(R.id.duration) ViewGroup mDuration;
    @BindView(R.id.status) ViewGroup mStatus;
    @BindView(R.id.remaind) ViewGroup mRemind;

    /**
     * Decides which rows initView shows and which validation branch sendToServer applies.
     */
    private Constants.COMPOSE_AGENDA mAgendaComposeType;

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_agenda);
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        final String tmpAgendaComposeType = intent.getStringExtra("EXTRA_AGENDA_COMPOSE_TYPE");
        mUpdateKey = intent.getStringExtra("EXTRA_AGENDA_COMPOSE_KEY");
        mAgendaItem = (NetworkAgendaItem) intent.getSerializableExtra("EXTRA_AGENDA_COMPOSE_AGENDA_ITEM");
        // Enum.valueOf throws if the extra is missing or names no constant, so callers must always
        // pass a valid kind name.
        mAgendaComposeType = Constants.COMPOSE_AGENDA.valueOf(tmpAgendaComposeType);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A stored agenda is only looked up for a real key, which leaves mAgenda null for new
        // entries and so keeps the delete item hidden.
        if (null != mUpdateKey && ! mUpdateKey.isEmpty()) {
            mAgenda = mDatabaseManager.getAgenda(mUpdateKey);
        }

        initView();
    }

    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // The start values are taken before the hour is added, so end date and hour move together.
        // If it is 14:20 now, start shows 14:20 and end 15:20.
        Date dateHourStart = calendar.getTime();

        // The default end hour is one hour after now
        calendar.add(Calendar.HOUR, 1);
        // Because the hour is added to the full calendar, the end date can also change: at 23:30
        // both end fields show the next day, at 00:30.
        Date dateEnd = calendar.getTime();
        Date dateHourEnd = calendar.getTime();

        // Item values replace all the time-based defaults, including the end date and end hour
        // computed above.
        if (mAgendaItem != null){
            date = DateUtils.parseWebserviceDate(mAgendaItem.getBeginDate());
            dateEnd = DateUtils.parseWebserviceDate(mAgendaItem.getEndDate());
            dateHourStart = DateUtils.parseWebserviceHourMin(mAgendaItem.getBeginHour());
            dateHourEnd = DateUtils.parseWebserviceHourMin(mAgendaItem.getEndHour());

            mDescriptionText.setText(mAgendaItem.getDesc());
            mNoteText.setText(mAgendaItem.getContent());
            mLocationText.setText(mAgendaItem.getPlace());
            mDurationCheckbox.setChecked(mAgendaItem.isAllDay());
            mRemindCheckbox.setChecked(mAgendaItem.isReminder());
        }

        // This is registered after the checkbox is seeded from the item, so the seeded state is
        // applied to row visibility right after registration; later taps go through the listener.
        mDurationCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTimeStart.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                mTimeEnd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // The listener did not exist when the checkbox was seeded, so the same visibility rule is
        // applied once here by hand.
        mTimeStart.setVisibility(mDurationCheckbox.isChecked() ? View.GONE : View.VISIBLE);
        mTimeEnd.setVisibility(mDurationCheckbox.isChecked() ? View.GONE : View.VISIBLE);

        // The single date field and the start date field get the same value, so whichever one the
        // kind shows starts on the begin date.
        mDateText.setText(DateUtils.parseDateToDefaultFormat(date));
        mDateStartText.setText(DateUtils.parseDateToDefaultFormat(date));
        mDateEndText.setText(DateUtils.parseDateToDefaultFormat(dateEnd));
        mTimeStartText.setText(DateUtils.parseDateToDefaultHourFormat(dateHourStart));
        mTimeEndText.setText(DateUtils.parseDateToDefaultHourFormat(dateHourEnd));

        // NOTE keeps only description, note, the single date and the reminder. Hidden fields keep
        // their defaults and are still read by sendToServer.
        if (mAgendaComposeType == Constants.COMPOSE_AGENDA.NOTE){
            trackPiwikEvent("Ajouter une note dans l'agenda");
            mLocation.setVisibility(View.GONE);
            mDuration.setVisibility(View.GONE);
            mDateStart.setVisibility(View.GONE);
            mTimeStart.setVisibility(View.GONE);
            mDateEnd.setVisibility(View.GONE);
            mTimeEnd.setVisibility(View.GONE);
            mStatus.setVisibility(View.GONE);

            mDateLabel.setText(mLangUtils.getString(R.string.agenda_compose_date));
            datePicker(mDateText);

            if (getSupportActionBar() != null){
                getSupportActionBar().setTitle(mLangUtils.getString(R.string.agenda_compose_note));
            }
        }
        else if (mAgendaComposeType == Constants.COMPOSE_AGENDA.TASK){
            // TASK hides the time rows whatever the checkbox says. Since the duration row is
            // hidden too, the all-day listener cannot bring them back.
            trackPiwikEvent("Ajouter une tâche dans l'agenda");
            mLocation.setVisibility(View.GONE);
            mDuration.setVisibility(View.GONE);
            mDate.setVisibility(View.GONE);
            mTimeStart.setVisibility(View.GONE);
            mTimeEnd.setVisibility(View.GONE);

            mDateStartLabel.setText(mLangUtils.getString(R.string.agenda_compose_begin_date));
            mDateEndLabel.setText(mLangUtils.getString(R.string.agenda_compose_end_date));
            mStatusLabel.setText(mLangUtils.getString(R.string.agenda_compose_status));
            List<String> listStatus = new ArrayList<>();
            listStatus.add(mLangUtils.getString(R.string.agenda_compose_status_1));
            listStatus.add(mLangUtils.getString(R.string.agenda_compose_status_2));
            listStatus.add(mLangUtils.getString(R.string.agenda_compose_status_3));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ComposeAgendaActivity.this, android.R.layout.simple_spinner_dropdown_item, listStatus);
            mStatusSpinner.setAdapter(adapter);
            if (mAgendaItem != null){
                Logg.i(TAG, "mAgendaItem.getStatus()=" + mAgendaItem.getStatus());
                if (mAgendaItem.getStatus() != null && ! mAgendaItem.getStatus().isEmpty()){
                    // Status text is a 1-based number while spinner positions are 0-based, so "3"
                    // selects position 2.
                    int  statusInt = Integer.parseInt(mAgendaItem.getStatus());
                    Logg.w(TAG, "statusInt=" + statusInt);
                    // A status of 0 or below leaves the spinner on its default first entry.
                    if (statusInt > 0){
                        mStatusSpinner.setSelection(statusInt -1);
                    }
                }
            }

            datePicker(mDateStartText);
            datePicker(mDateEndText);

            if (getSupportActionBar() != null){
                getSupportActionBar().setTitle(mLangUtils.getString(R.string.agenda_compose_task));
            }
        }
        else {
            // Any kind other than NOTE or TASK is laid out this way, with location, all-day, and
            // start and end dates and hours.
            trackPiwikEvent("Ajouter un rdv dans l'agenda");
            mDate.setVisibility(View.GONE);
            mStatus.setVisibility(View.GONE);

            mLocationLabel.setText(mLangUtils.getString(R.string.agenda_compose_place));
            mDurationLabel.setText(mLangUtils.getString(R.string.agenda_compose_all_day));
            mDateStartLabel.setText(mLangUtils.getString(R.string.agenda_compose_begin_date));
            mTimeStartLabel.setText(mLangUtils.getString(R.string.agenda_compose_begin_hour));
            mDateEndLabel.setText(mLangUtils.getString(R.string.agenda_compose_end_date));
            mTimeEndLabel.setText(mLangUtils.getString(R.string.agenda_compose_end_hour));

            datePicker(mDateStartText);
            timePicker(mTimeStartText);
            datePicker(mDateEndText);
            timePicker(mTimeEndText);

            if (getSupportActionBar() != null){
                getSupportActionBar().setTitle(mLangUtils.getString(R.string.agenda_compose_event));
            }
        }

        mDescriptionLabel.setText(mLangUtils.getString(R.string.agenda_compose_description));
        mNoteLabel.setText(mLangUtils.getString(R.string.agenda_compose_note_label));
        mRemindLabel.setText(mLangUtils.getString(R.string.agenda_compose_remind));
    }

    /**
     * Makes a tap on the field open a date dialog. The chosen day, month and year are written into
     * the shared calendar, and the field is refilled in the default date format. The hour and
     * minute in the calendar are kept.
     */
    private void datePicker(final EditText editText){
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Calendar.MONTH is 0-based, the same as the dialog's monthOfYear, so no
                // conversion is needed.
                myCalendar.set(Calendar.DATE, dayOfMonth);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.YEAR, year);

                editText.setText(DateUtils.parseDateToDefaultFormat(myCalendar.getTime()));
            }
        };

        editText.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                // Parsing the displayed text first makes the dialog open on the date already in
                // the field rather than on the last value picked in another field.
                if (!editText.getText().toString().isEmpty()){
                    Date currentDate = DateUtils.parseDate(editText.getText().toString());
                    myCalendar.setTime(currentDate);
                }
                new DatePickerDialog(ComposeAgendaActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Same pattern as datePicker, but for hour and minute, parsed from and written back in the
     * default hour format.
     */
    private void timePicker(final EditText editText){
        final TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
                // Only the time of day changes. The calendar's date part stays as the last date
                // pick or parse left it, and only the hour and minute are displayed.
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);

                editText.setText(DateUtils.parseDateToDefaultHourFormat(myCalendar.getTime()));
            }
        };

        editText.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view) {
                if (!editText.getText().toString().isEmpty()){
                    Date currentDate = DateUtils.parseHourMinString(editText.getText().toString());
                    myCalendar.setTime(currentDate);
                }
                // The last argument requests a 24-hour dialog, matching the HOUR_OF_DAY value
                // passed in.
                new TimePickerDialog(ComposeAgendaActivity.this, time, myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu){
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The delete item is shown only when editing an existing item whose stored agenda allows
        // deletion. Otherwise it keeps the visibility set by the menu resource.
        if (null == mAgendaItem || null == mAgenda || ! mAgenda.isCanDelete()){
            // Do nothing. Simply do not show the delete button.
        }
        else {
            menu.findItem(R.id.delete).setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // The send and delete ids are checked separately, and neither check stops the superclass
        // call below from running.
        if (id == R.id.send) {
            sendToServer();
        }

        if (id == R.id.delete) {
            performDelete();
        }

        // The superclass result is returned for every item, including send and delete.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation first. Only the OK button starts the network delete, while cancel
     * passes no listener and just closes the dialog.
     */
    private void performDelete() {
        showAlertDialog(
            R.string.general_delete,
            mLangUtils.getString(R.string.agenda_delete_confirmation),
            R.string.general_ok,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    showProgressDialog();
                    // The stored agenda, not the network item, identifies what is deleted.
                    // onPrepareOptionsMenu only shows this action when mAgenda is non-null.
                    mNetworkManager.deleteAgendaItem(mAgenda, new GenericCallback() {

                        @Override
                        public void onSuccess() {
                            hideProgressDialog();
                            Intent returnIntent = new Intent();
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }

                        @Override
                        public void onError() {
                            hideProgressDialog();

                            // The error text depends on whether a network is available at the
                            // moment of failure. In both cases the activity stays open so the user
                            // can retry.
                            if (NetworkManager.isNetworkAvailable(getApplicationContext())) {
                                showAlertDialog(
                                    R.string.general_error,
                                    mLangUtils.getString(R.string.general_error_occurred),
                                    R.string.general_ok,
                                    null);
                            }
                            else {
                                showAlertDialog(
                                    R.string.general_error,
                                    mLangUtils.getString(R.string.general_no_internet),
                                    R.string.general_ok,
                                    null);
                            }
                        }
                    });
                }
            },
            R.string.general_cancel,
            null
        );
    }

    /**
     * Reads every field, including those hidden for the current kind, and checks the fields the
     * kind requires along with the order of start and end. It shows an error dialog on failure and
     * sends the entry otherwise.
     */
    private void sendToServer(){
        String desc = mDescriptionText.getText().toString();
        String note = mNoteText.getText().toString();
        String location = mLocationText.getText().toString();
        // Separators are stripped so the values match the compact form the webservice parsers
        // read. For example, an hour shown as 14:20 becomes 1420.
        String date = mDateText.getText().toString().replace("/","");
        String dateStart = mDateStartText.getText().toString().replace("/","");
        String dateEnd = mDateEndText.getText().toString().replace("/","");
        String hourStart = mTimeStartText.getText().toString().replace(":","");
        String hourEnd = mTimeEndText.getText().toString().replace(":","");
        boolean isAllDay = mDurationCheckbox.isChecked();
        boolean isRemind = mRemindCheckbox.isChecked();
        String statusTxt = "";
        // Status stays 0 when the spinner has no adapter, which is the case for every kind except
        // TASK.
        int status = 0;
        // The status number is recovered by matching the selected label against the same three
        // strings used to fill the spinner, giving 1, 2 or 3.
        if (mStatusSpinner.getSelectedItem() != null){
            statusTxt = mStatusSpinner.getSelectedItem().toString();
            if (statusTxt.equals(mLangUtils.getString(R.string.agenda_compose_status_1))){
                status = 1;
            }
            else if (statusTxt.equals(mLangUtils.getString(R.string.agenda_compose_status_2))){
                status = 2;
            }
            else if (statusTxt.equals(mLangUtils.getString(R.string.agenda_compose_status_3))){
                status = 3;
            }
        }

        // If the kind matches none of the three checks below, or a required field is empty, this
        // stays false and the generic form error is shown.
        boolean validation = false;
        Date currentDate = null;
        if (mAgendaComposeType == Constants.COMPOSE_AGENDA.NOTE){
            // NOTE needs only a description and its single date. Its hidden end date and hours
            // keep the defaults from initView and are still sent.
            if (!desc.isEmpty() && !date.isEmpty()){
                validation = true;
            }
        }
        else if (mAgendaComposeType == Constants.COMPOSE_AGENDA.TASK){
            if (!desc.isEmpty() && !statusTxt.isEmpty() && !dateStart.isEmpty() && !dateEnd.isEmpty()){
                currentDate = DateUtils.parseWebserviceDate(dateStart);
                Date currentDateEnd = DateUtils.parseWebserviceDate(dateEnd.replace("/",""));
                // A start date that fails to parse skips the order check. Only a start strictly
                // after the end is rejected, so equal dates pass.
                if (currentDate == null || !currentDate.after(currentDateEnd)){
                    validation = true;
                    // The date argument sent to the server carries the start date for TASK and
                    // RDV, because their single date field is hidden.
                    date = dateStart;
                }
                else {
                    showAlertDialog(
                        R.string.general_error,
                        mLangUtils.getString(R.string.agenda_compose_error_date),
                        R.string.general_cancel,
                        null
                    );
                    // Returning here keeps the generic form error below from appearing on top of
                    // the date error.
                    return;
                }
            }
        }
        else if (mAgendaComposeType == Constants.COMPOSE_AGENDA.RDV){
            if (!desc.isEmpty() && !dateStart.isEmpty() && !dateEnd.isEmpty() && !hourStart.isEmpty() && !hourEnd.isEmpty()){
                Date currentDateHourStart = DateUtils.parseWebserviceDateHour(dateStart.replace("/","") + " " +hourStart.replace(":",""));
                Date currentDateHourEnd = DateUtils.parseWebserviceDateHour(dateEnd.replace("/","")+ " " + hourEnd.replace(":",""));
                currentDate = DateUtils.parseWebserviceDate(dateStart.replace("/",""));
                Date currentDateEnd = DateUtils.parseWebserviceDate(dateEnd.replace("/",""));
                if (currentDate == null || !currentDate.after(currentDateEnd)){
                    // The hour order is ignored for all-day entries. For example, 1500 to 1400 on
                    // the same day is rejected unless all-day is checked, while equal hours pass.
                    if (isAllDay || currentDateHourStart == null || !currentDateHourStart.after(currentDateHourEnd)){
                        validation = true;
                        date = dateStart;
                    }
                    else {
                        showAlertDialog(
                            R.string.general_error,
                            mLangUtils.getString(R.string.agenda_compose_error_hour),
                            R.string.general_cancel,
                            null
                        );
                        return;
                    }
                }
                else {
                    showAlertDialog(
                        R.string.general_error,
                        mLangUtils.getString(R.string.agenda_compose_error_date),
                        R.string.general_cancel,
                        null
                    );
                    return;
                }
            }
        }

        // Reached for empty required fields or an unhandled kind, since order errors have already
        // returned.
        if (! validation){
            showAlertDialog(
                R.string.general_error,
                mLangUtils.getString(R.string.agenda_compose_error_form),
                R.string.general_cancel,
                null
            );
        }
        else {
            showProgressDialog();

            // The update key, kind id and status number go with the field values. Hours are sent
            // even for all-day entries and NOTE, holding whatever the hidden fields contain.
            mNetworkManager.sendAgendaItem(mUpdateKey, mAgendaComposeType.getId(), desc, location, date, dateEnd, isAllDay, hourStart, hourEnd, status, note, isRemind, new GenericCallback() {

                @Override
                public void onSuccess() {
                    hideProgressDialog();
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    // The activity closes only after the server confirms, with RESULT_OK so the
                    // caller can tell the entry was saved.
                    finish();
                }

                @Override
                public void onError() {
                    hideProgressDialog();

                    // The error dialog is chosen the same way as for delete, and the form stays
                    // filled so the user can send again.
                    if (NetworkManager.isNetworkAvailable(getApplicationContext())) {
                        showAlertDialog(
                            R.string.general_error,
                            mLangUtils.getString(R.string.general_error_occurred),
                            R.string.general_ok,
                            null
                        );
                    }
                    else {
                        showAlertDialog(
                            R.string.general_error,
                            mLangUtils.getString(R.string.general_no_internet),
                            R.string.general_ok,
                            null
                        );
                    }
                }

            });
        }
    }

}
