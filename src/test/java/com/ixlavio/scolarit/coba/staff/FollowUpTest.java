/*
 * Covers follow-ups for four roles: a student, a teacher, an employee and a parent. The student
 * and the parent reach them from the drawer's follow-up fragment, the teacher and the employee
 * through the search dialog's follow-up screen. StaffState reads the follow-ups back from the
 * server, so row counts and stored fields are compared with what the screen did. openRow taps a
 * row and returns the FollowUpDialog it must show. send submits the add or edit form and hands its
 * result code back to the screen that opened it, which then reloads its list.
 */
package com.ixlavio.scolarit.coba.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;
import com.ixlavio.scolarit.coba.activity.followUp.FollowUpActivity;
import com.ixlavio.scolarit.coba.fragment.FollowUpFragment;
import com.ixlavio.scolarit.coba.utils.dialog.FollowUpDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.StaffState;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class FollowUpTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    /**
     * getLatestDialog returns the most recently shown dialog, so this relies on the row tap being
     * the last thing to open one.
     */
    private static Dialog openRow(RecyclerView list, String comment) {
        Screens.click(Screens.rowWith(list, comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FollowUpDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void aStudentReadsHisFollowUpsAndConfirmsTheDateOfOne() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        FollowUpFragment followUps = Screens.openFromDrawer(main, R.id.nav_follow_up, FollowUpFragment.class);
        RecyclerView list = followUps.getView().findViewById(R.id.recycler_view);
        // The expected row count and the points total both come from the server's data for this
        // student, not from fixed numbers.
        List<JsonObject> held = StaffState.followUps(server, "ecole-b", "B-ELE-1");
        Screens.waitForRows(list, held.size());
        // The header shows the sum of NombrePoints over every follow-up held for the student.
        assertEquals(String.valueOf(held.stream().mapToInt(f -> f.get("NombrePoints").getAsInt()).sum()),
                ((TextView) followUps.getView().findViewById(R.id.points_text)).getText().toString());
        // A follow-up that has not been read carries a visible marker on its row.
        assertEquals(View.VISIBLE, Screens.rowWith(list, "Bavardage en classe").findViewById(R.id.not_read_follow_up).getVisibility());

        Dialog read = openRow(list, "Bavardage en classe");
        assertTrue(Screens.texts(read.getWindow().getDecorView()).contains("Groupe : Comportement"));
        assertEquals(View.GONE, read.findViewById(R.id.confirmation_container).getVisibility());
        read.dismiss();
        // Opening and closing the dialog marks the follow-up read on the server; the update is
        // asynchronous, so the test polls StaffState.
        Screens.waitUntil(() -> StaffState.followUp(server, "ecole-b", "B-SUI-1").get("SuiviLu").getAsBoolean());

        Dialog confirm = openRow(list, "Retard non motivé");
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("Conséquence : Retenue"));
        ((Spinner) confirm.findViewById(R.id.confirmation_date_spinner)).setSelection(1);
        Screens.click(confirm.findViewById(R.id.confirm_send_button));
        // A successful confirmation hides the dialog's confirmation section.
        Screens.waitUntil(() -> confirm.findViewById(R.id.confirmation_container).getVisibility() == View.GONE);
        JsonObject confirmed = StaffState.followUp(server, "ecole-b", "B-SUI-2");
        assertTrue(confirmed.get("Confirme").getAsBoolean());
        assertEquals("20251010 1530", confirmed.get("dateConfirmee").getAsString());

        // closing the dialog reloads the list from the server: the follow-up read stays read
        confirm.dismiss();
        Screens.waitUntil(() -> !followUps.getView().<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>findViewById(R.id.swiperefresh).isRefreshing());
        Screens.waitForRows(list, held.size());
        // Once read, the marker turns INVISIBLE, not GONE, so the row keeps the marker's space.
        assertEquals(View.INVISIBLE, Screens.rowWith(list, "Bavardage en classe").findViewById(R.id.not_read_follow_up).getVisibility());
        Dialog again = openRow(list, "Retard non motivé");
        // After the reload, the confirmed follow-up no longer offers confirmation.
        assertEquals(View.GONE, again.findViewById(R.id.confirmation_container).getVisibility());
    }

    /** Sends the follow-up form and hands its result back to the screen that opened it. */
    private static void send(AddFollowUpActivity form, Activity opener, Intent request) {
        Screens.click(form.findViewById(R.id.send_layout));
        // The form finishes only once the server has answered, so this wait orders the send before
        // any server check.
        Screens.waitUntil(form::isFinishing);
        // The result carries no data intent; only the result code is passed on.
        shadowOf(opener).receiveResult(request, shadowOf(form).getResultCode(), null);
        // Idling lets the opener act on the result, such as reloading its list, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTeacherAddsEditsAndDeletesAStudentsFollowUpsFoundBySearch() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        Dialog found = Screens.searchAndOpen(main, "emile", "Côté, Émile");
        Screens.click(found.findViewById(R.id.follow_image));
        FollowUpActivity screen = AppDriver.follow(main, FollowUpActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The count before adding is the baseline for the add, edit and delete checks below.
        int before = StaffState.followUps(server, "ecole-b", "B-ELE-1").size();
        Screens.waitForRows(list, before);
        // Delete shows on the follow-up this teacher wrote and is hidden on the one the employee
        // wrote.
        assertEquals(View.VISIBLE, Screens.rowWith(list, "Bavardage en classe").findViewById(R.id.delete_button).getVisibility());
        assertEquals(View.GONE, Screens.rowWith(list, "Retard non motivé").findViewById(R.id.delete_button).getVisibility());

        // add: the participation grouping fills in its comment's points and details
        Screens.click(screen.findViewById(R.id.fab));
        // peek leaves the intent queued for AppDriver.follow, and keeps it for send to answer.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        AddFollowUpActivity add = AppDriver.follow(screen, AddFollowUpActivity.class);
        Spinner grouping = add.findViewById(R.id.grouping_spinner);
        // The grouping spinner fills asynchronously; two entries mean the groupings have loaded.
        Screens.waitUntil(() -> grouping.getAdapter() != null && grouping.getAdapter().getCount() == 2);
        grouping.setSelection(1);
        // Choosing the second grouping fills the points field with its comment's value, 3.
        Screens.waitUntil(() -> "3".equals(((EditText) add.findViewById(R.id.points_text)).getText().toString()));
        ((Spinner) add.findViewById(R.id.consequence_spinner)).setSelection(2);
        send(add, screen, request);
        Screens.waitForRows(list, before + 1);
        List<JsonObject> held = StaffState.followUps(server, "ecole-b", "B-ELE-1");
        // A new follow-up is expected at index before, the end of the server's list.
        JsonObject added = held.get(before);
        assertEquals("Engagement remarquable", added.get("DescriptionCommentaire").getAsString());
        assertEquals(3, added.get("NombrePoints").getAsInt());
        assertEquals("Appel aux parents", added.get("DescriptionConsequence").getAsString());
        // The server records the key of the teacher who is logged in as the author.
        assertEquals("B-ENS-1", added.get("auteur").getAsString());

        // edit: the follow-up the teacher wrote opens in the form
        Screens.click(Screens.rowWith(list, "Bavardage en classe"));
        // Tapping the teacher's own row starts the edit form; that form's request replaces the add
        // form's.
        request = shadowOf(screen).peekNextStartedActivity();
        AddFollowUpActivity edit = AppDriver.follow(screen, AddFollowUpActivity.class);
        EditText details = edit.findViewById(R.id.detail_edittext);
        // Waiting for the stored details shows the form has loaded the existing follow-up.
        Screens.waitUntil(() -> details.getText().toString().equals("Discussions répétées pendant l'explication."));
        // The grouping cannot be changed while editing.
        assertFalse(edit.findViewById(R.id.grouping_spinner).isEnabled());
        details.setText("Discussions répétées, avertissement donné.");
        send(edit, screen, request);
        assertEquals("Discussions répétées, avertissement donné.", StaffState.followUp(server, "ecole-b", "B-SUI-1").get("Details").getAsString());
        // The edit changed the follow-up in place, so the count stays at before plus one.
        assertEquals(before + 1, StaffState.followUps(server, "ecole-b", "B-ELE-1").size());

        // delete
        Screens.click(Screens.rowWith(list, "Engagement remarquable").findViewById(R.id.delete_button));
        AppDriver.waitForAlert();
        // The deletion goes through only after the alert is confirmed.
        AppDriver.confirmAlert();
        Screens.waitForRows(list, before);
        assertEquals(before, StaffState.followUps(server, "ecole-b", "B-ELE-1").size());
        assertFalse(Screens.texts(list).contains("Engagement remarquable"));
    }

    @Test
    public void anEmployeeReadsAStudentsFollowUpsWithoutTheTeachersAddEditAndDelete() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "employe.b", "secret-employe-b");
        Dialog found = Screens.searchAndOpen(main, "emile", "Côté, Émile");
        Screens.click(found.findViewById(R.id.follow_image));
        FollowUpActivity screen = AppDriver.follow(main, FollowUpActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Screens.waitForRows(list, StaffState.followUps(server, "ecole-b", "B-ELE-1").size());
        // The employee has no add button.
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());
        // the employee wrote this one, yet only a teacher edits or deletes from this list
        assertEquals(View.GONE, Screens.rowWith(list, "Retard non motivé").findViewById(R.id.delete_button).getVisibility());
        openRow(list, "Retard non motivé");
        // The row still opens its dialog (openRow asserts it), but no edit form is started.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void aParentWhoseSchoolHidesThePointsSeesNone() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "parent.b", "secret-parent-b");
        FollowUpFragment followUps = Screens.openFromDrawer(main, R.id.nav_follow_up, FollowUpFragment.class);
        // the parent picks the child whose follow-ups to see
        Screens.click(followUps.getView().findViewById(R.id.profile_image));
        Dialog children = ShadowDialog.getLatestDialog();
        Screens.click(Screens.rowWith(children.findViewById(R.id.recycler_view), "Côté, Émile"));
        RecyclerView list = followUps.getView().findViewById(R.id.recycler_view);
        Screens.waitForRows(list, StaffState.followUps(server, "ecole-b", "B-ELE-1").size());
        // For this school, points are hidden in the header, on each row and in the dialog.
        assertEquals(View.GONE, followUps.getView().findViewById(R.id.points_header_layout).getVisibility());
        assertEquals(View.GONE, Screens.rowWith(list, "Retard non motivé").findViewById(R.id.point_text).getVisibility());
        Dialog dialog = openRow(list, "Retard non motivé");
        assertEquals(View.GONE, dialog.findViewById(R.id.points_text).getVisibility());
    }
}
