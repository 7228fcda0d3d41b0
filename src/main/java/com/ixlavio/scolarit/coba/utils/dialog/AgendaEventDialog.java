/*
 * Shows one agenda session in a dialog. The caller passes the AgendaBase to setData before the
 * dialog is shown, and onCreate then tints the header and icons, fills in the code, title, time,
 * period, places, teachers and memo, and wires the listeners. Memo edits and reminder choices are
 * written back into the AgendaBase inside Realm transactions, and a chosen reminder also schedules
 * an alarm through Utils.setAlarm. saveReminder and refreshReminder work as a pair: each reminder
 * change is saved first, and then the notification text and close icon are refreshed from the
 * stored reminder date.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.AgendaBase;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The dialog shown in each session on the agenda.
 */

public class AgendaEventDialog extends Dialog implements
        android.view.View.OnClickListener {
    private static final String TAG = AgendaEventDialog.class.getName();

    private TextView mNotificationText;
    private ImageView mCloseImage;
    public Activity activity;
    private AgendaBase mAgenda;
    private ColorManager mColorManager = ColorManager.getInstance();
    private LangUtils mLangUtils = LangUtils.getInstance();
    /**
     * Index of the checked item in the reminder picker. The value -1 means nothing is checked,
     * which is also the value saveReminder treats as removing the reminder. It changes only when
     * the picker's OK button is pressed.
     */
    private int mReminderSelectedPosition = -1;

    public AgendaEventDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agenda_event);

        View header = findViewById(R.id.header);
        ImageView personImage = (ImageView) findViewById(R.id.person_image);
        ImageView codeImage = (ImageView) findViewById(R.id.code_image);
        ImageView timeImage = (ImageView) findViewById(R.id.time_image);
        ImageView placeImage = (ImageView) findViewById(R.id.place_image);
        ImageView notificationImage = (ImageView) findViewById(R.id.notification_image);
        ImageView memoImage = (ImageView) findViewById(R.id.memo_image);
        mCloseImage = (ImageView) findViewById(R.id.close_image);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        TextView codeText = (TextView) findViewById(R.id.code_text);
        TextView placeText = (TextView) findViewById(R.id.place_text);
        TextView personText = (TextView) findViewById(R.id.person_text);
        TextView timeText = (TextView) findViewById(R.id.time_text);
        TextView periodText = (TextView) findViewById(R.id.period_text);
        mNotificationText = (TextView) findViewById(R.id.notification_text);
        ViewGroup notificationLayout = (ViewGroup) findViewById(R.id.notification_layout);
        final AppCompatEditText memoText = (AppCompatEditText) findViewById(R.id.memo_text);
        ViewGroup placeLayout = (ViewGroup) findViewById(R.id.place_layout);
        ViewGroup personLayout = (ViewGroup) findViewById(R.id.person_layout);
        ViewGroup codeLayout = (ViewGroup) findViewById(R.id.code_layout);
        // mAgenda must already be set through setData, because this lookup and everything after it
        // read from it. The colour is keyed by the session key, so the header, every icon and the
        // memo underline share one tint.
        int backgroundColor = mColorManager.findColor(mAgenda.getSessionKey());

        header.setBackgroundColor(backgroundColor);
        timeImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_time, backgroundColor));
        personImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_person, backgroundColor));
        placeImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_place, backgroundColor));
        notificationImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_notifications, backgroundColor));
        memoImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_memo, backgroundColor));
        codeImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_note, backgroundColor));
        mCloseImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_close_white_18dp, backgroundColor));
        memoText.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        // The stored memo is filled in before the TextWatcher is attached, so this initial text
        // does not trigger a database write.
        memoText.setText(mAgenda.getMemo());

        String code;
        String type;
        String group;

        Logg.d(TAG, "agenda=" + mAgenda);

        // The code row is hidden only when both the code and the group are empty. A group on its
        // own still shows the row, even though users who are not teachers then see an empty code.
        if (mAgenda.getCode().isEmpty() && mAgenda.getGroup().isEmpty()) {
            codeLayout.setVisibility(View.GONE);
        } else {
            codeLayout.setVisibility(View.VISIBLE);
        }

        // For teachers the group is appended after a dash; for example, code MAT101 with group 02
        // gives MAT101-02. Other users see only the code.
        group = mAgenda.getGroup().isEmpty() ? "" : "-" + mAgenda.getGroup();

        if (Utils.getUserType() == Utils.USER_TYPE.TEACHER) {
            code = mAgenda.getCode() + group;
        } else {
            code = mAgenda.getCode();
        }

        codeText.setText(mLangUtils.getString(R.string.session_widget_code, code));

        memoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each text change writes the whole memo back to the AgendaBase in its own Realm
            // transaction, so the memo is saved keystroke by keystroke with no separate save step.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Realm realm = DatabaseManager.getInstance().getRealm();
                realm.beginTransaction();
                mAgenda.setMemo(s.toString());
                realm.commitTransaction();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Session types 1, 2 and 3 map to translated labels that are appended to the title. Any
        // other value leaves an empty label after the title's trailing space.
        if (mAgenda.getTypeSession().equals("1")) {
            type = mLangUtils.getString(R.string.agenda_type_session_1);
        } else if (mAgenda.getTypeSession().equals("2")) {
            type = mLangUtils.getString(R.string.agenda_type_session_2);
        } else if (mAgenda.getTypeSession().equals("3")) {
            type = mLangUtils.getString(R.string.agenda_type_session_3);
        } else {
            type = "";
        }

        titleText.setText(mAgenda.getTitle() + " " + type);

        // Full-day sessions show only the capitalised date, while timed sessions also show the
        // formatted start and end hours.
        if (mAgenda.isFullDay()) {
            timeText.setText(mLangUtils.getString(R.string.event_dialog_time_full_day, TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(mAgenda.getDate()))));
        } else {
            timeText.setText(mLangUtils.getString(R.string.event_dialog_time, TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(mAgenda.getDate())), DateUtils.getFormattedHour(getContext(), mAgenda.getStartHour(), mAgenda.getStartMin()), DateUtils.getFormattedHour(getContext(), mAgenda.getEndHour(), mAgenda.getEndMin())));
        }

        if (!mAgenda.getPeriodNumber().isEmpty()) {
            periodText.setText(mLangUtils.getString(R.string.agenda_period_number, mAgenda.getPeriodNumber()));
        } else {
            periodText.setVisibility(View.GONE);
        }

        // Reminders are offered only for timed sessions, because saveReminder counts back from the
        // start hour and minute.
        notificationLayout.setVisibility(mAgenda.isFullDay() ? View.GONE : View.VISIBLE);
        placeText.setText(mAgenda.getPlaceListAsString());
        personText.setText(mAgenda.getTeacherListAsString());

        // Tapping the teacher names opens a message composer addressed to every teacher of the
        // session. This happens when the email or send-message feature is both enabled for the
        // selected user and allowed here. Because && binds tighter than ||, each feature is
        // checked as its own pair.
        personText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NavigationManager.enabledForUser(Constants.FEATURE.EMAILS, UserHelper.getSelectedUserKey()) && NavigationManager.allowed(activity, Constants.FEATURE.EMAILS) || NavigationManager.enabledForUser(Constants.FEATURE.SEND_MESSAGE, UserHelper.getSelectedUserKey()) && NavigationManager.allowed(activity, Constants.FEATURE.SEND_MESSAGE)) {
                    Intent intent = new Intent(getContext(), WriteMessageActivity.class);
                    ArrayList<InboxReceiver> inboxReceiverList = new ArrayList<>();

                    for (Teacher teacher : mAgenda.getTeacherList()) {
                        InboxReceiver inboxReceiver = new InboxReceiver();
                        inboxReceiver.setId(teacher.getId());
                        inboxReceiver.setName(teacher.getName());
                        inboxReceiverList.add(inboxReceiver);
                    }

                    intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", inboxReceiverList);
                    getContext().startActivity(intent);
                }
            }
        });

        // With several teachers, the names are joined with a comma and a space, so teachers A, B
        // and C give "A, B, C"; this replaces the text from getTeacherListAsString. With one
        // teacher only that name is shown, and with none the earlier text stays.
        if (mAgenda.getTeacherList().size() > 1) {
            StringBuilder teachers = new StringBuilder();
            int i = 0;
            int max = mAgenda.getTeacherList().size();

            for (Teacher teacher : mAgenda.getTeacherList()) {
                teachers.append(teacher.getName());

                if (i < max - 1) {
                    teachers.append(", ");
                }

                i++;
            }

            personText.setText(teachers.toString());
        } else if (!mAgenda.getTeacherList().isEmpty()) {
            personText.setText(mAgenda.getTeacherList().get(0).getName());
        }

        // The place row and the teacher row are each hidden when their list is null or empty.
        int visibility = (mAgenda.getPlaceList() == null || mAgenda.getPlaceList().isEmpty()) ? View.GONE : View.VISIBLE;
        placeLayout.setVisibility(visibility);

        visibility = (mAgenda.getTeacherList() == null || mAgenda.getTeacherList().isEmpty()) ? View.GONE : View.VISIBLE;
        personLayout.setVisibility(visibility);

        // The reminder row is refreshed once here so that it shows any reminder saved earlier.
        refreshReminder();

        // Opens the same composer as the teacher text, but this check asks whether each feature is
        // enabled for at least one user rather than for the selected user.
        personLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EMAILS) && NavigationManager.allowed(activity, Constants.FEATURE.EMAILS) || NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SEND_MESSAGE) && NavigationManager.allowed(activity, Constants.FEATURE.SEND_MESSAGE)) {
                    Intent intent = new Intent(getContext(), WriteMessageActivity.class);
                    ArrayList<InboxReceiver> inboxReceiverList = new ArrayList<>();

                    for (Teacher teacher : mAgenda.getTeacherList()) {
                        InboxReceiver inboxReceiver = new InboxReceiver();
                        inboxReceiver.setId(teacher.getId());
                        inboxReceiver.setName(teacher.getName());
                        inboxReceiverList.add(inboxReceiver);
                    }

                    intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", inboxReceiverList);
                    getContext().startActivity(intent);
                }
            }
        });

        notificationLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                // The six labels must stay in the same order as the cases in saveReminder, because
                // the checked index is passed to it directly.
                String[] list = {mLangUtils.getString(R.string.reminder_time_1), mLangUtils.getString(R.string.reminder_time_2), mLangUtils.getString(R.string.reminder_time_3), mLangUtils.getString(R.string.reminder_time_4), mLangUtils.getString(R.string.reminder_time_5), mLangUtils.getString(R.string.reminder_time_6)};

                builder.setSingleChoiceItems(list, mReminderSelectedPosition, null).setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        // The checked position is read from the dialog's list view when OK is
                        // pressed. If nothing was checked, the value is -1 and saveReminder clears
                        // the reminder instead of setting one.
                        mReminderSelectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        saveReminder(mReminderSelectedPosition);
                        refreshReminder();
                    }
                }).show();
            }
        });

        mCloseImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is how a reminder is removed, and refreshReminder shows it only
                // while a reminder is set.
                saveReminder(-1);
                refreshReminder();
            }
        });
    }

    /**
     * Position -1 clears the stored reminder date. Positions 0 to 5 compute a time before the
     * session start, schedule an alarm for it and store it.
     */
    private void saveReminder(int position) {
        Realm realm = DatabaseManager.getInstance().getRealm();

        if (position == -1) {
            realm.beginTransaction();
            mAgenda.setReminderDate(null);
            realm.commitTransaction();
        } else {
            // The reminder starts from the session date with its hour and minute replaced by the
            // start time. For example, a session at 10:00 gives 09:30 on the same day for position
            // 1 and 10:00 on the previous day for position 4.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mAgenda.getDate());
            calendar.set(Calendar.MINUTE, mAgenda.getStartMin());
            calendar.set(Calendar.HOUR_OF_DAY, mAgenda.getStartHour());

            switch (position) {
                case 0:
                    calendar.add(Calendar.MINUTE, -15);
                    break;

                case 1:
                    calendar.add(Calendar.MINUTE, -30);
                    break;

                case 2:
                    calendar.add(Calendar.HOUR, -1);
                    break;

                case 3:
                    calendar.add(Calendar.HOUR, -4);
                    break;

                case 4:
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    break;

                case 5:
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    break;
            }

            // A position outside 0 to 5 matches no case and leaves the calendar unchanged, so the
            // alarm is set for the session start itself.
            Utils.setAlarm(calendar);

            realm.beginTransaction();
            mAgenda.setReminderDate(calendar.getTime());
            realm.commitTransaction();
        }
    }

    /**
     * Shows the formatted reminder date together with the close icon, or the add-notification
     * prompt without the icon when no reminder is stored.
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

    /**
     * Must be called before the dialog is shown, because onCreate reads this value straight away.
     */
    public void setData(AgendaBase data) {
        mAgenda = data;
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
