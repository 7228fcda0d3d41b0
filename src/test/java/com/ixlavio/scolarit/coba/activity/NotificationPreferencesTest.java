/*
 * Robolectric tests, run in French, of the notification preference screen reached through
 * Settings, and of where the choices land: the user's notificationSettings on the server, alarms
 * for automatic agenda reminders, and the category mask sent at the next push registration. The
 * helpers open the screen through the drawer and Settings and find the PreferenceFragment in
 * android.R.id.content. They read the titles under category_notification and tap a preference by
 * clicking its row in the page's ListView, so the app's own click handling runs. The choices reach
 * the server once the screen is left with back.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.broadcast.ReminderReceiver;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import standin.server.ProfileArea;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class NotificationPreferencesTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theStudentTurnsResultsOffAndTheAutomaticReminderOnAndTheServerKeepsHisChoices() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        // the week's classes, with their automatic reminders, come with the agenda
        AppDriver.openFromDrawer(main, R.id.nav_agenda);
        // The agenda must load first so there are classes with automatic reminders; no alarm
        // exists yet because the reminder option is still off.
        AppDriver.waitUntil(() -> DatabaseManager.getInstance().getAgendaAutoReminder().size() > 0);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        NotificationPreferenceActivity settings = openPreferences(main);
        PreferenceFragment page = page(settings);
        assertEquals(List.of("Nouveaux messages", "Messages de l'établissement", "Nouvelles ressources", "Nouveaux résultats",
                "Cours annulés", "Cours déplacés", "Rappel automatique"), titles(page));
        // Starting state: results on, moved classes and the automatic reminder off.
        assertTrue(checked(page, "notification_new_result"));
        assertFalse(checked(page, "notification_session_move"));
        assertFalse(checked(page, "notification_agenda_auto"));

        // Turns results off and the automatic reminder on.
        tap(page, "notification_new_result");
        tap(page, "notification_agenda_auto");
        settings.onBackPressed();
        // Back saves and closes the screen; the server is read only once it is finishing.
        AppDriver.waitUntil(settings::isFinishing);

        JsonObject kept = ProfileArea.user(server, "eleve.a").getAsJsonObject("notificationSettings");
        assertFalse(kept.get("NouveauResultat").getAsBoolean());
        // Keys that weren't tapped keep their values: the general switch and messages stay on, and
        // moved classes stay off.
        assertTrue(kept.get("Notification").getAsBoolean());
        assertTrue(kept.get("NouveauMessage").getAsBoolean());
        assertFalse(kept.get("ChangementDeLocal").getAsBoolean());
        // each later class with its automatic reminder is reminded of 15 minutes before it starts
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertFalse(scheduled.isEmpty());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Each scheduled alarm targets ReminderReceiver and fires later than now.
            assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        }
    }

    @Test
    public void theNextPushRegistrationSendsTheCategoriesChosenAsSevenBits() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        // nothing chosen yet: every category
        assertEquals("127", ProfileArea.pushCategories(server, IxlavioServerHelper.getPushToken()));

        // the server keeps messages (bit 0) and the school's messages (bit 1) on, resources (3),
        // results (4), cancelled (5) and moved classes (6) off; documents (2) have no choice
        NotificationPreferenceActivity settings = openPreferences(main);
        PreferenceFragment page = page(settings);
        // This student's page lists four options, Suivis among them, against seven at ecole-a.
        assertEquals(List.of("Nouveaux messages", "Messages de l'établissement", "Nouvelles ressources", "Suivis"), titles(page));
        assertEquals("Être avisé d'un nouveau suivi à mon dossier", page.findPreference("notification_session_follow_up").getSummary().toString());
        // Turns the school's messages off, clearing bit 1.
        tap(page, "notification_new_college_message");
        settings.onBackPressed();
        AppDriver.waitUntil(settings::isFinishing);

        // Logging out and back in leads to a new push registration, which carries the mask.
        AppDriver.openFromDrawer(main, R.id.nav_logout);
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        ChooseTypeActivity choice = AppDriver.follow(main, ChooseTypeActivity.class);
        AppDriver.click(choice, R.id.login_button);
        LoginActivity login = AppDriver.follow(choice, LoginActivity.class);
        AppDriver.typeCredentials(login, "eleve.b", "secret-eleve-b");
        AppDriver.follow(login, MainActivity.class);
        // 1 + 4 = 5: bit 0 for messages and bit 2 for documents, with bit 1 now off.
        assertEquals(String.valueOf(1 + 4), ProfileArea.pushCategories(server, IxlavioServerHelper.getPushToken()));
    }

    /** Settings from the drawer, then its notifications row. */
    private static NotificationPreferenceActivity openPreferences(MainActivity main) {
        AppDriver.openFromDrawer(main, R.id.nav_settings);
        SettingsActivity settings = AppDriver.follow(main, SettingsActivity.class);
        assertEquals("Notifications", ((TextView) settings.findViewById(R.id.notifications_settings)).getText().toString());
        AppDriver.click(settings, R.id.notifications_settings);
        NotificationPreferenceActivity preferences = AppDriver.follow(settings, NotificationPreferenceActivity.class);
        // Waits for both the fragment and its view, since tap reads the view's list.
        AppDriver.waitUntil(() -> page(preferences) != null && page(preferences).getView() != null);
        return preferences;
    }

    @SuppressWarnings("deprecation")
    private static PreferenceFragment page(NotificationPreferenceActivity settings) {
        // The screen uses the framework fragment manager, not the support one, with the page in
        // the content frame.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @SuppressWarnings("deprecation")
    private static List<String> titles(PreferenceFragment page) {
        // Lists only the children of category_notification, in their order.
        PreferenceCategory category = (PreferenceCategory) page.findPreference("category_notification");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < category.getPreferenceCount(); i++) {
            titles.add(category.getPreference(i).getTitle().toString());
        }
        return titles;
    }

    @SuppressWarnings("deprecation")
    private static boolean checked(PreferenceFragment page, String key) {
        // Throws ClassCastException if the key is not a checkbox, and NullPointerException if the
        // key is missing.
        return ((CheckBoxPreference) page.findPreference(key)).isChecked();
    }

    /** Taps the row of this preference in the page's list. */
    @SuppressWarnings("deprecation")
    private static void tap(PreferenceFragment page, String key) {
        ListView list = page.getView().findViewById(android.R.id.list);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Compares by identity with the Preference object the adapter holds for that row.
            if (rows.getItem(i) == page.findPreference(key)) {
                // Clicks a newly built row view through the list's item click listener, as a real
                // tap would.
                list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }
}
