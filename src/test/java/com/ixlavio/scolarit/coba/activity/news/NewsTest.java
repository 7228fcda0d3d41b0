/*
 * Robolectric tests that walk the news screens end to end, with the French locale so the asserted
 * labels are the French strings. A student logs in, or a visitor enters, then opens the category
 * grid, follows a category to its list and follows a news to its details. Each test takes the
 * server from AppDriver, sometimes edits a school's data before logging in, then waits on
 * RecyclerView rows laid out by rows() and reads them with text(). The settings test also checks
 * that a category choice is sent to the server and read back from it.
 */
package com.ixlavio.scolarit.coba.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.ChooseTypeActivity;
import com.ixlavio.scolarit.coba.activity.InformationsActivityTest;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.SettingsActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class NewsTest {

    /**
     * Late answers are let land before every activity is finished, so the teardown runs in that
     * order.
     */
    @After
    public void finish() {
        AppDriver.letLateAnswersLand();
        AppDriver.finishAll();
    }

    @Test
    public void aStudentReadsANewsFromTheHomeOpensItsLinkAndTheNewsIsThenSeen() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        NewsCategoryListActivity grid = openNews(main);
        RecyclerView categories = grid.findViewById(R.id.recycler_view);
        // The grid fills asynchronously, so the test waits for exactly two laid-out category rows;
        // reading earlier would find an empty list.
        AppDriver.waitUntil(() -> rows(categories).size() == 2);
        assertEquals("Vie étudiante", text(rows(categories).get(0), R.id.title_news_category));
        // the news older than the login day count as seen
        assertEquals("2", text(rows(categories).get(0), R.id.count_text));
        assertEquals("Sports", text(rows(categories).get(1), R.id.title_news_category));

        rows(categories).get(0).performClick();
        // The row click starts the news list from the grid, and follow is asked for it typed as
        // NewsListActivity.
        NewsListActivity list = AppDriver.follow(grid, NewsListActivity.class);
        RecyclerView news = list.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(news).size() == 3);
        assertEquals("Portes ouvertes", text(rows(news).get(0), R.id.title_news));

        rows(news).get(0).performClick();
        NewsDetailsActivity details = AppDriver.follow(list, NewsDetailsActivity.class);
        assertEquals("Portes ouvertes", text(details.getWindow().getDecorView(), R.id.title_news));
        assertEquals("Venez découvrir le collège et ses programmes.", text(details.getWindow().getDecorView(), R.id.description_news));
        assertEquals("Ouvrir le lien", text(details.getWindow().getDecorView(), R.id.url_news));
        // The seen flag is read from DatabaseManager by the news key, not from the screen, so
        // opening the details must have stored it.
        assertTrue(DatabaseManager.getInstance().getNews("A-NOU-1").isSeen());

        AppDriver.click(details, R.id.open_link_layout);
        // The link tap starts a view intent for a web page rather than a screen of the app;
        // Robolectric records it and getNextStartedActivity reads it back. The expected URL is the
        // server root followed by the school's path.
        Intent link = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(server.root() + "ecole/ecole-a/info/portes-ouvertes.html", link.getDataString());
    }

    @Test
    public void aSchoolWithNoNewsCategoryShowsTheEmptyText() {
        StandInServer server = AppDriver.server();
        // Replacing categoriesNouvelles with an empty JsonArray before the login is what leaves
        // ecole-b with no category at all.
        server.school("ecole-b").add("categoriesNouvelles", new JsonArray());
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        NewsCategoryListActivity grid = openNews(main);
        // No row is expected, so there is no row count to wait on; settle is used before the empty
        // view is checked.
        AppDriver.settle();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.empty_list).getVisibility());
    }

    @Test
    public void theNewsCategoriesChosenInTheSettingsGoToTheServerAndTheNewsFollowThem() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AppDriver.openFromDrawer(main, R.id.nav_settings);
        SettingsActivity settings = AppDriver.follow(main, SettingsActivity.class);
        AppDriver.click(settings, R.id.news_settings);
        NewsPreferenceActivity preferences = AppDriver.follow(settings, NewsPreferenceActivity.class);
        RecyclerView choices = preferences.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(choices).size() == 2);
        assertEquals("Sports", text(rows(choices).get(1), R.id.title_title));
        // Sports starts checked; the click on its parent view below is what unchecks it.
        assertTrue(((CheckBox) rows(choices).get(1).findViewById(R.id.checkbox)).isChecked());

        // leave out the sports
        rows(choices).get(1).findViewById(R.id.parent).performClick();
        // The preferences screen is left with the back press, and the wait on isFinishing makes
        // sure it has gone before the grid is opened again.
        preferences.onBackPressed();
        AppDriver.waitUntil(preferences::isFinishing);

        NewsCategoryListActivity grid = openNews(main);
        RecyclerView categories = grid.findViewById(R.id.recycler_view);
        // Rows can appear before their counts are filled, so the wait checks both the row count
        // and the first category's count of 2.
        AppDriver.waitUntil(() -> rows(categories).size() == 2 && text(rows(categories).get(0), R.id.count_text).equals("2"));
        // The left-out category shows no count at all: its count view is GONE rather than showing
        // zero.
        assertEquals(View.GONE, rows(categories).get(1).findViewById(R.id.count_text).getVisibility());
        rows(categories).get(1).performClick();
        NewsListActivity list = AppDriver.follow(grid, NewsListActivity.class);
        TextView empty = list.findViewById(R.id.empty_list);
        // The Sports list opens with no news, so its empty view shows the French "no item" text.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Aucun élément à afficher", empty.getText().toString());

        // the server keeps the choice: the settings show it again
        AppDriver.click(settings, R.id.news_settings);
        // The settings activity is still alive under the finished preferences screen, so it opens
        // a fresh one, which reads the stored choice back: the first row checked, Sports
        // unchecked.
        NewsPreferenceActivity again = AppDriver.follow(settings, NewsPreferenceActivity.class);
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(shown).size() == 2);
        assertTrue(((CheckBox) rows(shown).get(0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) rows(shown).get(1).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aVisitorOfASchoolThatOpensOnTheNewsReadsItsCategoriesThenANews() {
        AppDriver.server();
        // chooseSchool(2) picks a school and returns the login-type screen; for this school the
        // visitor button leads straight to its news categories, with no login.
        ChooseTypeActivity chooseType = InformationsActivityTest.chooseSchool(2);
        AppDriver.click(chooseType, R.id.visitor_button);
        NewsCategoryListActivity grid = AppDriver.follow(chooseType, NewsCategoryListActivity.class);
        RecyclerView categories = grid.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(categories).size() == 2);
        assertEquals("Activités", text(rows(categories).get(0), R.id.title_news_category));
        assertEquals("Parents", text(rows(categories).get(1), R.id.title_news_category));
        // no session, and nothing sends the visitor back to the login choice
        assertFalse(grid.isFinishing());

        rows(categories).get(0).performClick();
        NewsListActivity list = AppDriver.follow(grid, NewsListActivity.class);
        RecyclerView news = list.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(news).size() == 2);
        // The two news rows may come in either order, so the loop keeps the row titled "Spectacle
        // de fin d'année", falling back to the first row when none matches; the details assertions
        // then catch a wrong pick.
        View show = rows(news).get(0);
        for (View row : rows(news)) {
            show = text(row, R.id.title_news).equals("Spectacle de fin d'année") ? row : show;
        }
        show.performClick();
        NewsDetailsActivity details = AppDriver.follow(list, NewsDetailsActivity.class);
        assertEquals("Spectacle de fin d'année", text(details.getWindow().getDecorView(), R.id.title_news));
        assertEquals("Les élèves présentent leur spectacle à l'auditorium.", text(details.getWindow().getDecorView(), R.id.description_news));
    }

    /**
     * Precondition: main is logged in and its main_layout holds, or will hold, the HomeFragment.
     * The news button is clicked on that fragment's view, and the main looper is idled so the
     * click's activity start is processed before follow looks for the category grid.
     */
    private static NewsCategoryListActivity openNews(MainActivity main) {
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof HomeFragment);
        main.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView().findViewById(R.id.news_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppDriver.follow(main, NewsCategoryListActivity.class);
    }

    /**
     * Under Robolectric a RecyclerView has no child views until it is measured and laid out, so
     * each call lays it out at 480 by 4000 pixels with EXACTLY specs. That also picks up rows that
     * arrived since the last call, and the 4000-pixel height leaves room for every row of these
     * short lists. The children are returned in the order the layout attached them, so row 0 is
     * the top row.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Casts the found view, so a missing id gives a NullPointerException and a view that is not a
     * TextView gives a ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
