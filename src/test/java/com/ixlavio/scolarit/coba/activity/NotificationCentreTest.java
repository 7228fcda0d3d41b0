/*
 * Robolectric tests, run in French, of the notification centre: the unread badge on the main
 * screen, the personal and group tabs, swipe deletion, delete-all and what a tap opens. Each test
 * logs in, waits for the badge to read 6 so the history has arrived, then opens the centre with
 * openCentre. The helpers get each tab's fragment from the centre's ViewPagerAdapter and lay out
 * its RecyclerView by hand so view holders exist. backTo returns to the main screen by handing it
 * the centre's result. Unread counts and stored rows are checked directly on the DatabaseManager
 * singleton.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.NotificationFragment;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class NotificationCentreTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theBellCountsTheUnreadNotificationsShowsThemByTabAndATapOpensItsScreen() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        TextView badge = main.findViewById(R.id.notification_text);
        // The wait covers both the badge becoming visible and its count reaching six after the
        // history loads.
        AppDriver.waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("6"));

        NotificationsActivity centre = openCentre(main);
        TabLayout tabs = centre.findViewById(R.id.tabs);
        assertEquals("Personnel", tabs.getTabAt(0).getText().toString());
        assertEquals("Groupe", tabs.getTabAt(1).getText().toString());
        // Tab 0 holds the personal notifications and tab 1 the group ones, each in this order.
        assertEquals(List.of("Nouveau message", "Nouveau résultat", "Nouveau document"), titles(list(centre, 0)));
        assertEquals(List.of("Changement de local", "Cours annulé", "Nouvelle"), titles(list(centre, 1)));

        // the result, for Calcul différentiel
        list(centre, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the tasks posted to the main looper, so the click's effects, finish included, have
        // happened before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(centre.isFinishing());
        // The main screen acts on the centre's result: it switches to the courses fragment, and
        // the evaluation screen is started from there.
        backTo(main, centre);
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
        SessionsFragment courses = (SessionsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        EvaluationActivity results = AppDriver.follow(main, EvaluationActivity.class);
        // The evaluation screen opened is for the class key A-CLS-1.
        assertEquals("A-CLS-1", results.getIntent().getStringExtra("EXTRA_EVALUATION_KEY"));
        // back on the courses, a pull opens the results no more
        courses.onRefresh();
        AppDriver.settle();
        // A pull to refresh must not open the results a second time, so the main screen starts
        // nothing more.
        assertNull(shadowOf(main).getNextStartedActivity());
        // leaving the centre read them all
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void groupNotificationsAreReadOnSightOnlyPersonalOnesAreSwipedAwayAndDeleteAllEmptiesBothTabs() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        TextView badge = main.findViewById(R.id.notification_text);
        AppDriver.waitUntil(() -> badge.getText().toString().equals("6"));
        NotificationsActivity centre = openCentre(main);

        // the group page reads its notifications as it shows; tapping a moved class stays here
        assertEquals(3, DatabaseManager.getInstance().getUnReadNotificationCount());
        RecyclerView group = list(centre, 1);
        // Position 0 of the group tab is the moved class; the centre stays open after the tap.
        group.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(centre.isFinishing());

        // the group tab has no swipe; a swipe on the personal tab deletes, and the deleted one is read
        assertEquals(0, group.getItemDecorationCount());
        RecyclerView personal = list(centre, 0);
        assertEquals(1, personal.getItemDecorationCount());
        swipe(centre, 0, 0);
        assertEquals(List.of("Nouveau résultat", "Nouveau document"), titles(personal));
        // The deletion reaches the database: two rows remain, and unread drops from 3 to 2.
        assertEquals(2, DatabaseManager.getInstance().getNotifications(false).size());
        assertEquals(2, DatabaseManager.getInstance().getUnReadNotificationCount());

        // the history fetched again keeps the deletion
        centre.onBackPressed();
        // Closing and reopening makes the centre fetch its history again, so the list shows what
        // was kept.
        backTo(main, centre);
        centre = openCentre(main);
        assertEquals(List.of("Nouveau résultat", "Nouveau document"), titles(list(centre, 0)));

        Menu actions = AppDriver.actionBarMenu(centre);
        assertEquals("Supprimer", actions.findItem(R.id.delete).getTitle().toString());
        // Runs the delete action as if it were tapped; the app asks for confirmation first.
        actions.performIdentifierAction(R.id.delete, 0);
        assertEquals("Voulez-vous supprimer toutes les notifications ?", AppDriver.waitForAlert());
        // Both tabs are emptied only after the prompt is confirmed.
        AppDriver.confirmAlert();
        for (int tab = 0; tab < 2; tab++) {
            TextView empty = emptyText(centre, tab);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("Aucune notification", empty.getText().toString());
        }

        // and the history fetched again keeps them all deleted, none unread
        centre.onBackPressed();
        backTo(main, centre);
        centre = openCentre(main);
        assertEquals(View.VISIBLE, emptyText(centre, 0).getVisibility());
        assertEquals(View.VISIBLE, emptyText(centre, 1).getVisibility());
        assertEquals(0, DatabaseManager.getInstance().getUnReadNotificationCount());
    }

    @Test
    public void swipingAwayTheLastPersonalNotificationShowsTheEmptyText() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        TextView badge = main.findViewById(R.id.notification_text);
        AppDriver.waitUntil(() -> badge.getText().toString().equals("6"));
        NotificationsActivity centre = openCentre(main);
        // Swipes away position 0 once for each starting row; before each swipe the empty text is
        // still hidden, so it shows only when the last row goes.
        for (int left = list(centre, 0).getAdapter().getItemCount(); left > 0; left--) {
            assertEquals(View.GONE, emptyText(centre, 0).getVisibility());
            swipe(centre, 0, 0);
        }
        assertEquals(View.VISIBLE, emptyText(centre, 0).getVisibility());
    }

    @Test
    public void aDocumentNotificationWithoutItsPeriodAndStudentOpensTheCourses() {
        // Removes extra_1 and extra_2 from each category 2 notification on the server before
        // login, so the app receives those notifications without either extra.
        for (JsonElement notification : AppDriver.server().school("ecole-a").getAsJsonArray("notifications")) {
            if (notification.getAsJsonObject().get("category").getAsInt() == 2) {
                notification.getAsJsonObject().remove("extra_1");
                notification.getAsJsonObject().remove("extra_2");
            }
        }
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AppDriver.waitUntil(() -> ((TextView) main.findViewById(R.id.notification_text)).getText().toString().equals("6"));

        NotificationsActivity centre = openCentre(main);
        // Position 2 of the personal tab is the document; without the extras its tap still ends on
        // the courses page.
        list(centre, 0).findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        backTo(main, centre);
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
    }

    private static NotificationsActivity openCentre(MainActivity main) {
        // Pauses the main screen as leaving it would, so the resume in backTo goes through the
        // normal lifecycle.
        AppDriver.controller(main).pause();
        AppDriver.click(main, R.id.notification_layout);
        NotificationsActivity centre = AppDriver.follow(main, NotificationsActivity.class);
        // The pager's adapter is set only once the centre has loaded, and the tab helpers need it.
        AppDriver.waitUntil(() -> centre.mViewpager.getAdapter() != null);
        return centre;
    }

    /** The centre has finished: it stops, and the main screen gets its result and comes back. */
    private static void backTo(MainActivity main, NotificationsActivity centre) {
        // Pauses and stops the centre as a real close would, before its result is delivered.
        AppDriver.controller(centre).pause().stop();
        // Delivers the centre's result code and data to the main screen, matched to the intent
        // that started the centre.
        shadowOf(main).receiveResult(centre.getIntent(), shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        AppDriver.controller(main).resume();
        // Runs the tasks posted by the result and the resume.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(NotificationsActivity centre, int tab) {
        Fragment page = ((ViewPagerAdapter) centre.mViewpager.getAdapter()).getItem(tab);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // lay the list out, as the screen's first frame does
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static TextView emptyText(NotificationsActivity centre, int tab) {
        return ((ViewPagerAdapter) centre.mViewpager.getAdapter()).getItem(tab).getView().findViewById(R.id.empty_list);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads each row's category_text; a row with no bound holder would throw
        // NullPointerException here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.category_text)).getText().toString());
        }
        return titles;
    }

    /** A left swipe on a row, as the list's touch helper reports it to the page at the gesture's end. */
    private static void swipe(NotificationsActivity centre, int tab, int position) {
        NotificationFragment page = (NotificationFragment) ((ViewPagerAdapter) centre.mViewpager.getAdapter()).getItem(tab);
        // Calls the page's swipe callback directly with LEFT and the position, skipping the touch
        // gesture itself.
        page.onSwiped(list(centre, tab).findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
