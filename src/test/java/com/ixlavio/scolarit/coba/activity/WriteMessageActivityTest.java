/*
 * Robolectric scenarios, in the French locale, for composing with WriteMessageActivity and for the
 * screens it starts: the contact picker, the attachment manager and the inbox signature settings.
 * Each test logs in through AppDriver against the server and drives the screens. When a child
 * screen finishes, the test passes its result back explicitly with returnResult. What was sent is
 * then checked on the server through InboxDriver's serverMessage, serverFolder and serverGet,
 * which take the school and credentials of the account to inspect. The helpers read tab titles,
 * wait for a contact tab's fragment to have a view, and tick a row's checkbox.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.AppDriver.openFromDrawer;
import static com.ixlavio.scolarit.coba.InboxDriver.clickMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.serverFolder;
import static com.ixlavio.scolarit.coba.InboxDriver.serverGet;
import static com.ixlavio.scolarit.coba.InboxDriver.serverMessage;
import static com.ixlavio.scolarit.coba.InboxDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.CoursesDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import standin.server.StandInServer;

/** Writing a message: recipients, subject, body, urgent flag and attachments; replies, forwards; the signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class WriteMessageActivityTest {

    /**
     * Must equal the authority the app declares for its FileProvider, since the setup resolves the
     * provider by it and getUriForFile builds addresses with it.
     */
    private static final String PROVIDER = "com.ixlavio.scolarit.coba.provider";

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aTeacherWritesToAStudentOfHisClassWithAnAttachmentAndTheStudentFindsIt() throws IOException {
        StandInServer server = AppDriver.server();
        // the app's own file provider, as the platform starts it: the picked file is read through it
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(PROVIDER, PackageManager.GET_META_DATA));
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        openFromDrawer(main, R.id.nav_send_message);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        assertEquals("À", text(write, R.id.to_button));
        assertEquals("Objet", ((EditText) write.findViewById(R.id.subject_text)).getHint().toString());

        AppDriver.click(write, R.id.to_button);
        InboxContactActivity contacts = AppDriver.follow(write, InboxContactActivity.class);
        // tabTitles joins the tab labels with a bar in pager order, which is the same order
        // contactRows indexes by position.
        assertEquals("Mes élèves|Services|Enseignants", tabTitles(contacts));
        RecyclerView department = contactRows(contacts, 1);
        // Waits for the exact count because the contact rows arrive after the list is created.
        AppDriver.waitUntil(() -> department.getAdapter().getItemCount() == 1);
        assertEquals("Roy, Julie", receivers(department).get(0).getName());
        RecyclerView students = contactRows(contacts, 0);
        AppDriver.waitUntil(() -> students.getAdapter().getItemCount() == 1);
        // Ticks the only student; pressing the fab then finishes the picker with that selection as
        // its result.
        check(students, 0);
        AppDriver.click(contacts, R.id.fab);
        // Once the result is handed back, the To area shows the chosen student.
        returnResult(contacts, write);
        assertEquals("Tremblay, Léa", text(write, R.id.to_layout));

        AppDriver.click(write, R.id.add_attachment_layout);
        InboxAttachmentManagerActivity attachments = AppDriver.follow(write, InboxAttachmentManagerActivity.class);
        AppDriver.click(attachments, R.id.add_layout);
        // The press starts a picker for a result; keeping its intent lets the test answer it with
        // receiveResult as if a file had been chosen.
        Intent picker = shadowOf(attachments).getNextStartedActivityForResult().intent;
        // The returned content URI is read by the app through the FileProvider created at the top
        // of this test.
        Uri picked = programme(attachments);
        shadowOf(attachments).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppDriver.click(attachments, R.id.fab);
        returnResult(attachments, write);
        // The counter confirms one attachment came back to the composer.
        assertEquals("Pièces jointes : 1", text(write, R.id.attachment_text));

        ((EditText) write.findViewById(R.id.subject_text)).setText("Programme de la session");
        // Turns the urgent checkbox on; the server copy below carries it as the Important flag.
        AppDriver.click(write, R.id.urgent_checkbox);
        RichEditor body = write.findViewById(R.id.message_text);
        // Prepends to the editor's existing HTML instead of replacing it, so the initial content,
        // here the signature, stays after the typed text.
        body.setHtml("Voici le programme." + body.getHtml());
        AppDriver.click(write, R.id.fab);
        // waitForAlert returns the shown alert's message; after confirming it, the composer is
        // finishing.
        assertEquals("Votre message a bien été envoyé.", AppDriver.waitForAlert());
        AppDriver.confirmAlert();
        assertTrue(write.isFinishing());

        // Finds the message by subject in the recipient's folder 1, read with the recipient's own
        // credentials.
        JsonObject received = serverMessage(server, "ecole-a", "eleve.a", "secret-eleve-a", 1, "Programme de la session");
        assertEquals("Marc Gagnon", received.get("NomExpediteur").getAsString());
        assertTrue(received.get("Important").getAsBoolean());
        // The body sent is the typed text, two line breaks, then the teacher's signature, matching
        // how the editor's initial content was laid out.
        assertEquals("Voici le programme.<br/><br/>Marc Gagnon<br/>Département de mathématiques", received.get("Message").getAsString());
        assertEquals("programme.txt", received.getAsJsonArray("PiecesJointes").get(0).getAsJsonObject().get("Nom").getAsString());
        // Finding the same subject in the sender's folder 2 shows the sender kept a copy.
        assertNotNull(serverMessage(server, "ecole-a", "prof.a", "secret-prof-a", 2, "Programme de la session"));
    }

    @Test
    public void aSinglePickIsAttachedOnceAndRemovingItShowsTheEmptyText() throws IOException {
        AppDriver.server();
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(PROVIDER, PackageManager.GET_META_DATA));
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        openFromDrawer(main, R.id.nav_send_message);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        AppDriver.click(write, R.id.add_attachment_layout);
        InboxAttachmentManagerActivity attachments = AppDriver.follow(write, InboxAttachmentManagerActivity.class);
        AppDriver.click(attachments, R.id.add_layout);
        Intent picker = shadowOf(attachments).getNextStartedActivityForResult().intent;
        Uri picked = programme(attachments);
        // the document picker may give a single pick both as the data and as the clip data
        Intent result = new Intent().setData(picked);
        // The same URI now arrives both as data and as clip data; the count below must still be
        // one row, not two.
        result.setClipData(ClipData.newRawUri("", picked));
        shadowOf(attachments).receiveResult(picker, Activity.RESULT_OK, result);

        RecyclerView files = attachments.findViewById(R.id.recycler_view);
        assertEquals(1, files.getAdapter().getItemCount());
        // Presses the row's delete button; idling the main looper runs the posted updates before
        // the empty view is checked.
        CoursesDriver.rows(files).get(0).findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, attachments.findViewById(R.id.empty_list).getVisibility());
    }

    @Test
    public void aStudentRepliesToHisTeacherAndForwardsTheMessageToHisParent() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        openFromDrawer(main, R.id.nav_mail);
        clickMessage(server, main, "ecole-b", "eleve.b", "secret-eleve-b", 1, "Sortie au musée");
        InboxMessageActivity message = AppDriver.follow(main, InboxMessageActivity.class);

        // A reply fills the recipient with the original sender and prefixes the subject with the
        // French reply marker.
        AppDriver.click(message, R.id.reply_fab);
        WriteMessageActivity reply = AppDriver.follow(message, WriteMessageActivity.class);
        assertEquals("Nathalie Bouchard", text(reply, R.id.to_layout));
        assertEquals("RE : Sortie au musée", text(reply, R.id.subject_text));
        AppDriver.click(reply, R.id.fab);
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        JsonObject replied = serverMessage(server, "ecole-b", "prof.b", "secret-prof-b", 1, "RE : Sortie au musée");
        // The reply body quotes the original under a separator line, checked from the teacher's
        // side.
        assertTrue(replied.get("Message").getAsString().contains("-------- Message d'origine --------"));

        // The message screen is still open after the reply, so it can start a forward next.
        AppDriver.click(message, R.id.forward_fab);
        WriteMessageActivity forward = AppDriver.follow(message, WriteMessageActivity.class);
        assertEquals("TR : Sortie au musée", text(forward, R.id.subject_text));
        AppDriver.click(forward, R.id.to_button);
        InboxContactActivity contacts = AppDriver.follow(forward, InboxContactActivity.class);
        assertEquals("Élèves|Enseignants|Parents", tabTitles(contacts));
        ((ViewPager) contacts.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        RecyclerView parents = contactRows(contacts, 2);
        AppDriver.waitUntil(() -> parents.getAdapter().getItemCount() == 1);
        check(parents, 0);
        AppDriver.click(contacts, R.id.fab);
        returnResult(contacts, forward);
        AppDriver.click(forward, R.id.fab);
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        assertNotNull(serverMessage(server, "ecole-b", "parent.b", "secret-parent-b", 1, "TR : Sortie au musée"));
    }

    @Test
    public void aMessageWithNoRecipientIsNotSent() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "employe.a", "secret-employe-a");
        // Takes the sender's folder 2 size first, so the check after the refused send compares
        // sizes rather than relying on a fixed number.
        int sent = serverFolder(server, "ecole-a", "employe.a", "secret-employe-a", 2).size();
        openFromDrawer(main, R.id.nav_send_message);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        ((EditText) write.findViewById(R.id.subject_text)).setText("Sans destinataire");

        AppDriver.click(write, R.id.fab);
        // A subject alone is not enough: the send stops at this alert, and the unchanged folder
        // size shows nothing reached the server.
        assertEquals("Veuillez choisir au moins un destinataire.", AppDriver.waitForAlert());
        assertEquals(sent, serverFolder(server, "ecole-a", "employe.a", "secret-employe-a", 2).size());
    }

    @Test
    public void aSignatureSavedInTheSettingsReachesTheServerAndStartsEachNewMessage() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        openFromDrawer(main, R.id.nav_settings);
        SettingsActivity settings = AppDriver.follow(main, SettingsActivity.class);
        AppDriver.click(settings, R.id.inbox_settings);
        InboxPreferenceActivity preference = AppDriver.follow(settings, InboxPreferenceActivity.class);
        assertEquals("Signature", text(preference, R.id.preference_inbox_sign));

        // Only the insert-link dialog's hints are checked; the negative button dismisses it, so
        // nothing is inserted into the signature.
        AppDriver.click(preference, R.id.action_insert_link);
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Adresse du lien", ((EditText) link.findViewById(R.id.link_edit_text)).getHint().toString());
        assertEquals("Texte du lien", ((EditText) link.findViewById(R.id.text_edit_text)).getHint().toString());
        link.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        String signature = "Nathalie Bouchard<br/>Mathématique, 3e secondaire";
        ((RichEditor) preference.findViewById(R.id.signature_text)).setHtml(signature);
        AppDriver.tapInActionBar(preference, R.id.validate_button);
        // Saving finishes the preference screen; waiting for that lets the save complete before
        // the stored and server values are read.
        AppDriver.waitUntil(preference::isFinishing);
        // The signature is kept both in the preferences and on the server as the user's
        // SignatureCourriel field.
        assertEquals(signature, Prefs.getString("PREF_USER_INBOX_SIGN", null));
        assertEquals(signature, serverGet(server, "ecole-b", "prof.b", "secret-prof-b", "api/informations")
                .getAsJsonObject().get("SignatureCourriel").getAsString());

        openFromDrawer(main, R.id.nav_send_message);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        // A new message starts with two line breaks before the signature, leaving room to type
        // above it.
        assertEquals("<br/><br/>" + signature, ((RichEditor) write.findViewById(R.id.message_text)).getHtml());
    }

    @Test
    public void aHighSchoolTeacherShowsEachStudentsParentsRightAfterTheStudent() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        openFromDrawer(main, R.id.nav_send_message);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        AppDriver.click(write, R.id.to_button);
        InboxContactActivity contacts = AppDriver.follow(write, InboxContactActivity.class);
        RecyclerView students = contactRows(contacts, 0);
        AppDriver.waitUntil(() -> students.getAdapter().getItemCount() > 0);
        // The student count before parents are shown; with one parent per student in this data,
        // showing parents must exactly double it.
        int alone = students.getAdapter().getItemCount();

        AppDriver.click(contacts, R.id.show_parent_image);
        AppDriver.waitUntil(() -> students.getAdapter().getItemCount() == 2 * alone);
        List<InboxReceiver> rows = receivers(students);
        // Steps two rows at a time: each even index must be a student, and the next row that
        // student's parent, which carries the same name for every student here.
        for (int i = 0; i < rows.size(); i += 2) {
            assertFalse(rows.get(i).isParent());
            assertTrue(rows.get(i + 1).isParent());
            assertEquals("Côté, Isabelle", rows.get(i + 1).getName());
        }
    }

    @Test
    public void theContactTabsDependOnTheRoleAndTheSoftware() {
        // Each call logs in a different user from scratch; a parent at ecole-a gets no contact
        // tabs at all.
        assertEquals("Élèves|Enseignants", contactTabs("ecole-a", "eleve.a", "secret-eleve-a"));
        assertEquals("", contactTabs("ecole-a", "parent.a", "secret-parent-a"));
        assertEquals("Mes élèves|Enseignants", contactTabs("ecole-b", "prof.b", "secret-prof-b"));
        assertEquals("Mes enfants|Enseignants", contactTabs("ecole-b", "parent.b", "secret-parent-b"));
    }

    // ---------------------------------------------------------------- helpers

    /** The contact tabs a user gets from a new message's "À" button. */
    private static String contactTabs(String school, String username, String password) {
        // Called several times in one test, so it finishes all activities, starts the server and
        // clears the preferences first; otherwise the previous user's session would carry over.
        AppDriver.finishAll();
        AppDriver.server();
        Prefs.clear();
        MainActivity main = AppDriver.logIn(school, username, password);
        openFromDrawer(main, R.id.nav_mail);
        // Here the composer is reached through the inbox's fab instead of the drawer entry the
        // other tests use.
        AppDriver.click(main, R.id.fab);
        WriteMessageActivity write = AppDriver.follow(main, WriteMessageActivity.class);
        AppDriver.click(write, R.id.to_button);
        return tabTitles(AppDriver.follow(write, InboxContactActivity.class));
    }

    /** Hands the result of a screen that finished to the one that started it. */
    /** Writes the course programme in the app's files and returns its address through the app's file provider. */
    private static Uri programme(Activity activity) throws IOException {
        // Overwrites any earlier file of this name; the address comes from PROVIDER, so the
        // provider must already exist for the app to open it.
        File file = new File(activity.getFilesDir(), "programme.txt");
        Files.write(file.toPath(), "Semaine 1 : limites.".getBytes(StandardCharsets.UTF_8));
        return FileProvider.getUriForFile(activity, PROVIDER, file);
    }

    private static void returnResult(Activity from, Activity to) {
        // The child must already be finishing, since its result code and data are only final then.
        assertTrue(from.isFinishing());
        // Uses the child's own start intent to match the pending request, then idles the main
        // looper so the receiver's posted work runs.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tabTitles(InboxContactActivity contacts) {
        TabLayout tabs = contacts.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Puts a bar before every title but the first, so three tabs give "A|B|C".
            titles.append(i == 0 ? "" : "|").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** The contact list of one tab. */
    private static RecyclerView contactRows(InboxContactActivity contacts, int position) {
        // The page may not exist or have a view yet, so it polls contactPage and then calls it
        // again to read the list.
        AppDriver.waitUntil(() -> contactPage(contacts, position) != null);
        return contactPage(contacts, position).getView().findViewById(R.id.recycler_view);
    }

    private static Fragment contactPage(InboxContactActivity contacts, int position) {
        ViewPager pager = contacts.findViewById(R.id.viewpager);
        Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(position);
        // Returns null unless the adapter's page at this position is a contact fragment whose view
        // has been created, which is what the wait in contactRows tests.
        return page instanceof BaseInboxContactFragment && page.getView() != null ? page : null;
    }

    @SuppressWarnings("unchecked")
    private static List<InboxReceiver> receivers(RecyclerView list) {
        // Contact lists use a GenericRecyclerAdapter of InboxReceiver; getData gives the rows in
        // display order, parent rows included.
        return ((GenericRecyclerAdapter<InboxReceiver>) list.getAdapter()).getData();
    }

    private static void check(RecyclerView list, int position) {
        // Lays the list out first so a view holder exists for the position; without it
        // findViewHolderForAdapterPosition could return null.
        com.ixlavio.scolarit.coba.InboxDriver.layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
