/*
 * Robolectric tests, run in French, that open the mail screen from the drawer and check its tabs
 * and lists against the folders and messages the server reports. Most driving goes through the
 * static InboxDriver helpers. In these tests, each folder number is one higher than its tab index,
 * for example tab 2 "Brouillons" pairs with folder 3. Several tests change data on the server
 * (sending, reading, new messages) and then poll the screen or the server until the change shows.
 * They cover reading a message, writing from a course card, opening a draft, paging in more rows,
 * and pull-to-refresh.
 */
package com.ixlavio.scolarit.coba.fragment;

import static com.ixlavio.scolarit.coba.AppDriver.openFromDrawer;
import static com.ixlavio.scolarit.coba.InboxDriver.click;
import static com.ixlavio.scolarit.coba.InboxDriver.clickMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.keys;
import static com.ixlavio.scolarit.coba.InboxDriver.layout;
import static com.ixlavio.scolarit.coba.InboxDriver.page;
import static com.ixlavio.scolarit.coba.InboxDriver.rows;
import static com.ixlavio.scolarit.coba.InboxDriver.send;
import static com.ixlavio.scolarit.coba.InboxDriver.serverFolder;
import static com.ixlavio.scolarit.coba.InboxDriver.serverMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.showTab;
import static com.ixlavio.scolarit.coba.InboxDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.InboxMessageActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.StandInServer;

