/*
 * Drives a course's class list through the Screens and AppDriver helpers, and checks what it shows
 * against the server's data. Each test calls AppDriver.server() first, logs in with a school, user
 * and password, and opens the list from the drawer's courses. It then waits for the rows before
 * asserting. The tests cover the search box and the pull to refresh, the photo toggle, the
 * information and results icons, a student taken off the course on the server, and multiple
 * selection for one follow-up.
 */
package com.ixlavio.scolarit.coba.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.EvaluationActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.StudentListActivity;
import com.ixlavio.scolarit.coba.activity.WebViewActivity;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.server.StandInServer;

/**
 * The French qualifier loads the French resources, which is why every asserted label and message
 * is in French.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class ClassListTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aTeacherOpensTheClassListOfACourseSearchesItShowsPhotosAndReadsAStudentsInformation() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        StudentListActivity list = Screens.openClassList(main, "Écriture et littérature");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // waitForRows waits on the adapter's item count, then lays the list out at 1080 by 4000
        // pixels so the rows exist as child views that can be read or tapped.
        Screens.waitForRows(rows, 2);
        assertEquals("Écriture et littérature", ((TextView) list.findViewById(R.id.session_title_text)).getText().toString());
        // The first text of each row is the student's name as "Surname, Given", and the rows are
        // expected in this order.
        assertEquals(Arrays.asList("Tremblay, Léa", "Tremblay, Noah"), Arrays.asList(
                Screens.texts(Screens.rows(rows).get(0)).get(0), Screens.texts(Screens.rows(rows).get(1)).get(0)));

        // the search field of the action bar, as the teacher types
        MenuItem search = AppDriver.actionBarMenu(list).findItem(R.id.action_search);
        search.expandActionView();
        SearchView field = (SearchView) search.getActionView();
        // Passing false filters as the user types without submitting; "noa" matches one of the two
        // students, so the count drops from 2 to 1.
        field.setQuery("noa", false);
        Screens.waitForRows(rows, 1);
        assertTrue(Screens.texts(rows).contains("Tremblay, Noah"));
        // An empty query brings both rows back.
        field.setQuery("", false);
        Screens.waitForRows(rows, 2);
        // a pull keeps the search box's filter, and the box is empty now
        list.onRefresh();
        // The refresh spinner is awaited instead of a row count, because the count is 2 both
        // before and after the reload and waitForRows would return at once.
        AppDriver.waitUntil(() -> !list.<SwipeRefreshLayout>findViewById(R.id.swiperefresh).isRefreshing());
        assertEquals(2, rows.getAdapter().getItemCount());

        // Photos start hidden on each row, and the photo action in the action bar makes them
        // visible.
        assertEquals(View.GONE, Screens.rowWith(rows, "Tremblay, Léa").findViewById(R.id.user_image).getVisibility());
        AppDriver.tapInActionBar(list, R.id.action_show_photo_disabled);
        assertEquals(View.VISIBLE, Screens.rowWith(rows, "Tremblay, Léa").findViewById(R.id.user_image).getVisibility());

        Screens.click(Screens.rowWith(rows, "Tremblay, Léa").findViewById(R.id.info_image));
        // getNextStartedActivity takes the intent off the queue, so the information screen is
        // checked from its extras without being built.
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Informations", info.getStringExtra("EXTRA_TITLE"));
        assertTrue(info.getStringExtra("EXTRA_DATA").contains("temps supplémentaire aux examens"));
        // The information icon is set per row: this row hides it.
        assertEquals(View.GONE, Screens.rowWith(rows, "Tremblay, Noah").findViewById(R.id.info_image).getVisibility());
    }

    @Test
    public void aTeacherTapsAStudentsResultsIconInTheClassListAndSeesThatStudentsResults() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        StudentListActivity list = Screens.openClassList(main, "Écriture et littérature");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.waitForRows(rows, 2);
        Screens.click(Screens.rowWith(rows, "Tremblay, Noah").findViewById(R.id.chart_image));
        // The results screen is only built here, so its list is awaited before reading it.
        EvaluationActivity results = AppDriver.follow(list, EvaluationActivity.class);
        RecyclerView works = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> works.getAdapter().getItemCount() > 0);
        assertEquals("Tremblay, Noah", ((TextView) results.findViewById(R.id.student_name_text)).getText().toString());
        assertEquals("Écriture et littérature", ((TextView) results.findViewById(R.id.session_title_text)).getText().toString());
        // One view shows the score and its percentage on two lines separated by a newline.
        assertTrue(Screens.texts(works).containsAll(Arrays.asList("Dissertations", "Analyse littéraire 1", "55 / 100\n55 %")));
        assertEquals("/ 20", ((TextView) results.findViewById(R.id.points_max_text)).getText().toString());
    }

    @Test
    public void aStudentWhoLeftTheCourseIsGoneFromTheClassListAtThePull() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        StudentListActivity list = Screens.openClassList(main, "Écriture et littérature");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.waitForRows(rows, 2);
        // The server's JSON is edited directly: the student key is dropped from the enrolled array
        // of the course with that class key, and Gson's remove drops the first equal element.
        for (JsonElement course : server.school("ecole-a").getAsJsonArray("inscriptions")) {
            if (course.getAsJsonObject().get("CleClasse").getAsString().equals("A-CLS-2")) {
                course.getAsJsonObject().getAsJsonArray("inscrits").remove(new JsonPrimitive("A-ELE-2"));
            }
        }
        // The list sees the change only after this reload, so the wait must come afterwards and
        // must expect a single row.
        list.onRefresh();
        Screens.waitForRows(rows, 1);
        assertEquals("Tremblay, Léa", Screens.texts(Screens.rows(rows).get(0)).get(0));
    }

    @Test
    public void aTeacherPicksStudentsOfTheClassListForOneFollowUp() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        StudentListActivity list = Screens.openClassList(main, "Mathématique 3e secondaire");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.waitForRows(rows, 1);
        // Before multiple selection is on, each row has its own follow-up icon.
        assertEquals(View.VISIBLE, Screens.rowWith(rows, "Côté, Émile").findViewById(R.id.follow_image).getVisibility());
        AppDriver.tapInActionBar(list, R.id.action_allow_multiple_selection);
        assertEquals(View.VISIBLE, Screens.rowWith(rows, "Côté, Émile").findViewById(R.id.checkbox).getVisibility());
        // After select all, the button's label changes to the deselect wording.
        Screens.click(list.findViewById(R.id.select_all_button));
        assertEquals("Tout désélectionner", ((TextView) list.findViewById(R.id.select_all_button)).getText().toString());
        Screens.click(list.findViewById(R.id.follow_image));
        AddFollowUpActivity add = AppDriver.follow(list, AddFollowUpActivity.class);
        // The form receives the keys of the selected students as an array extra; this course has
        // one student.
        assertEquals(Arrays.asList("B-ELE-1"), add.getIntent().getStringArrayListExtra("EXTRA_STUDENT_KEY_LIST"));
        assertTrue(((TextView) add.findViewById(R.id.student_list_text)).getText().toString().startsWith("Élèves : Émile Côté"));
    }
}
