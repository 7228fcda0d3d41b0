/*
 * Covers the drawer's student search and the dialog shown for a result, for teachers and employees
 * of two schools. icons turns the visibility of the dialog's six service icons into a string of 1s
 * and 0s, so each test states in one value which services a student offers. Other tests follow the
 * icons into their screens, check the empty result and the two-character minimum, show how a
 * selection is dropped, and add one follow-up for several students at once.
 */
package com.ixlavio.scolarit.coba.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.CoursesDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.SessionActivity;
import com.ixlavio.scolarit.coba.activity.WebViewActivity;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;
import com.ixlavio.scolarit.coba.fragment.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.server.StaffState;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class StudentSearchTest {

    /**
     * The order here sets the character order of the string icons returns.
     */
    private static final int[] ICONS = {R.id.infos_image, R.id.parent_image, R.id.medical_image, R.id.agenda_image, R.id.session_image, R.id.follow_image};

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    /** Which of the dialog's six icons show: information, respondents, medical, agenda, courses, follow-up. */
    private static String icons(Dialog dialog) {
        StringBuilder shown = new StringBuilder();
        for (int id : ICONS) {
            // Example: information, respondents, agenda and courses shown, with medical and
            // follow-up hidden, give "110110".
            shown.append(dialog.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return shown.toString();
    }

    @Test
    public void aTeacherFindsAStudentAndOpensTheirInformationRespondentsAgendaAndCourses() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        Dialog dialog = Screens.searchAndOpen(main, "tremb", "Tremblay, Léa");
        assertEquals("Tremblay, Léa", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        assertEquals("110110", icons(dialog));

        Screens.click(dialog.findViewById(R.id.infos_image));
        // Each icon tap is followed from main, so a second follow returns the respondents' screen
        // rather than the first one.
        WebViewActivity info = AppDriver.follow(main, WebViewActivity.class);
        assertEquals("Informations", info.getTitle().toString());
        assertTrue(info.getIntent().getStringExtra("EXTRA_DATA").contains("programme Sciences de la nature"));
        Screens.click(dialog.findViewById(R.id.parent_image));
        assertTrue(AppDriver.follow(main, WebViewActivity.class).getIntent().getStringExtra("EXTRA_DATA").contains("Sophie Tremblay (mère)"));

        Screens.click(dialog.findViewById(R.id.agenda_image));
        // The agenda and courses screens are checked only from their intents, which must carry
        // this student's key.
        Intent agenda = shadowOf(main).getNextStartedActivity();
        assertEquals(AgendaActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals("A-ELE-1", agenda.getStringExtra("EXTRA_STUDENT_KEY"));
        Screens.click(dialog.findViewById(R.id.session_image));
        Intent courses = shadowOf(main).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("A-ELE-1", courses.getStringExtra("EXTRA_STUDENT_KEY"));
        dialog.dismiss();

        // After the dialog is dismissed, the search fragment is still the one in the main layout.
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        ((EditText) search.getView().findViewById(R.id.search_edit_text)).setText("zzz");
        Screens.click(search.getView().findViewById(R.id.search_button));
        // With no results, there is no row count to wait for, so the test waits for the progress
        // dialog to close.
        Screens.waitForProgress();
        assertEquals(0, ((RecyclerView) search.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        TextView none = search.getView().findViewById(R.id.empty_list);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("Aucun élève ne correspond à votre recherche.", none.getText().toString());
    }

    @Test
    public void aTeacherOpensAFoundStudentsCoursesAndSeesThem() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        Dialog emile = Screens.searchAndOpen(main, "côté", "Côté, Émile");
        Screens.click(emile.findViewById(R.id.session_image));
        SessionActivity courses = AppDriver.follow(main, SessionActivity.class);
        RecyclerView cards = courses.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // The courses are expected in this order.
        assertEquals(Arrays.asList("Français 3e secondaire", "Mathématique 3e secondaire"), CoursesDriver.texts(cards, R.id.title_text));
    }

    @Test
    public void theSearchDialogShowsTheServicesOpenForThatStudentOnly() {
        AppDriver.server();
        // services given per student: all for Émile, the agenda alone for Rose
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        Dialog emile = Screens.searchAndOpen(main, "côté", "Côté, Émile");
        // Services are set per student: all six for the first student, only the agenda ("000100")
        // for the second.
        assertEquals("111111", icons(emile));
        emile.dismiss();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        // The earlier search already listed both students, so the second is opened from the same
        // results without searching again.
        Dialog rose = Screens.openResult(search.getView().findViewById(R.id.recycler_view), "Côté, Rose");
        assertEquals("000100", icons(rose));

        // one letter is not enough to search
        rose.dismiss();
        ((EditText) search.getView().findViewById(R.id.search_edit_text)).setText("n");
        Screens.click(search.getView().findViewById(R.id.search_button));
        // Searching is refused with an alert, and waitForAlert returns its message for comparison.
        assertEquals("Veuillez saisir au moins deux caractères.", AppDriver.waitForAlert());
    }

    @Test
    public void theSearchDialogSaysSoWhenNoServiceIsOpenForStudents() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "employe.a", "secret-employe-a");
        Dialog none = Screens.searchAndOpen(main, "noah", "Tremblay, Noah");
        // With no service offered, the icons' layout is gone and a message takes its place.
        assertEquals(View.GONE, none.findViewById(R.id.servicesLayout).getVisibility());
        TextView unavailable = none.findViewById(R.id.unavailable);
        assertEquals(View.VISIBLE, unavailable.getVisibility());
        assertEquals("Aucun service n'est offert pour cet élève.", unavailable.getText().toString());
    }

    @Test
    public void aSelectionIsDroppedWithTheSearchOrTheModeThatShowedIt() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "employe.b", "secret-employe-b");
        Screens.searchAndOpen(main, "cote", "Côté, Émile").dismiss();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        TextView selectAll = search.getView().findViewById(R.id.select_all_button);
        // Multiple selection is toggled from a view of the main activity, not of the fragment.
        Screens.click(main.findViewById(R.id.allow_multiple_selection));
        Screens.click(selectAll);
        // Select all can show a progress dialog, so the label is read only after it closes.
        Screens.waitForProgress();
        assertEquals("Tout désélectionner", selectAll.getText().toString());
        Screens.click(main.findViewById(R.id.allow_multiple_selection));
        // Turning the mode off and on again clears the selection, so the label returns to select
        // all.
        Screens.click(main.findViewById(R.id.allow_multiple_selection));
        assertEquals("Tout sélectionner", selectAll.getText().toString());

        Screens.click(selectAll);
        Screens.waitForProgress();
        ((EditText) search.getView().findViewById(R.id.search_edit_text)).setText("emile");
        // A new search also drops the selection made before it.
        Screens.click(search.getView().findViewById(R.id.search_button));
        RecyclerView results = search.getView().findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> results.getAdapter().getItemCount() == 1);
        Screens.click(search.getView().findViewById(R.id.follow_image));
        // With nothing selected, the follow-up icon starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anEmployeeAddsOneFollowUpForSeveralStudentsFound() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "employe.b", "secret-employe-b");
        Screens.searchAndOpen(main, "cote", "Côté, Émile").dismiss();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        Screens.click(main.findViewById(R.id.allow_multiple_selection));
        Screens.click(search.getView().findViewById(R.id.select_all_button));
        Screens.waitForProgress();
        Screens.click(search.getView().findViewById(R.id.follow_image));
        AddFollowUpActivity add = AppDriver.follow(main, AddFollowUpActivity.class);
        // The form lists every selected student by given name, then surname.
        assertEquals("Élèves : Émile Côté, Rose Côté", ((TextView) add.findViewById(R.id.student_list_text)).getText().toString());
        Spinner comment = add.findViewById(R.id.comment_spinner);
        Screens.waitUntil(() -> comment.getAdapter() != null && comment.getAdapter().getCount() == 3);
        comment.setSelection(2);
        // The third comment fills the points field with -1.
        Screens.waitUntil(() -> "-1".equals(((EditText) add.findViewById(R.id.points_text)).getText().toString()));
        Screens.click(add.findViewById(R.id.send_layout));
        // No result is handed back here; the check is on the server's data alone.
        Screens.waitUntil(add::isFinishing);

        for (String student : new String[]{"B-ELE-1", "B-ELE-2"}) {
            List<JsonObject> followUps = StaffState.followUps(server, "ecole-b", student);
            // The newest follow-up of each selected student must be the one just sent, with the
            // employee recorded as its author.
            JsonObject added = followUps.get(followUps.size() - 1);
            assertEquals("Devoir non remis", added.get("DescriptionCommentaire").getAsString());
            assertEquals("B-EMP-1", added.get("auteur").getAsString());
        }
    }
}