/** The inbox from the drawer: its folders and messages, reading one, opening a draft. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class InboxTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void readingTheInboxShowsOneTabPerFolderAndOpensAMessageTheServerThenHoldsAsRead() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        openFromDrawer(main, R.id.nav_mail);

        TabLayout tabs = main.findViewById(R.id.tabs);
        // eleve.a at ecole-a has five folders, so the wait holds until every tab is built.
        AppDriver.waitUntil(() -> tabs.getTabCount() == 5);
        assertEquals("Boîte de réception", tabs.getTabAt(0).getText().toString());
        assertEquals("Projets", tabs.getTabAt(4).getText().toString());
        RecyclerView inbox = rows(main, 1);
        // The expected row count comes from the server's folder 1, so the check follows the
        // server's data instead of a fixed number.
        int count = serverFolder(server, "ecole-a", "eleve.a", "secret-eleve-a", 1).size();
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() == count);

        clickMessage(server, main, "ecole-a", "eleve.a", "secret-eleve-a", 1, "Devoir de calcul différentiel");
        InboxMessageActivity message = AppDriver.follow(main, InboxMessageActivity.class);
        // The message key travels in the intent extra, and the local database already holds the
        // message as read when the activity opens.
        assertTrue(DatabaseManager.getInstance().getInboxMessage(message.getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY")).isRead());
        assertEquals("Devoir de calcul différentiel", text(message, R.id.subject_text));
        assertEquals("De : Marc Gagnon", text(message, R.id.sent_by_text));
        assertEquals("À : Léa Tremblay", text(message, R.id.sent_to_text));
        assertEquals("Cc : Sophie Tremblay", text(message, R.id.sent_cc_text));
        // The message has no Bcc recipients, so its line is hidden instead of left empty.
        assertEquals(View.GONE, message.findViewById(R.id.sent_cci_text).getVisibility());
        // The server's "Lu" flag changes after the screen opens, so the test polls for it instead
        // of asserting once.
        AppDriver.waitUntil(() -> serverMessage(server, "ecole-a", "eleve.a", "secret-eleve-a", 1, "Devoir de calcul différentiel")
                .get("Lu").getAsBoolean());
    }

    @Test
    public void theMailShortcutOfACourseWritesToItsTeacher() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openFromDrawer(main, R.id.nav_session);
        // The fragment switch and then the card data both arrive later, so each step waits before
        // the next.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // Laying out creates the card views, so the click on teacher_layout finds one.
        layout(cards);
        AppDriver.click(main, R.id.teacher_layout);

        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        // startsWith leaves room for whatever follows the teacher's name in the recipient field.
        assertTrue(text(write, R.id.to_layout).startsWith("Nathalie Bouchard"));
        ((EditText) write.findViewById(R.id.subject_text)).setText("Question sur le cours");
        AppDriver.click(write, R.id.fab);
        // The send ends with an alert. After that, the message is in folder 1 of prof.b, the
        // teacher reached from the card.
        AppDriver.waitForAlert();
        assertNotNull(serverMessage(server, "ecole-b", "prof.b", "secret-prof-b", 1, "Question sur le cours"));
    }

    @Test
    public void tappingADraftOpensItInTheEditorWithItsRecipientAndSubject() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openFromDrawer(main, R.id.nav_mail);
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Brouillons", tabs.getTabAt(2).getText().toString());

        showTab(main, 2);
        // Tab 2 shows folder 3, the drafts.
        RecyclerView drafts = rows(main, 3);
        AppDriver.waitUntil(() -> drafts.getAdapter().getItemCount() == 1);
        click(drafts, 0);
        WriteMessageActivity draft = AppDriver.follow(main, WriteMessageActivity.class);
        assertEquals("Travail d'équipe", text(draft, R.id.subject_text));
        assertEquals("Nathalie Bouchard", text(draft, R.id.to_layout));

        // sent, the draft leaves the drafts
        AppDriver.click(draft, R.id.fab);
        AppDriver.waitForAlert();
        assertNotNull(serverMessage(server, "ecole-b", "prof.b", "secret-prof-b", 1, "Travail d'équipe"));
        // Sending a draft removes it on the server as well, leaving eleve.b's folder 3 with zero
        // messages.
        assertEquals(0, serverFolder(server, "ecole-b", "eleve.b", "secret-eleve-b", 3).size());
    }

    @Test
    public void theInboxShowsTwentyRowsThenTheNextOnesNewestFirst() {
        AppDriver.server();
        // employe.b has more than twenty inbox messages, so the first load fills exactly one page.
        MainActivity main = AppDriver.logIn("ecole-b", "employe.b", "secret-employe-b");
        openFromDrawer(main, R.id.nav_mail);
        RecyclerView inbox = rows(main, 1);
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() >= 20);

        layout(inbox);
        // Scrolling to position 19, the twentieth and last row of the first page, triggers the
        // next load. The layout before and after makes the scroll take effect.
        inbox.scrollToPosition(19);
        layout(inbox);
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() == 22);
        List<String> keys = keys(inbox);
        // Keys run newest first, M226 down to M205, and 226 − 205 = 21 gives the 22 rows counted
        // above.
        assertEquals("B-EMP-1-M226", keys.get(0));
        assertEquals("B-EMP-1-M205", keys.get(21));
    }

    @Test
    public void pullingTheListDownShowsAMessageThatArrivedSince() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        openFromDrawer(main, R.id.nav_mail);
        RecyclerView inbox = rows(main, 1);
        int before = serverFolder(server, "ecole-b", "parent.b", "secret-parent-b", 1).size();
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() == before);
        // Settling lets the first load finish, so the new message can only arrive through the
        // refresh below.
        AppDriver.settle();

        send(server, "ecole-b", "prof.b", "secret-prof-b", "6001", "Réunion du conseil");
        ((InboxFragment) page(main, 1)).onRefresh();
        // The new message's key is read from the server, since it is known only after sending.
        String sent = serverMessage(server, "ecole-b", "parent.b", "secret-parent-b", 1, "Réunion du conseil")
                .get("CleUnique").getAsString();
        AppDriver.waitUntil(() -> inbox.getAdapter().getItemCount() == before + 1 && keys(inbox).contains(sent));
    }

    @Test
    public void aFolderThatWasEmptyShowsItsFirstMessageAfterThePull() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openFromDrawer(main, R.id.nav_mail);
        showTab(main, 1);
        RecyclerView sent = rows(main, 2);
        View sentTab = page(main, 2).getView();
        // The sent folder starts empty, so the test first waits for the empty-list view.
        AppDriver.waitUntil(() -> sentTab.findViewById(R.id.empty_list).getVisibility() == View.VISIBLE);

        // eleve.b sends from their own account, so the message lands in their sent folder, folder
        // 2.
        send(server, "ecole-b", "eleve.b", "secret-eleve-b", "7001", "Question sur le devoir");
        ((InboxFragment) page(main, 2)).onRefresh();
        AppDriver.waitUntil(() -> sent.getAdapter().getItemCount() == 1);
        // After the pull, the list takes the empty view's place.
        assertEquals(View.VISIBLE, sent.getVisibility());
        assertEquals(View.GONE, sentTab.findViewById(R.id.empty_list).getVisibility());
    }
}
