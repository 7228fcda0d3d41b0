/*
 * Posts agenda reminder notifications when the alarm broadcast with the action below arrives.
 * Entries with an explicit reminder date and entries flagged for auto reminders are loaded from
 * DatabaseManager and merged into one list. An entry whose explicit reminder date has passed
 * always gets a notification. Otherwise, while the "notification_agenda_auto" preference is on, an
 * auto-reminder entry gets one only when its shifted start falls in the current minute.
 * Afterwards, passed reminder dates are cleared inside a Realm transaction so those entries are
 * not reported again by the next alarm.
 */
package com.ixlavio.scolarit.coba.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.SplashscreenActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NotificationHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Extends BroadcastReceiver to receive and process alarms to send reminder notifications.
 */

public class ReminderReceiver extends BroadcastReceiver {

    private static final String TAG = ReminderReceiver.class.getName();

    protected LangUtils mLangUtils;
    protected DatabaseManager mDatabaseManager;

    /**
     * Both singletons are fetched once per receiver instance and used by every onReceive call.
     */
    public ReminderReceiver() {
        mDatabaseManager = DatabaseManager.getInstance();
        mLangUtils = LangUtils.getInstance();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Any other action is ignored, so nothing is queried, sent or written.
        if ("com.ixlavio.scolarit.coba.broadcast.action_alarm".equals(intent.getAction())) {
            List<Agenda> agendaRealResult = mDatabaseManager.getAgendaReminder();
            List<Agenda> agendaAuto = mDatabaseManager.getAgendaAutoReminder();
            // Merged into a copy so that the explicit-reminder list stays separate; only those
            // entries get their reminder date cleared below. An entry in both lists is taken once.
            List<Agenda> agendaList = new ArrayList<>(agendaRealResult);
            agendaList.removeAll(agendaAuto);
            agendaList.addAll(agendaAuto);
            if (agendaList.isEmpty()) {
                Logg.d(TAG, "not reminder notification to send for now");
                return;
            }

            boolean autoReminders = Prefs.getBoolean("notification_agenda_auto", false);

            // This Realm instance is used only for the write transaction at the end, which clears
            // reminder dates on the loaded entries.
            Realm r = DatabaseManager.getInstance().getRealm();

            Calendar agendaCalendar = Calendar.getInstance();
            // Taken once before the loop, so every entry is compared against the same minute, even
            // if the loop runs past a minute boundary.
            Calendar currentCalendar = Calendar.getInstance();

            // send reminder & auto-reminder notifications
            for (Agenda agenda : agendaList) {

                // agenda entry date + start minute and hour
                agendaCalendar.setTime(agenda.getDate());
                // Only minute and hour are overwritten; seconds and milliseconds keep the values
                // from the stored date, and the minute comparison below does not look at them.
                agendaCalendar.set(Calendar.MINUTE, agenda.getStartMin());
                agendaCalendar.set(Calendar.HOUR_OF_DAY, agenda.getStartHour());

                // An empty text means the entry matched neither case and no notification is posted
                // for it.
                String text = "";

                // An explicit reminder date that has already passed takes precedence; a future one
                // falls through to the auto-reminder check, made only while the preference is on.
                if (agenda.getReminderDate() != null && agenda.getReminderDate().before(Calendar.getInstance().getTime())) {
                    text = mLangUtils.getString(R.string.reminder_placeholder,
                            agenda.getTitle(),
                            DateUtils.formatDateReminderFormat(agendaCalendar.getTime()));
                } else if (autoReminders && agenda.isAutoReminderEnabled()) {
                    // A separate calendar is used so that agendaCalendar keeps the real start time
                    // that is shown in the message.
                    Calendar reminderDateAutoCalendar = Calendar.getInstance();
                    reminderDateAutoCalendar.setTime(agendaCalendar.getTime());

                    // remind 15m before
                    reminderDateAutoCalendar.add(Calendar.MINUTE, Constants.AUTO_REMINDER_MINUTES);

                    // check if this is the the moment to send reminder notification
                    if (reminderDateAutoCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                            && reminderDateAutoCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
                            && reminderDateAutoCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH)
                            && reminderDateAutoCalendar.get(Calendar.HOUR_OF_DAY) == currentCalendar.get(Calendar.HOUR_OF_DAY)
                            && reminderDateAutoCalendar.get(Calendar.MINUTE) == currentCalendar.get(Calendar.MINUTE)) {
                        // The match is exact to the minute, so the alarm has to fire in that
                        // minute. For example, with a start of 10:00 and a shift of -15, the
                        // reminder falls at 9:45: an alarm at 9:45 sends it, but one at 9:46 never
                        // does. The shift is added, so the sign of Constants.AUTO_REMINDER_MINUTES
                        // decides whether the reminder falls before or after the start.
                        text = mLangUtils.getString(R.string.agenda_auto_remind_message, agenda.getTitle(),
                                DateUtils.formatDateReminderFormat(agendaCalendar.getTime()));
                    }
                }

                if (!text.isEmpty()) {
                    // One notification is posted per matching entry on the reminder channel, and
                    // tapping it opens SplashscreenActivity.
                    NotificationHelper.trigger(context,
                            mLangUtils.getString(R.string.app_name),
                            text,
                            new Intent(BaseApplication.getAppContext(), SplashscreenActivity.class),
                            "scolarit_channel_reminder",
                            mLangUtils.getString(R.string.firebase_notification_channel_reminder_title),
                            mLangUtils.getString(R.string.firebase_notification_channel_reminder_message));
                }
            }

            // Only entries from the explicit-reminder list are changed; auto-reminder entries keep
            // no state and depend only on the minute match. The passed check is repeated here with
            // a new current time.
            r.beginTransaction();
            for (Agenda agenda : agendaRealResult) {
                if (agenda.getReminderDate() != null && agenda.getReminderDate().before(Calendar.getInstance().getTime())) {
                    agenda.setReminderDate(null);
                }
            }
            r.commitTransaction();
        }
    }
}
