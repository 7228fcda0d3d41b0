/*
 * Robolectric scenarios, in the French locale, for a course's resource list. A logged-in student
 * opens the courses screen, taps a card's documents or links area, and lands on
 * SessionResourceActivity listing that course's resources. Each test starts the server with
 * AppDriver.server() and logs in first. It then drives views through the CoursesDriver helpers and
 * waits with AppDriver.waitUntil, because the list fills after the screen appears. Opening a row
 * is checked through the view intent the app fires: a PDF type for a document, a URI for a link.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.CoursesDriver.card;
import static com.ixlavio.scolarit.coba.CoursesDriver.lines;
import static com.ixlavio.scolarit.coba.CoursesDriver.openCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.press;
import static com.ixlavio.scolarit.coba.CoursesDriver.rows;
import static com.ixlavio.scolarit.coba.CoursesDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.SessionResource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SessionResourceActivityTest {

    /**
     * Runs after every test so activities started by one scenario do not carry into the next.
     */
    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentDownloadsACourseDocumentWhichOpensInTheViewer() throws Exception {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        // The card shows a pluralised French count of the course's documents before the list
        // screen is opened.
        assertEquals("2 documents", text(card(cards, "Calcul différentiel"), R.id.document_text));
        press(card(cards, "Calcul différentiel").findViewById(R.id.documents_layout));
        SessionResourceActivity documents = AppDriver.follow(main, SessionResourceActivity.class);
        assertEquals("Calcul différentiel", documents.getTitle().toString());
        RecyclerView list = documents.findViewById(R.id.recycler_view);
        // Waits for both a non-null adapter and the exact count of two, since asserting earlier
        // would see a missing adapter or an empty list.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // newest first
        assertEquals(Arrays.asList(
                "Série d'exercices 1 | 2025/09/08 | Enseignant : Marc Gagnon",
                "Plan de cours | 2025/08/25 | Objectifs, évaluations et calendrier de la session. | Enseignant : Marc Gagnon"), lines(list));

        // Index 1 is the course plan, the older of the two documents given the newest-first order
        // asserted above.
        press(rows(list).get(1).findViewById(R.id.open_image));
        // The document is fetched before the viewer starts, so the test polls the application's
        // started-activity queue; peek leaves the intent there for the get on the next line.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Index 0 of the stored document list is the plan even though the screen shows it second,
        // so storage order is not display order.
        SessionResource plan = DatabaseManager.getInstance().getSessionByKey("A-CLS-1-A-ELE-1").getDocumentList().get(0);
        File file = new File(plan.getLocalPath());
        assertEquals("plan-de-cours.pdf", file.getName());
        // Reading the saved bytes as UTF-8 and finding the plan's title shows the file holds the
        // downloaded content, not just a created name.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Plan de cours"));
    }

    @Test
    public void aStudentOpensACourseLinkInTheBrowser() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        assertEquals("1 lien", text(card(cards, "Calcul différentiel"), R.id.link_text));
        press(card(cards, "Calcul différentiel").findViewById(R.id.link_layout));
        SessionResourceActivity links = AppDriver.follow(main, SessionResourceActivity.class);
        RecyclerView list = links.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Calculatrice graphique | 2025/08/29 | Pour tracer les fonctions des exercices. | Enseignant : Marc Gagnon"), lines(list));

        press(rows(list).get(0).findViewById(R.id.open_image));
        // No wait is needed here: the link's intent is read from the activity's shadow right after
        // the press, with nothing fetched first.
        Intent browser = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.desmos.com/calculator"), browser.getData());
    }
}
