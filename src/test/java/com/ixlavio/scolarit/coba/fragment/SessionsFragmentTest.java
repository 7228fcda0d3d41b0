/*
 * Robolectric tests, run in the French locale, for the courses screen. Each test starts the
 * server, logs in as a school user through AppDriver and opens the course list through
 * CoursesDriver. The tests then check the course cards per semester, the help overlay and the
 * report card download, which either opens directly or goes through a chooser dialog. A download
 * is confirmed through the next activity Robolectric recorded and through the file path stored in
 * Prefs. The two private helpers search the window's views for the overlay and its buttons.
 */
package com.ixlavio.scolarit.coba.fragment;

import static com.ixlavio.scolarit.coba.CoursesDriver.card;
import static com.ixlavio.scolarit.coba.CoursesDriver.items;
import static com.ixlavio.scolarit.coba.CoursesDriver.openChildCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.openCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.press;
import static com.ixlavio.scolarit.coba.CoursesDriver.text;
import static com.ixlavio.scolarit.coba.CoursesDriver.texts;
import static com.ixlavio.scolarit.coba.CoursesDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SessionsFragmentTest {

    /**
     * JUnit runs this after each test, even a failing one, and hands all cleanup to
     * AppDriver.finishAll.
     */
    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentSeesTheCoursesOfEachSemesterAsColouredCards() {
        // Every test calls AppDriver.server() before logging in, so the login has a server to
        // reach.
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);

        AppCompatSpinner semesters = main.findViewById(R.id.spinner);
        // The spinner holds both semesters, and the first one is selected without any user action.
        assertEquals(Arrays.asList("Automne 2025", "Hiver 2025"), items(semesters));
        assertEquals("Automne 2025", semesters.getSelectedItem());
        assertEquals(Arrays.asList("Calcul différentiel", "Écriture et littérature"), texts(cards, R.id.title_text));
        View calculus = card(cards, "Calcul différentiel");
        assertEquals("Groupe : 01", text(calculus, R.id.group_text));
        assertEquals("Code : 201-NYA-05", text(calculus, R.id.code_text));
        assertEquals("Enseignants : Marc Gagnon, Pierre Lavoie", text(calculus, R.id.teacher_text));
        assertEquals("Enseignant : Marc Gagnon", text(card(cards, "Écriture et littérature"), R.id.teacher_text));
        // Only the difference between the two title colours is checked, not the colour values, so
        // each course gets its own colour whatever palette is used.
        int colour = ((TextView) calculus.findViewById(R.id.title_text)).getCurrentTextColor();
        assertNotEquals(colour, ((TextView) card(cards, "Écriture et littérature").findViewById(R.id.title_text)).getCurrentTextColor());

        // Choosing the second semester reloads the cards asynchronously, so the test waits for one
        // of that semester's courses before comparing the whole list.
        semesters.setSelection(1);
        AppDriver.waitUntil(() -> texts(cards, R.id.title_text).contains("Biologie générale"));
        assertEquals(Arrays.asList("Biologie générale", "Introduction à la programmation"), texts(cards, R.id.title_text));
        assertEquals("Pondération : 2-2-3", text(card(cards, "Introduction à la programmation"), R.id.weight_text));
    }

    @Test
    public void theHelpIconShowsTheOverlayOnTheResultsButtonAgain() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openCourses(main);
        // shown once by itself, the first time
        MaterialShowcaseView overlay = overlay(main);
        assertNotNull(overlay);
        // buttons() walks the overlay depth first, so index 0 is the first Button in tree order,
        // here the dismiss button.
        assertEquals("OK", ((TextView) buttons(overlay).get(0)).getText().toString());
        press(buttons(overlay).get(0));
        // Once dismissed, the overlay is no longer a child of the decor view, so overlay() returns
        // null.
        assertNull(overlay(main));

        View help = main.findViewById(R.id.help_image);
        assertEquals(View.VISIBLE, help.getVisibility());
        // The overlay may come back after a delay, so the test polls until it is attached again.
        press(help);
        AppDriver.waitUntil(() -> overlay(main) != null);
        // Only texts that are shown count, which leaves the message and the button label.
        assertEquals(Arrays.asList("Touchez ce bouton pour consulter les résultats de ce cours.", "OK"), visibleTexts(overlay(main)));
    }

    @Test
    public void aStudentDownloadsTheirReportCardWhichOpensInTheViewer() throws Exception {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openCourses(main);
        View download = main.findViewById(R.id.download_button);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals("Télécharger le bulletin", ((TextView) download).getText().toString());
        press(download);

        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can still take it.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The downloaded document's path is read from Prefs under PREF_USER_LOCAL_DOCUMENT_FILE.
        File card = new File(Prefs.getString(Constants.PREF_USER_LOCAL_DOCUMENT_FILE, ""));
        // The file is decoded as UTF-8 so the accented title and name match.
        assertTrue(new String(Files.readAllBytes(card.toPath()), StandardCharsets.UTF_8).contains("Bulletin de la 1re étape - Émile Côté"));
    }

    @Test
    public void aParentPicksOneOfTheChildsTwoReportCards() throws Exception {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        // The parent opens the courses of the child whose key is B-ELE-2.
        openChildCourses(main, 2, "B-ELE-2");
        press(main.findViewById(R.id.download_button));

        // This child has two report cards, so a single-choice AlertDialog appears instead of the
        // viewer, and the test waits until it is showing.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView cards = chooser.getListView();
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("Bulletin de la 1re étape", cards.getAdapter().getItem(0).toString());
        assertEquals("Bulletin de fin d'année 2024-2025", cards.getAdapter().getItem(1).toString());
        // Checking position 1 picks the second report card, and confirmAlert then confirms the
        // choice.
        cards.setItemChecked(1, true);
        AppDriver.confirmAlert();

        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        File card = new File(Prefs.getString(Constants.PREF_USER_LOCAL_DOCUMENT_FILE, ""));
        assertTrue(new String(Files.readAllBytes(card.toPath()), StandardCharsets.UTF_8).contains("Bulletin de fin d'année 2024-2025 - Rose Côté"));
    }

    @Test
    public void confirmingTheChooserOfAStudentWithNoReportCardDownloadsNothing() {
        // The school's report cards are removed from the server data before login, so this student
        // has none.
        AppDriver.server().school("ecole-b").remove("bulletins");
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openCourses(main);
        press(main.findViewById(R.id.download_button));

        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The chooser still opens, with zero entries.
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        AppDriver.confirmAlert();
        // getNextStartedActivity returns null here because confirming the empty chooser started no
        // activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Only the direct children of the decor view are searched, and the first MaterialShowcaseView
     * found is returned, or null if there is none.
     */
    private static MaterialShowcaseView overlay(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The recursion collects Buttons in depth-first tree order and looks inside ViewGroups only,
     * so each Button is listed once.
     */
    private static List<View> buttons(View view) {
        List<View> result = new ArrayList<>();
        if (view instanceof android.widget.Button) {
            result.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
