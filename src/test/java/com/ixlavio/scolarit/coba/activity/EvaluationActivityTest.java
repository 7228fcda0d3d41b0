package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.CoursesDriver.card;
import static com.ixlavio.scolarit.coba.CoursesDriver.items;
import static com.ixlavio.scolarit.coba.CoursesDriver.lines;
import static com.ixlavio.scolarit.coba.CoursesDriver.openChildCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.openCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.press;
import static com.ixlavio.scolarit.coba.CoursesDriver.rows;
import static com.ixlavio.scolarit.coba.CoursesDriver.text;
import static com.ixlavio.scolarit.coba.CoursesDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.utils.dialog.EvaluationDetailDialog;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class EvaluationActivityTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aCollegeStudentSeesACoursesWorksByCategoryTheirTotalAndAWorksDetail() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        press(card(cards, "Calcul différentiel").findViewById(R.id.evaluation_button));
        EvaluationActivity results = AppDriver.follow(main, EvaluationActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Results load after the activity starts, so the rows are read only once the adapter has
        // items.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // COL: no step or skill to choose, the total of the marked works out of their maximum
        assertEquals(View.GONE, results.findViewById(R.id.step_spinner).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.skill_spinner).getVisibility());
        // The expected 34 is the sum 21.0 + 9.0 + 4.0 of the final-note column for the three
        // marked works; Examen 2 has no mark and adds nothing.
        assertEquals("34", text(results.findViewById(android.R.id.content), R.id.points_text));
        assertEquals("/ 45", text(results.findViewById(android.R.id.content), R.id.points_max_text));
        // Each category brings a header row, then one row per work. The "\n" joins a mark and its
        // percentage shown in one TextView. An unmarked work shows "/ 50" and an empty last text,
        // which leaves the trailing " | ".
        assertEquals(Arrays.asList(
                "Examens | Travail | Note | Note finale",
                "Examen 1 | 42 / 50\n84 % | 21.0",
                "Examen 2 | / 50 | ",
                "Travaux pratiques | Travail | Note | Note finale",
                "TP 1 | 18 / 20\n90 % | 9.0",
                "TP 2 | 8 / 20\n40 % | 4.0"), lines(list));

        // Index 0 is the Examens header, so index 1 is the Examen 1 row.
        press(rows(list).get(1));
        // The texts are gathered from the dialog's whole view tree, reached through the root of
        // its title view.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof EvaluationDetailDialog);
        assertEquals(Arrays.asList("Examen 1", "Note : 42 / 50 84 %", "Sur la note finale : 21.0",
                "Date : 2025/10/01", "Écart type : 6.2", "Rang : 2"), visibleTexts(detail.findViewById(R.id.title_text).getRootView()));
        // Dismissing the dialog keeps it from covering the chart button that is clicked next.
        detail.dismiss();

        // COL: the distribution and the marks, no deviation or deciles
        results.findViewById(R.id.pie_chart_image).performClick();
        EvaluationChartActivity charts = AppDriver.follow(results, EvaluationChartActivity.class);
        assertEquals("Évaluations", charts.getTitle().toString());
        // The college course shows only two tabs, against four in the high-school test below.
        assertEquals(Arrays.asList("Répartition", "Notes"), tabTitles(charts));
    }

    @Test
    public void aHighSchoolStudentChoosesAStepAndASkillThenSeesTheChartsOfTheirMarks() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        RecyclerView cards = openCourses(main);
        press(card(cards, "Mathématique 3e secondaire").findViewById(R.id.evaluation_button));
        EvaluationActivity results = AppDriver.follow(main, EvaluationActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        AppCompatSpinner steps = results.findViewById(R.id.step_spinner);
        AppCompatSpinner skills = results.findViewById(R.id.skill_spinner);
        // Three steps and two skills come from the server for this course.
        assertEquals(Arrays.asList("Étape 1", "Étape 2", "Étape 3"), items(steps));
        assertEquals(Arrays.asList("Résoudre une situation-problème", "Utiliser un raisonnement mathématique"), items(skills));
        // PED: no total, the marks out of 100
        assertEquals(View.GONE, results.findViewById(R.id.points_text).getVisibility());
        assertEquals(Arrays.asList(
                "Situations-problèmes | Travail | Note | Note /100",
                "Situation-problème 1 | 78 / 100 | 78%",
                "Situation-problème 2 | 64 / 100 | 64%"), lines(list));

        // Choosing the second skill reloads the rows. The wait on the first line starting with
        // "Examens" makes sure the new rows are read, not the old ones.
        skills.setSelection(1);
        AppDriver.waitUntil(() -> !lines(list).isEmpty() && lines(list).get(0).startsWith("Examens"));
        assertEquals(Arrays.asList(
                "Examens | Travail | Note | Note /100",
                "Examen 1 | 85 / 100 | 85%",
                "Mini-test | 45 / 100 | 45%",
                "Mini-test 2 | Absent | 0%",
                "Devoirs | Travail | Note | Note /100",
                "Devoir 1 | 9 / 10 | 90%",
                "Devoir 2 | 10 / 10 | 100%"), lines(list));

        results.findViewById(R.id.pie_chart_image).performClick();
        EvaluationChartActivity charts = AppDriver.follow(results, EvaluationChartActivity.class);
        assertEquals("Travaux", charts.getTitle().toString());
        assertEquals(Arrays.asList("Répartition", "Notes", "Écart", "Déciles"), tabTitles(charts));

        ViewPager pager = charts.findViewById(R.id.viewpager);
        // Tab index 2 is the deviation tab, as the tab titles above are ordered.
        pager.setCurrentItem(2, false);
        // The result is one chart per category: Examens first, then Devoirs.
        AppDriver.waitUntil(() -> deviations(pager).size() == 2);
        // each mark's distance to the group's mean, in points out of 100; the absence not drawn
        assertEquals(Arrays.asList(Arrays.asList(15f, -17f), Arrays.asList(12f, 19f)), deviations(pager));

        pager.setCurrentItem(3, false);
        AppDriver.waitUntil(() -> decileChart(pager) != null);
        // one mark in 0-50 %, none in 60 or 70 %, one in 80 %, two in 90-100 %; the absence not counted
        BarData deciles = data(decileChart(pager));
        assertEquals(Arrays.asList("0-50%", "60%", "70%", "80%", "90%"), deciles.getXVals());
        assertEquals(Arrays.asList(1f, 0f, 0f, 1f, 2f), values(deciles));
    }

    @Test
    public void aParentOpensTheResultsOfTheChildWhoseCoursesTheyOpened() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");
        // Page 2 of the parent's home pager is this child's page, and A-ELE-2 is the child's
        // student key.
        RecyclerView cards = openChildCourses(main, 2, "A-ELE-2");
        View writing = card(cards, "Écriture et littérature");
        // The card's badge counts one new result for this child.
        assertEquals("1", text(writing, R.id.notification_text));
        press(writing.findViewById(R.id.evaluation_button));
        EvaluationActivity results = AppDriver.follow(main, EvaluationActivity.class);
        // The child's key travels to the results screen as an intent extra.
        assertEquals("A-ELE-2", results.getIntent().getStringExtra("EXTRA_STUDENT_KEY"));
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Noah's mark, not his sister's in the same group
        assertEquals(Arrays.asList(
                "Dissertations | Travail | Note | Note finale",
                "Analyse littéraire 1 | 55 / 100\n55 % | 11.0"), lines(list));
    }

    @Test
    public void resultsOnceOpenedAreSeenOnTheServerAndNoLongerCountAsNew() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        View calculus = card(cards, "Calcul différentiel");
        // The badge starts at 3 new results for this course.
        assertEquals("3", text(calculus, R.id.notification_text));
        press(calculus.findViewById(R.id.evaluation_button));
        EvaluationActivity results = AppDriver.follow(main, EvaluationActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The badge's local count for the session A-CLS-1 must reach 0 before the app is torn
        // down.
        AppDriver.waitUntil(() -> DatabaseManager.getInstance().getSession("A-CLS-1").getNewEvaluationCount() == 0);
        AppDriver.finishAll();

        // the app installed anew: all it knows comes from the server again
        Prefs.clear();
        AppDriver.server();
        main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        cards = openCourses(main);
        calculus = card(cards, "Calcul différentiel");
        assertEquals(View.GONE, calculus.findViewById(R.id.notification_text).getVisibility());
    }

    /**
     * Returns the tab texts in tab order.
     */
    private static List<String> tabTitles(EvaluationChartActivity charts) {
        TabLayout tabs = charts.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /**
     * Reads Chart's declared mData field, since the test checks values rather than pixels. A
     * missing field or access error fails the test; a chart that holds non-bar data would fail the
     * cast.
     */
    static BarData data(View chart) {
        try {
            java.lang.reflect.Field field = Chart.class.getDeclaredField("mData");
            field.setAccessible(true);
            return (BarData) field.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Per category of the deviation tab, the values its bar chart was given. */
    private static List<List<Float>> deviations(ViewPager pager) {
        // The deviation page is the pager child that has work_average_header_text but no
        // dot_average; if several match, the last one wins. When none exists yet, the empty result
        // keeps the caller's wait going. Rows without a chart, such as headers, are skipped.
        List<List<Float>> result = new ArrayList<>();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.dot_average) == null && pager.getChildAt(i).findViewById(R.id.work_average_header_text) != null) {
                page = pager.getChildAt(i);
            }
        }
        if (page == null) {
            return result;
        }
        for (View row : rows(page.findViewById(R.id.recycler_view))) {
            BarChart chart = row.findViewById(R.id.chart);
            if (chart != null) {
                result.add(values(data(chart)));
            }
        }
        return result;
    }

    /** The decile tab's one chart (the other tabs hold a list of charts). */
    private static View decileChart(ViewPager pager) {
        // Returns the chart of the first pager child without a RecyclerView, or null while that
        // page is not created.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.recycler_view) == null) {
                return pager.getChildAt(i).findViewById(R.id.chart);
            }
        }
        return null;
    }

    /**
     * Only the first data set is read, entry by entry in index order.
     */
    static List<Float> values(BarData data) {
        List<Float> result = new ArrayList<>();
        for (int i = 0; i < data.getDataSets().get(0).getEntryCount(); i++) {
            result.add(data.getDataSets().get(0).getEntryForIndex(i).getVal());
        }
        return result;
    }
}
