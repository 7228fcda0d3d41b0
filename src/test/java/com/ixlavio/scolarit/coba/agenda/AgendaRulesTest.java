/*
 * Robolectric tests of the agenda rules behind the screens: reminder offsets, what
 * ReminderReceiver notifies, the date range the agenda fetches and keeps, automatic alarms
 * switched by the notification_agenda_auto preference, and which add buttons each role sees. They
 * drive the app through AppDriver and the AgendaTest helpers, then check state directly: items
 * through DatabaseManager, alarms through the shadow AlarmManager and notifications through the
 * shadow NotificationManager. The entry helper builds items from server-shaped JSON so a test can
 * place a class at an exact minute relative to now.
 */
package com.ixlavio.scolarit.coba.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaDetailActivity;
import com.ixlavio.scolarit.coba.activity.ChooseTypeActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.broadcast.ReminderReceiver;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class AgendaRulesTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void eachReminderChoiceIsSetItsTimeBeforeTheStart() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AgendaTest.tap(AgendaTest.openAgenda(main).getView().findViewById(R.id.week_view), "Calcul différentiel Cours");
        AgendaDetailActivity detail = AppDriver.follow(main, AgendaDetailActivity.class);
        Agenda entry = DatabaseManager.getInstance().getAgenda(detail.getIntent().getStringExtra("EXTRA_DATA"));
        Calendar start = Calendar.getInstance();
        start.setTime(entry.getDate());
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.MINUTE, 30);
        // minute is a long, so every offset below is computed in long milliseconds: 15 minutes, 30
        // minutes, 1 hour, 4 hours, 1 day and 7 days.
        long minute = 60 * 1000L;
        long[] before = {15 * minute, 30 * minute, 60 * minute, 4 * 60 * minute, 24 * 60 * minute, 7 * 24 * 60 * minute};
        for (int choice = 0; choice < before.length; choice++) {
            AgendaTest.chooseReminder(detail, choice);
            long expected = start.getTimeInMillis() - before[choice];
            // The same entry object read before the loop is checked after each choice, and its
            // reminder must match the alarm time exactly.
            assertEquals("choice " + choice, expected, entry.getReminderDate().getTime());
            assertTrue("choice " + choice, alarmTimes().contains(expected));
        }
    }

    @Test
    public void theReceiverNotifiesDueRemindersAndAutomaticOnesInTheirMinuteOnly() {
        AppDriver.server();
        // the minute must not change while the entries are made and the alarm is received
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            // Polls every 200 milliseconds, so at least the last ten seconds of the minute are
            // skipped.
            sleep();
        }
        Calendar now = Calendar.getInstance();
        // Worked example at 10:42:05: due starts at 11:42 with its reminder at 10:41:05, already
        // passed; later has its reminder at 11:42:05, still ahead; auto starts at 10:57, fifteen
        // minutes out; auto-later starts at 11:12.
        Agenda due = entry("due", "Cours dû", now, 60, false);
        due.setReminderDate(new Date(now.getTimeInMillis() - 60 * 1000L));
        Agenda later = entry("later", "Cours à venir", now, 120, false);
        later.setReminderDate(new Date(now.getTimeInMillis() + 60 * 60 * 1000L));
        entry("auto", "Cours automatique", now, 15, true);
        entry("auto-later", "Cours plus tard", now, 30, true);
        // entry() stored these two items before their reminder dates were set, so they are added
        // again to store the dates.
        DatabaseManager.getInstance().addAgenda(due);
        DatabaseManager.getInstance().addAgenda(later);
        ReminderReceiver receiver = new ReminderReceiver();
        Context context = BaseApplication.getAppContext();

        // An intent with any other action must post nothing.
        receiver.onReceive(context, new Intent("another.action"));
        assertTrue(posted().isEmpty());

        // the automatic reminders turned off: the memo's own reminder alone
        receiver.onReceive(context, new Intent("com.ixlavio.scolarit.coba.broadcast.action_alarm"));
        List<String> texts = posted();
        assertEquals(texts.toString(), 1, texts.size());
        assertTrue(texts.get(0), texts.get(0).startsWith("Rappel : Cours dû ("));
        // A notified reminder is cleared from its item, while one still ahead is kept.
        assertNull(DatabaseManager.getInstance().getAgenda("due").getReminderDate());
        assertNotNull(DatabaseManager.getInstance().getAgenda("later").getReminderDate());

        Prefs.putBoolean("notification_agenda_auto", true);
        // posted() returns every notification so far, so a count of two shows the due reminder was
        // not posted again and only the item starting fifteen minutes out got an automatic notice;
        // auto-later, thirty minutes out, got none.
        receiver.onReceive(context, new Intent("com.ixlavio.scolarit.coba.broadcast.action_alarm"));
        texts = posted();
        assertEquals(texts.toString(), 2, texts.size());
        assertTrue(texts.get(1), texts.get(1).startsWith("Cours automatique commence bientôt ("));
    }

    @Test
    public void theAgendaFetchesAWeekBeyondTheMonthAndKeepsTheMonthForHalfAnHour() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AgendaFragment agenda = AgendaTest.openAgenda(main);
        String user = agenda.getCurrentUser();
        Calendar first = Calendar.getInstance();
        // first is today with its day set to the 1st, keeping the current time; next is the same
        // moment one month on.
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(2, classesOn(first, -7, user));
        assertEquals(0, classesOn(first, -8, user));
        assertEquals(2, classesOn(next, 7, user));
        assertEquals(0, classesOn(next, 8, user));

        String from = DateUtils.formatToWebserviceFormat(first.getTime());
        String to = DateUtils.formatToWebserviceFormat(next.getTime());
        // Right after the fetch, an unforced update of the same range is refused, a forced one is
        // allowed, and a range with from and to swapped counts as another range and is allowed.
        assertFalse(UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.AGENDA, false, from, to, user));
        assertTrue(UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.AGENDA, true, from, to, user));
        assertTrue(UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.AGENDA, false, to, from, user));

        // a refresh keeps a memo, in the month and in the week beyond it, drops what the server no
        // longer has in the month, keeps other months
        Agenda kept = DatabaseManager.getInstance().getAgendaForDate(Calendar.getInstance(), user).get(0);
        Calendar nextWeek = (Calendar) next.clone();
        nextWeek.add(Calendar.DATE, 7);
        Agenda keptBeyond = DatabaseManager.getInstance().getAgendaForDate(nextWeek, user).get(0);
        // The memos are changed on stored items, so the writes go inside a Realm transaction.
        DatabaseManager.getInstance().getRealm().beginTransaction();
        kept.setMemo("Apporter le manuel");
        keptBeyond.setMemo("Remettre le devoir");
        DatabaseManager.getInstance().getRealm().commitTransaction();
        Calendar before = (Calendar) first.clone();
        before.add(Calendar.DATE, -8);
        // gone sits today, inside the fetched month, with no server counterpart, so the refresh
        // must delete it; other-month sits eight days before the first, outside the fetched range,
        // so it must survive. owned gives both the user's key before they are stored again.
        DatabaseManager.getInstance().addAgenda(owned(entry("gone", "Retiré", Calendar.getInstance(), 0, false), user));
        DatabaseManager.getInstance().addAgenda(owned(entry("other-month", "Autre mois", before, 0, false), user));
        agenda.onRefresh();
        // The refresh runs asynchronously, so the test waits both for the progress dialog to close
        // and for gone to disappear.
        AppDriver.waitUntil(() -> !AgendaTest.loading() && DatabaseManager.getInstance().getAgenda("gone") == null);
        assertEquals("Apporter le manuel", DatabaseManager.getInstance().getAgenda(kept.getId()).getMemo());
        assertEquals("Remettre le devoir", DatabaseManager.getInstance().getAgenda(keptBeyond.getId()).getMemo());
        assertNotNull(DatabaseManager.getInstance().getAgenda("other-month"));
    }

    @Test
    public void automaticRemindersAreSetFifteenMinutesAheadOnlyWhenTheSettingIsOn() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AgendaFragment agenda = AgendaTest.openAgenda(main);
        assertTrue(alarmTimes().isEmpty());

        Prefs.putBoolean("notification_agenda_auto", true);
        agenda.onRefresh();
        AppDriver.waitUntil(() -> !AgendaTest.loading() && !alarmTimes().isEmpty());
        Calendar today = Calendar.getInstance();
        // Zeroed so the day matches at(), which builds exact trigger times to the millisecond.
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        List<Long> alarms = alarmTimes();
        // the classes remind themselves, the exam and the personal note don't
        assertTrue(alarms.contains(at(today, 8, 15)));
        assertTrue(alarms.contains(at(today, 10, 15)));
        Calendar exam = (Calendar) today.clone();
        exam.add(Calendar.DATE, 2);
        assertFalse(alarms.contains(at(exam, 15, 15)));
        Calendar note = (Calendar) today.clone();
        note.add(Calendar.DATE, 1);
        assertFalse(alarms.contains(at(note, 17, 45)));
    }

    @Test
    public void theAddButtonsFollowWhatTheUserMayCreate() {
        AppDriver.server();
        MainActivity teacher = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        AgendaTest.openAgenda(teacher);
        FloatingActionButton note = teacher.findViewById(R.id.add_note_fab);
        FloatingActionButton task = teacher.findViewById(R.id.add_task_fab);
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.right_labels).getVisibility());
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("Note", note.getTitle());
        assertEquals(View.VISIBLE, task.getVisibility());
        assertEquals("Tâche", task.getTitle());
        assertEquals(View.GONE, teacher.findViewById(R.id.add_rdv_fab).getVisibility());
        AppDriver.openFromDrawer(teacher, R.id.nav_logout);
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        // The logout lands on ChooseTypeActivity, and finishAll closes it before the second login.
        AppDriver.follow(teacher, ChooseTypeActivity.class);
        AppDriver.finishAll();

        MainActivity parent = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        AgendaTest.openAgenda(parent);
        assertEquals(View.GONE, parent.findViewById(R.id.right_labels).getVisibility());
    }

    /**
     * Returns a copy of the day at hour:minute:00.000 in epoch milliseconds, the unit the shadow
     * alarms report; at(today, 8, 15) is 8:15 today.
     */
    private static long at(Calendar day, int hour, int minute) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The classes the store holds for the day so many days from that one. */
    private static int classesOn(Calendar from, int days, String user) {
        Calendar day = (Calendar) from.clone();
        day.add(Calendar.DATE, days);
        int classes = 0;
        for (Agenda a : DatabaseManager.getInstance().getAgendaForDate(day, user)) {
            if ("1".equals(a.getTypeSession())) {
                classes++;
            }
        }
        return classes;
    }

    /**
     * Collects the trigger time of every alarm the shadow AlarmManager holds, so a test can look
     * for an exact millisecond.
     */
    private static List<Long> alarmTimes() {
        List<Long> times = new ArrayList<>();
        AlarmManager alarms = (AlarmManager) BaseApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        return times;
    }

    /**
     * Texts of all notifications posted so far, in the shadow's order; a notification without
     * EXTRA_TEXT would throw a NullPointerException.
     */
    private static List<String> posted() {
        NotificationManager manager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        return texts;
    }

    /** An entry as the server sends it, starting so many minutes from the time given, stored. */
    private static Agenda entry(String id, String title, Calendar from, int minutes, boolean auto) {
        Calendar start = (Calendar) from.clone();
        start.add(Calendar.MINUTE, minutes);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 50);
        String json = "{\"CleUnique\":\"" + id + "\",\"CleClasse\":\"\",\"Titre\":\"" + title + "\",\"Type\":\"CLASSE\",\"Date\":\""
                + DateUtils.formatToWebserviceFormat(start.getTime()) + "\",\"HeureDebut\":\""
                + DateUtils.parseDateToWebserviceHourFormat(start.getTime()) + "\",\"HeureFin\":\""
                + DateUtils.parseDateToWebserviceHourFormat(end.getTime()) + "\",\"Groupe\":\"\",\"Cours\":\"\",\"TypeClasse\":\"1\","
                + "\"NoPeriode\":\"\",\"RappelAutomatique\":" + auto + ",\"CleSuppression\":\"\"}";
        Agenda agenda = new Agenda(new Gson().fromJson(json, NetworkAgenda.class));
        DatabaseManager.getInstance().addAgenda(agenda);
        return agenda;
    }

    /**
     * Only sets the key on the object; an item stored before this call has to be added again for
     * the key to be stored.
     */
    private static Agenda owned(Agenda agenda, String user) {
        agenda.setUserKey(user);
        return agenda;
    }

    /**
     * An interrupt during the 200 ms sleep fails the test as an AssertionError.
     */
    private static void sleep() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
