/*
 * Tests what can be done from an opened mailbox message, driving the message screen's action bar,
 * buttons and dialogs after logging in through openMessage. After each action the test checks the
 * server through InboxDriver.serverMessage with a folder number: 1 for the inbox, 99 for the
 * folder that deleted messages go to, and 100 for the folder labelled Parents. It also checks the
 * main screen's folder lists, reloading them through InboxFragment.onRefresh before looking for a
 * message key. openMessage stores the MainActivity in the main field, so it must run before
 * anything uses main.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.AppDriver.openFromDrawer;
import static com.ixlavio.scolarit.coba.InboxDriver.clickMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.keys;
import static com.ixlavio.scolarit.coba.InboxDriver.page;
import static com.ixlavio.scolarit.coba.InboxDriver.rows;
import static com.ixlavio.scolarit.coba.InboxDriver.serverMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.fragment.InboxFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.StandInServer;

/** A message's actions: its attachments, moving it, deleting it and purging it from the trash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class InboxMessageActivityTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void openingAnAttachmentDownloadsItAndHandsItToTheViewer() throws IOException {
        StandInServer server = AppDriver.server();
        InboxMessageActivity message = openMessage(server, "ecole-a", "parent.a", "secret-parent-a", "Devoir de calcul différentiel");

        AppDriver.tapInActionBar(message, R.id.attachments);
        // The attachment list is the latest dialog shown; only its first entry is checked and
        // clicked.
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("consignes.txt", files.getListView().getAdapter().getItem(0).toString());
        shadowOf(files.getListView()).performItemClick(0);

        // The viewer is started only after the download, so the test waits until the application
        // records a started activity before taking it.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets a content URI under the app's provider, while the file itself is checked
        // at the matching attachment path in local storage.
        assertEquals("content://com.ixlavio.scolarit.coba.provider/external_files/attachment/consignes.txt", viewer.getData().toString());
        File stored = new File(FileDownloader.getLocalStorage(message) + "/attachment/consignes.txt");
        assertEquals("Faire les exercices 1 à 12 du chapitre 3.", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void movingAMessageOffersTheOtherFoldersButDraftsAndSentAndShowsItInTheChosenOne() {
        StandInServer server = AppDriver.server();
        InboxMessageActivity message = openMessage(server, "ecole-b", "prof.b", "secret-prof-b", "Absence d'Émile");

        AppDriver.click(message, R.id.move_fab);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView folders = choice.getListView();
        // Exactly two choices appear in this order; index 1 is the Parents folder.
        assertEquals(2, folders.getCount());
        assertEquals("Corbeille", folders.getItemAtPosition(0).toString());
        assertEquals("Parents", folders.getItemAtPosition(1).toString());
        // Checking the item only marks the choice; the move happens when the dialog is confirmed.
        folders.setItemChecked(1, true);
        AppDriver.confirmAlert();
        assertEquals("Le message a été déplacé.", AppDriver.waitForAlert());
        // The first confirm started the move; this one dismisses the success alert, after which
        // the message screen is finishing.
        AppDriver.confirmAlert();
        assertTrue(message.isFinishing());

        String key = message.getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY");
        // On the server, folder 100 now holds the message and the inbox no longer does.
        assertNotNull(serverMessage(server, "ecole-b", "prof.b", "secret-prof-b", 100, "Absence d'Émile"));
        assertNull(serverMessage(server, "ecole-b", "prof.b", "secret-prof-b", 1, "Absence d'Émile"));
        RecyclerView inbox = rows(main, 1);
        ((InboxFragment) page(main, 1)).onRefresh();
        AppDriver.waitUntil(() -> !keys(inbox).contains(key));
        // Tab 4 shows the Parents folder, whose list must end up with exactly the one moved
        // message.
        showTab(main, 4);
        RecyclerView parents = rows(main, 100);
        AppDriver.waitUntil(() -> parents.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deletingAMessageMovesItToTheTrashAndDeletingItThereRemovesItFromTheServer() {
        StandInServer server = AppDriver.server();
        InboxMessageActivity message = openMessage(server, "ecole-a", "employe.a", "secret-employe-a", "Salle B-214");

        AppDriver.click(message, R.id.delete_fab);
        assertEquals("Ce message sera déplacé dans la corbeille. Continuer ?", AppDriver.waitForAlert());
        AppDriver.confirmAlert();
        // The second alert's text is not checked; it is only dismissed.
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        // The first delete is a move: the server now has the message in folder 99.
        assertNotNull(serverMessage(server, "ecole-a", "employe.a", "secret-employe-a", 99, "Salle B-214"));

        // Tab 3 shows folder 99, from which the same message is opened again.
        showTab(main, 3);
        clickMessage(server, main, "ecole-a", "employe.a", "secret-employe-a", 99, "Salle B-214");
        InboxMessageActivity trashed = AppDriver.follow(main, InboxMessageActivity.class);
        AppDriver.click(trashed, R.id.delete_fab);
        assertEquals("Ce message sera supprimé définitivement. Continuer ?", AppDriver.waitForAlert());
        AppDriver.confirmAlert();
        AppDriver.waitUntil(trashed::isFinishing);
        // After the second delete the message is gone from folder 99 on the server, so it was
        // removed rather than moved.
        assertNull(serverMessage(server, "ecole-a", "employe.a", "secret-employe-a", 99, "Salle B-214"));
        String key = trashed.getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY");
        RecyclerView trash = rows(main, 99);
        ((InboxFragment) page(main, 99)).onRefresh();
        AppDriver.waitUntil(() -> !keys(trash).contains(key));
    }

    /**
     * Set by openMessage and read after it, so each test's later steps use the main screen of its
     * own login.
     */
    private MainActivity main;

    /** From the start: logs in, opens the inbox from the drawer and taps the inbox's message with this subject. */
    private InboxMessageActivity openMessage(StandInServer server, String school, String username, String password, String subject) {
        main = AppDriver.logIn(school, username, password);
        openFromDrawer(main, R.id.nav_mail);
        // Folder 1 is the inbox that the drawer opened.
        clickMessage(server, main, school, username, password, 1, subject);
        return AppDriver.follow(main, InboxMessageActivity.class);
    }
}
