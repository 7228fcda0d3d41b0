/*
 * Robolectric tests, run in the French locale, for the home screen that follows login. Each
 * logged-in user gets a page of feature tiles, a parent gets a tab and a page for each child, and
 * the drawer shows only features some user has. The helpers find the fragment in main_layout and
 * the HomeFragmentPager for a user key. They read or click tiles in the two rows line1 and line2,
 * idling the main looper after each click so queued work finishes before the asserts. The selected
 * user is read back from Prefs under PREF_SELECTED_USER, and UserSelectionDialog rows are read and
 * clicked by name.
 */
package com.ixlavio.scolarit.coba.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.news.NewsCategoryListActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.fragment.CanceledSessionsFragment;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.utils.dialog.UserSelectionDialog;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class HomeTest {

    @After
    public void finish() {
        // JUnit runs this after every test, failing or not, and leaves cleanup to
        // AppDriver.finishAll.
        AppDriver.finishAll();
    }

    @Test
    public void aStudentSeesHisFeaturesAsTilesAndATileOpensItsScreen() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");

        HomeFragmentPager page = page(main, "A-ELE-1");
        // Tiles are listed in reading order, line1 then line2. The labels contain a line break
        // where the tile text wraps.
        assertEquals(List.of("Messagerie", "Agenda", "Mes\ncours", "Carte\nétudiante", "Cours\nannulés", "Absences"), tiles(page));
        // A student has one page, so the tab strip is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tabs).getVisibility());
        assertTrue(texts(main.findViewById(R.id.news_button)).contains("Nouvelles"));

        tap(page, "Mes\ncours");
        // Tapping a tile replaces the home in main_layout with that feature's fragment and sets
        // the toolbar title without the line break.
        assertTrue(shown(main) instanceof SessionsFragment);
        assertEquals("Mes cours", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aBlockedFeaturesTileShowsTheSchoolsMessageAndTheHomeStays() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "employe.b", "secret-employe-b");

        tap(page(main, "B-EMP-1"), "Cours\nannulés");
        // waitForAlert returns the dialog's message. The home stays in main_layout because the
        // blocked feature never opens.
        assertEquals("Les cours annulés sont indisponibles pendant la mise à jour des horaires.", AppDriver.waitForAlert());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void theHomeFetchesTheNewsCategoriesAndItsNewsButtonOpensTheNews() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        // The categories are fetched in the background, so the test waits until they are in the
        // database before pressing the news button.
        AppDriver.waitUntil(() -> !DatabaseManager.getInstance().getAllNewsCategory().isEmpty());

        AppDriver.click(main, R.id.news_button);
        // Robolectric records the intent the click started, which names the news list activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsCategoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aParentSwipesToAChildsPageOpensHerClassesThenPicksTheOtherChildFromTheAvatar() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");

        TabLayout tabs = main.findViewById(R.id.tabs);
        // The parent has three tabs, and the third one carries the second child's name.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Noah", tabs.getTabAt(2).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Moving the pager and idling the looper creates and attaches the third page before the
        // test looks it up.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        HomeFragmentPager noah = page(main, "A-ELE-2");
        assertEquals(List.of("Agenda", "Mes\ncours", "Absences"), tiles(noah));
        tap(noah, "Mes\ncours");
        // Tapping a child's tile stores that child's key as the selected user before the screen
        // opens.
        assertEquals("A-ELE-2", Prefs.getString("PREF_SELECTED_USER", null));
        SessionsFragment sessions = (SessionsFragment) shown(main);
        // The courses load asynchronously, so the test waits for one of the second child's courses
        // and then checks that none of the first child's are listed.
        AppDriver.waitUntil(() -> texts(sessions.getView()).contains("Chimie générale"));
        assertFalse(texts(sessions.getView()).contains("Calcul différentiel"));

        // The avatar on the courses screen opens the user selection dialog.
        sessions.getView().findViewById(R.id.profile_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserSelectionDialog dialog = (UserSelectionDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choisir un utilisateur", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        // the children, then the parent's own row
        assertEquals(List.of("Tremblay, Léa", "Tremblay, Noah", ", Moi"), choices(dialog));
        // Picking the first child stores that child's key and reloads the same SessionsFragment
        // with the first child's courses.
        pick(dialog, "Tremblay, Léa");

        assertEquals("A-ELE-1", Prefs.getString("PREF_SELECTED_USER", null));
        AppDriver.waitUntil(() -> texts(sessions.getView()).contains("Calcul différentiel"));
    }

    @Test
    public void aChildWithoutTheFeatureOpenedMustBeSwappedForOneWhoHasIt() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The idle lets the third page attach before page() searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(main, "A-ELE-2"), "Agenda");
        assertEquals("A-ELE-2", Prefs.getString("PREF_SELECTED_USER", null));

        // only Léa has the cancelled classes: Noah can't stay selected there
        AppDriver.openFromDrawer(main, R.id.nav_canceled_sessions);
        assertTrue(shown(main) instanceof CanceledSessionsFragment);
        UserSelectionDialog dialog = null;
        // The loop keeps the last showing UserSelectionDialog in the order the dialogs were shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UserSelectionDialog && d.isShowing()) {
                dialog = (UserSelectionDialog) d;
            }
        }
        assertNotNull(dialog);
        // The dialog cannot be cancelled, so a user who has the feature must be picked.
        assertFalse(shadowOf(dialog).isCancelable());
        // Only the child who has the feature is offered.
        assertEquals(List.of("Tremblay, Léa"), choices(dialog));
        pick(dialog, "Tremblay, Léa");
        assertEquals("A-ELE-1", Prefs.getString("PREF_SELECTED_USER", null));
    }

    @Test
    public void theDrawerOffersAFeatureEnabledForOneChildOnlyAndNoneThatNoUserHas() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Léa alone has the ID card and the cancelled classes
        assertTrue(drawer.getMenu().findItem(R.id.nav_id_card).isVisible());
        assertTrue(drawer.getMenu().findItem(R.id.nav_canceled_sessions).isVisible());
        // An entry is visible when at least one user has the feature. Search and message writing
        // stay hidden because no user here has them.
        assertTrue(drawer.getMenu().findItem(R.id.nav_follow_up).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_search).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_send_message).isVisible());
        assertTrue(drawer.getMenu().findItem(R.id.nav_settings).isVisible());
    }

    @Test
    public void aHighSchoolTeacherHasTheAttendanceTileAndNoFollowUps() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");

        // The secondary teacher has the attendance tile. Six tiles fill both rows.
        assertEquals(List.of("Messagerie", "Écrire un\nmessage", "Agenda", "Mes\ncours", "Prise des\nprésences", "Recherche"),
                tiles(page(main, "B-ENS-1")));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_follow_up).isVisible());
        // For this teacher the absences entry carries the attendance title.
        assertEquals("Prise des présences", drawer.getMenu().findItem(R.id.nav_absences).getTitle().toString());
    }

    @Test
    public void anEmployeeHasNoSettingsInTheDrawer() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "employe.a", "secret-employe-a");

        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_settings).isVisible());
        assertTrue(drawer.getMenu().findItem(R.id.nav_about).isVisible());
    }

    // ------------------------------------------------------------------ helpers

    public static Fragment shown(MainActivity main) {
        // The fragment in main_layout is what the screen currently shows: the home, or the feature
        // a tile or drawer entry opened.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    /**
     * Pages are child fragments of the shown fragment, so the home must be in main_layout. Each
     * page is matched by its EXTRA_STUDENT_KEY argument, and the method throws AssertionError
     * naming the key so the test fails clearly.
     */
    public static HomeFragmentPager page(MainActivity main, String key) {
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentPager && key.equals(f.getArguments().getString("EXTRA_STUDENT_KEY"))) {
                return (HomeFragmentPager) f;
            }
        }
        throw new AssertionError("no home page for " + key);
    }

    /**
     * Each tile is a child of line1 or line2, and its label is read from its R.id.text view.
     */
    public static List<String> tiles(HomeFragmentPager page) {
        List<String> texts = new ArrayList<>();
        for (int line : new int[]{R.id.line1, R.id.line2}) {
            ViewGroup group = page.getView().findViewById(line);
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.add(((TextView) group.getChildAt(i).findViewById(R.id.text)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The first tile whose label equals the text exactly is clicked. The looper is then idled so
     * the navigation runs, and an unknown label fails with AssertionError.
     */
    static void tap(HomeFragmentPager page, String tile) {
        for (int line : new int[]{R.id.line1, R.id.line2}) {
            ViewGroup group = page.getView().findViewById(line);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((TextView) group.getChildAt(i).findViewById(R.id.text)).getText().toString().equals(tile)) {
                    group.getChildAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        // The walk is depth first, parent before children. isShown is false when the view or any
        // ancestor is not visible, so hidden subtrees add nothing.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> choices(UserSelectionDialog dialog) {
        // Only rows the RecyclerView has laid out as children are read, not every adapter item.
        // Each name comes from the row's name_text.
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return names;
    }

    /**
     * The first row whose name matches exactly is clicked, and the looper is idled so the
     * selection is applied. An unknown name fails with AssertionError.
     */
    static void pick(UserSelectionDialog dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + name);
    }
}
