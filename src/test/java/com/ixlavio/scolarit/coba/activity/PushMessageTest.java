/*
 * Robolectric tests, run in French, of incoming pushes. receive builds a RemoteMessage from the
 * data ProfileArea.sendPush returns and hands it to MyFcmListenerService. The tests then check the
 * unread badge, the posted system notification and what a tap on it starts. A tap is replayed by
 * taking the intent saved in the notification's content PendingIntent and launching it through
 * AppDriver. The last test calls NotificationHelper.getNotificationIntent for each CATEGORY value
 * with no server.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.fragment.AbsencesFragment;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragment;
import com.ixlavio.scolarit.coba.model.Notification.CATEGORY;
import com.ixlavio.scolarit.coba.push.MyFcmListenerService;
import com.ixlavio.scolarit.coba.utils.NotificationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.server.ProfileArea;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class PushMessageTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aPushReloadsTheBellAndPostsANotificationWhoseTapOpensTheAbsences() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        TextView badge = main.findViewById(R.id.notification_text);
        AppDriver.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The count shown before the push, so the badge expected after it is one more, for example
        // 4 becomes 5.
        int unread = Integer.parseInt(badge.getText().toString());

        // The extra B-ELE-2 comes back as EXTRA_STUDENT_KEY on the absences fragment, as checked
        // at the end.
        Map<String, String> data = ProfileArea.sendPush(server, "ecole-b", "B-RSP-1", 7, "Absence",
                "Rose était absente au cours de Science et technologie.", "B-ELE-2", "-1");
        receive(data);

        AppDriver.waitUntil(() -> badge.getText().toString().equals(String.valueOf(unread + 1)));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push channel exists under its French name.
        assertEquals("Notifications", manager.getNotificationChannel("scolarit_channel_push").getName().toString());
        // get(0) is the first notification posted in this test.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("scolarit_channel_push", posted.getChannelId());
        assertEquals("Rose était absente au cours de Science et technologie.", shadowOf(posted).getContentText().toString());

        // the tap starts what the notification holds
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The saved intent launches a new MainActivity, separate from the logged-in one.
        MainActivity opened = AppDriver.launch(MainActivity.class, tap);
        AppDriver.waitUntil(() -> opened.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof AbsencesFragment);
        assertEquals("B-ELE-2", opened.getSupportFragmentManager().findFragmentById(R.id.main_layout).getArguments().getString("EXTRA_STUDENT_KEY"));
    }

    @Test
    public void thePushOfANewMessageOpensThatMessageOnce() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        receive(ProfileArea.sendPush(server, "ecole-a", "A-ELE-1", 0, "Nouveau message",
                "Devoir de calcul différentiel", "1", "A-ELE-1-M101"));

        MainActivity opened = AppDriver.launch(MainActivity.class, tapOnFirstNotification(main));
        InboxMessageActivity message = AppDriver.follow(opened, InboxMessageActivity.class);
        assertEquals("A-ELE-1-M101", message.getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY"));
        // Once the late network answers have landed, nothing else has started, so the message
        // opened once.
        AppDriver.letLateAnswersLand();
        assertNull(shadowOf(opened).getNextStartedActivity());
    }

    @Test
    public void aPushToAllFromTheSchoolOpensTheCentreOnItsGroupTab() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        // A null recipient key sends the push to everyone at the school.
        receive(ProfileArea.sendPush(server, "ecole-b", null, 1, "Message de l'école",
                "L'école sera fermée lundi.", "-1", "-1"));

        Intent tap = tapOnFirstNotification(main);
        // The tap goes straight to the centre, not to the main screen.
        assertEquals(NotificationsActivity.class.getName(), tap.getComponent().getClassName());
        NotificationsActivity centre = AppDriver.launch(NotificationsActivity.class, tap);
        AppDriver.waitUntil(() -> centre.mViewpager.getAdapter() != null);
        // Page 1 is the group tab.
        assertEquals(1, centre.mViewpager.getCurrentItem());
    }

    @Test
    public void aLinkPushOpensItsPageAndLeavesTheHomeScreenBehindIt() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        receive(ProfileArea.sendPush(server, "ecole-a", "A-ELE-1", CATEGORY.LINK.getId(), "Lien",
                "Le calendrier scolaire est en ligne.", "https://ecole-a.example/calendrier", "-1"));

        MainActivity opened = AppDriver.launch(MainActivity.class, tapOnFirstNotification(main));
        // The link opens as a VIEW intent started from the application, while the main screen
        // behind it shows home.
        Intent page = shadowOf(opened.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://ecole-a.example/calendrier", page.getDataString());
        AppDriver.waitUntil(() -> opened.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof HomeFragment);
    }

    @Test
    public void eachCategoryWithAScreenOpensTheMainScreenOnItAndTheOthersOpenTheCentre() {
        for (CATEGORY category : CATEGORY.values()) {
            Intent intent = NotificationHelper.getNotificationIntent(category, "A-ELE-1", "-1", false);
            // Only these two categories go to the centre; all other categories go to MainActivity.
            boolean centre = category == CATEGORY.MESSAGE_COLLEGE
                    || category == CATEGORY.SESSION_MOVED;
            assertEquals(category.name(), (centre ? NotificationsActivity.class : MainActivity.class).getName(), intent.getComponent().getClassName());
            // Centre intents carry no EXTRA_OPEN_FRAGMENT, so getIntExtra returns its -1 default;
            // the others carry the category's id.
            assertEquals(category.name(), centre ? -1 : category.getId(), intent.getIntExtra("EXTRA_OPEN_FRAGMENT", -1));
            // The second argument travels as EXTRA_PUSH_DATA_1 in every case.
            assertEquals("A-ELE-1", intent.getStringExtra("EXTRA_PUSH_DATA_1"));
        }
    }

    /** What a tap on the first notification posted starts. */
    private static Intent tapOnFirstNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unwraps the first notification's PendingIntent to the Intent it would start; throws
        // IndexOutOfBoundsException if nothing was posted.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** Firebase hands the push's data to the app's messaging service. */
    private static void receive(Map<String, String> data) {
        Bundle extras = new Bundle();
        // The from entry is the sender RemoteMessage reports; the push fields are copied in as
        // strings.
        extras.putString("from", "1234567890");
        for (Map.Entry<String, String> field : data.entrySet()) {
            extras.putString(field.getKey(), field.getValue());
        }
        // setupService creates the service and runs onCreate before the message is delivered.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage(extras));
    }
}
