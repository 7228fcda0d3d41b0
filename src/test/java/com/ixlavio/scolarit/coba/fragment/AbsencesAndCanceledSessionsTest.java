/*
 * Robolectric tests, run under the French locale, that log a user in through AppDriver and check
 * what the absences and cancelled-sessions screens show. Each test reaches its screen from the
 * drawer or from a tile on the home pager, changes the month or day, and then polls the visible
 * RecyclerView rows until they match. openTile, shown and pickMonth drive the screens, and rows,
 * descendants and text read the views back. Every helper is static and works only on the
 * MainActivity it is given, so tests share only AppDriver's state, and finish() clears that state
 * after each test.
 */
package com.ixlavio.scolarit.coba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragment;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;
import com.ixlavio.scolarit.coba.widget.HomeButtonWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class AbsencesAndCanceledSessionsTest {

    @After
    public void finish() {
        // Called before finishAll, so it runs while the test's activities are still open.
        AppDriver.letLateAnswersLand();
        AppDriver.finishAll();
    }

    @Test
    public void aStudentPicksAMonthAndSeesItsAbsencesWithTheirReasons() {
        // The returned server is not needed here, but the call still comes before logIn.
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        AppDriver.openFromDrawer(main, R.id.nav_absences);
        AbsencesFragment absences = shown(main, AbsencesFragment.class);
        assertEquals("Absences", main.getTitle().toString());
        // Before any month is picked, the first comment_text in the fragment's view reads "Motif",
        // so the same id is used for the label and for each row's reason.
        assertEquals("Motif", text(absences.getView(), R.id.comment_text));

        pickMonth(absences, "octobre 2025");
        RecyclerView list = absences.getView().findViewById(R.id.recycler_view);
        // rows() lays the list out again on every poll, so new items become child views while the
        // wait is running.
        AppDriver.waitUntil(() -> rows(list).size() == 2);
        // newest first
        assertEquals("2025/10/20", text(rows(list).get(0), R.id.date_text));
        assertEquals("Rendez-vous chez le dentiste", text(rows(list).get(0), R.id.comment_text));
        assertEquals("4", text(rows(list).get(0), R.id.period_text));
        assertEquals("Maladie", text(rows(list).get(1), R.id.comment_text));

        // a month without absences says so
        pickMonth(absences, "décembre 2025");
        TextView empty = absences.getView().findViewById(R.id.empty_list);
        // Once the list is hidden, rows() returns nothing, so the wait checks the empty-list text
        // instead.
        AppDriver.waitUntil(() -> empty.getVisibility() == View.VISIBLE && empty.getText().toString().equals("Aucun élément à afficher"));
    }

    @Test
    public void aParentOpensAChildsAbsencesFromItsHomePageAndSeesThatChildsMonth() {
        // at the college, whose periods give the school year too
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");
        // The page title "Léa" picks her tab in the home pager, so the absences shown are for that
        // child.
        AbsencesFragment absences = openTile(main, "Léa", R.string.sidebar_absence_linebreak, AbsencesFragment.class);

        pickMonth(absences, "octobre 2025");
        RecyclerView list = absences.getView().findViewById(R.id.recycler_view);
        // Léa's two absences of October, not her brother's one
        AppDriver.waitUntil(() -> rows(list).size() == 2);
        assertEquals("2025/10/22", text(rows(list).get(0), R.id.date_text));
        assertEquals("2025/10/08", text(rows(list).get(1), R.id.date_text));
    }

    @Test
    public void aParentSeesTheChildrensCancelledClassesFromTodayThenFromAPickedDay() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        // A null page keeps tab 0, the parent's own page, where the tile covers all of the
        // children.
        CanceledSessionsFragment canceled = openTile(main, null, R.string.sidebar_canceled_sessions_linebreak, CanceledSessionsFragment.class);
        assertEquals("Cours annulés", main.getTitle().toString());

        // both children's classes of the two weeks from today, by day
        RecyclerView list = canceled.getView().findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> rows(list).size() == 3);
        assertEquals("Science et technologie 1re secondaire", text(rows(list).get(0), R.id.title_text));
        assertEquals("L'enseignant est en formation.", text(rows(list).get(0), R.id.message_text));
        assertEquals("Mathématique 3e secondaire", text(rows(list).get(1), R.id.title_text));
        assertEquals("Français 3e secondaire", text(rows(list).get(2), R.id.title_text));

        // 18 days ahead lies past the two weeks listed from today, so the picked day shows a
        // different set of rows, here just one.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 18);
        canceled.getView().findViewById(R.id.date_text).performClick();
        // Idling runs the click's handler, so the DatePickerDialog exists before getLatestDialog
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppDriver.waitUntil(() -> rows(list).size() == 1
                && text(rows(list).get(0), R.id.message_text).equals("Le cours est remplacé par une sortie au musée."));
        // The pattern prints year, month and day with zero padding, for example "2025/10/08" for 8
        // October 2025, which is the form the date label must show.
        assertEquals(String.format("%1$tY/%1$tm/%1$td", day), text(canceled.getView(), R.id.date_text));
    }

    @Test
    public void aTeacherSeesTheCancelledClassesOfTheGroupsTheyTeachUnderTheirOwnWording() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // For a teacher, the same drawer item and screen carry the title "Absences des
        // enseignants" instead of "Cours annulés".
        assertEquals("Absences des enseignants", drawer.getMenu().findItem(R.id.nav_canceled_sessions).getTitle().toString());
        AppDriver.openFromDrawer(main, R.id.nav_canceled_sessions);
        CanceledSessionsFragment canceled = shown(main, CanceledSessionsFragment.class);
        assertEquals("Absences des enseignants", main.getTitle().toString());

        RecyclerView list = canceled.getView().findViewById(R.id.recycler_view);
        // the groups he teaches, not the class without him
        AppDriver.waitUntil(() -> rows(list).size() == 2);
        assertEquals("Calcul différentiel", text(rows(list).get(0), R.id.title_text));
        assertEquals("Écriture et littérature", text(rows(list).get(1), R.id.title_text));
    }

    /** Taps the home tile with this title on the page of this name (null: the user's own page). */
    private static <T extends Fragment> T openTile(MainActivity main, String page, int title, Class<T> opened) {
        // Waits until the home fragment has replaced whatever was in main_layout after login.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        ViewPagerAdapter pages = (ViewPagerAdapter) pager.getAdapter();
        int index = 0;
        // The loop runs only when a page is named. If several titles match, the last one wins, and
        // with no match index stays 0.
        for (int i = 0; page != null && i < pages.getCount(); i++) {
            if (page.equals(pages.getPageTitle(i).toString())) {
                index = i;
            }
        }
        // Tab 0 is already showing, so a tab is selected only for a later page. Idling then lets
        // its fragment build its view.
        if (index > 0) {
            ((TabLayout) home.getView().findViewById(R.id.tabs)).getTabAt(index).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The resource is resolved through LangUtils so that it matches the wording the tile
        // shows, for example R.string.sidebar_absence_linebreak.
        String word = LangUtils.getInstance().getString(title);
        HomeButtonWidget tile = null;
        // Scans every view of the chosen page, and the last HomeButtonWidget whose text matches is
        // the one tapped.
        for (View v : descendants(pages.getItem(index).getView())) {
            if (v instanceof HomeButtonWidget && word.equals(text(v, R.id.text))) {
                tile = (HomeButtonWidget) v;
            }
        }
        // On failure, the message is the tile text that was looked for.
        assertNotNull(word, tile);
        tile.performClick();
        return shown(main, opened);
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> opened) {
        // The view check stops callers from getting a fragment whose getView() is still null.
        AppDriver.waitUntil(() -> opened.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_layout))
                && main.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView() != null);
        return opened.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_layout));
    }

    private static void pickMonth(AbsencesFragment absences, String month) {
        // the screen's first month is asked for twice: its answers land before the pick
        AppDriver.settle();
        Spinner spinner = absences.getView().findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by equals against the label, so the spinner's items must be the
            // month strings themselves, such as "octobre 2025".
            if (month.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Idling lets the selection listener run before the caller looks at the list.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails at once if no item matches, instead of waiting for rows that will never come.
        throw new AssertionError("no month " + month);
    }

    private static List<View> rows(RecyclerView list) {
        // A fixed 480×2000 size makes the RecyclerView create its child views under Robolectric.
        // Only rows that fit in that height become children, so this returns laid-out rows and not
        // the adapter's full count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        // A hidden list gives an empty result, so a wait on a row count holds until the list is
        // shown again.
        if (list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<View> descendants(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        // The index loop walks the list while it grows, adding each group's children
        // breadth-first. A for-each loop would throw ConcurrentModificationException on the first
        // add.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    all.add(group.getChildAt(j));
                }
            }
        }
        return all;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // missing under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
