/*
 * Robolectric tests, run in the French locale, for the attendance screen AddAbsenceFragment. A
 * secondary teacher picks today's class from the agenda week view. A primary teacher chooses a
 * part of the day for a foyer and gives a reason for each absence or lateness. After sending, each
 * test reads the stored sheet from the server through StaffState.absenceSheet, keyed by school,
 * class or foyer, today's date and period. Then it reopens the sheet to see the saved state, and a
 * locked or incomplete sheet is refused with a message. The helpers drive the agenda picker by
 * hand and reach the week view's drawn events by reflection.
 */
package com.ixlavio.scolarit.coba.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.fragment.AddAbsenceFragment;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragment;
import com.ixlavio.scolarit.coba.weekview.WeekView;
import com.ixlavio.scolarit.coba.weekview.WeekViewEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.StaffState;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class AttendanceTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    private static String today() {
        // Gives today as yyyyMMdd, the form in which the tests pass the date to
        // StaffState.absenceSheet.
        return new SimpleDateFormat("yyyyMMdd", Locale.CANADA_FRENCH).format(new Date());
    }

    /** Opens the agenda picker from the attendance screen and picks today's class of that title. */
    private static void pickClass(MainActivity main, AddAbsenceFragment attendance, String title) {
        // Clicking the class field starts AgendaActivity for a result. The intent is peeked, not
        // taken, so follow can still start it and the same request can carry the result back.
        Screens.click(attendance.getView().findViewById(R.id.session_layout));
        Intent request = shadowOf(main).peekNextStartedActivity();
        AgendaActivity picker = AppDriver.follow(main, AgendaActivity.class);
        // The picker's fragment and its events load asynchronously, so the test waits for the
        // AgendaFragment and then for a drawn event with the title.
        Screens.waitUntil(() -> picker.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof AgendaFragment);
        AgendaFragment agenda = (AgendaFragment) picker.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        Screens.waitUntil(() -> agenda.getView() != null && event(agenda.getView().findViewById(R.id.week_view), title) != null);
        Object[] found = event(agenda.getView().findViewById(R.id.week_view), title);
        // The tap is replaced by a direct onEventClick call with the event and the rectangle it
        // was drawn in.
        agenda.onEventClick((WeekViewEvent) found[0], (RectF) found[1]);
        assertTrue(picker.isFinishing());
        // The picker finishes with a result, and receiveResult hands its code and intent to the
        // main activity as the request's answer. The idle then lets the fragment load the class.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The event the day view draws whose name starts with the title, with its place, or null. */
    private static Object[] event(WeekView week, String title) {
        // Drawing fills the week view's private event rectangles. The bitmap is at least 1 by 1
        // because createBitmap rejects a zero size before layout.
        week.draw(new Canvas(Bitmap.createBitmap(Math.max(week.getWidth(), 1), Math.max(week.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        try {
            // The private list mEventRects is read by reflection. For each entry, its event and
            // rect fields give the event and where it was drawn.
            Field rects = WeekView.class.getDeclaredField("mEventRects");
            rects.setAccessible(true);
            for (Object rect : (List<?>) rects.get(week)) {
                Field event = rect.getClass().getDeclaredField("event");
                Field place = rect.getClass().getDeclaredField("rect");
                event.setAccessible(true);
                place.setAccessible(true);
                WeekViewEvent e = (WeekViewEvent) event.get(rect);
                // The name is matched by prefix, since a drawn name can carry more text after the
                // class title. The first match wins.
                if (e.getName().startsWith(title)) {
                    return new Object[]{e, place.get(rect)};
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test instead of returning null.
            throw new AssertionError(e);
        }
        return null;
    }

    private static CheckBox checkbox(RecyclerView list, String name) {
        // Finds the row containing the name and returns its checkbox.
        return Screens.rowWith(list, name).findViewById(R.id.checkbox);
    }

    private static String text(AddAbsenceFragment attendance, int id) {
        return ((TextView) attendance.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aTeacherTakesTheAttendanceOfTodaysClassAndFindsItWhenReopening() {
        // The server is kept so the saved sheet can be read back after sending.
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        AddAbsenceFragment attendance = Screens.openFromDrawer(main, R.id.nav_absences, AddAbsenceFragment.class);
        Screens.waitForProgress();
        // For a secondary teacher, the primary foyer controls are hidden.
        assertEquals(View.GONE, attendance.getView().findViewById(R.id.session_primaire_layout).getVisibility());
        // no blank bar above the buttons
        assertEquals(View.GONE, attendance.getView().findViewById(R.id.has_absences_layout).getVisibility());
        pickClass(main, attendance, "Écriture et littérature");
        RecyclerView list = attendance.getView().findViewById(R.id.recycler_view);
        Screens.waitForRows(list, 2);
        Screens.waitForProgress();
        assertEquals("601-101-MQ - Groupe -03 - Écriture et littérature", text(attendance, R.id.session_text));
        // A secondary row has no reason button.
        assertEquals(View.GONE, Screens.rowWith(list, "Tremblay, Léa").findViewById(R.id.select_button).getVisibility());

        // Checking one student adds an absence, and typing minutes late for another adds a
        // lateness. The counters update after the idle.
        Screens.click(checkbox(list, "Tremblay, Léa"));
        ((EditText) Screens.rowWith(list, "Tremblay, Noah").findViewById(R.id.minute_late_edit_text)).setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Absences : 1", text(attendance, R.id.absences_text));
        assertEquals("Retards : 1", text(attendance, R.id.late_text));
        Screens.click(attendance.getView().findViewById(R.id.send_layout));
        assertEquals("Les absences ont été enregistrées.", AppDriver.waitForAlert());

        // The class sheet is stored under the class key, today's date and period "2". Both
        // students are listed in row order, with TypeAbsence 1 for the checked one and 2 for the
        // late one, which also carries its minutes.
        JsonObject sheet = StaffState.absenceSheet(server, "ecole-a", "A-CLS-2", today(), "2");
        JsonArray students = sheet.getAsJsonArray("Eleves");
        assertEquals(2, students.size());
        assertEquals("A-ELE-1", students.get(0).getAsJsonObject().get("Eleve").getAsString());
        assertEquals(1, students.get(0).getAsJsonObject().get("TypeAbsence").getAsInt());
        assertEquals("A-ELE-2", students.get(1).getAsJsonObject().get("Eleve").getAsString());
        assertEquals(2, students.get(1).getAsJsonObject().get("TypeAbsence").getAsInt());
        assertEquals(10, students.get(1).getAsJsonObject().get("NbMinutesRetard").getAsInt());
        // Dismisses the confirmation, after which the picker opens again for the next class.
        AppDriver.confirmAlert();

        // the agenda picker opens again for the next class; the teacher comes back to this one
        Intent next = shadowOf(main).peekNextStartedActivity();
        AppDriver.follow(main, AgendaActivity.class).onBackPressed();
        // Backing out of the picker is delivered to the main activity as RESULT_CANCELED with no
        // data.
        shadowOf(main).receiveResult(next, Activity.RESULT_CANCELED, null);
        // Going through the home first means a new AddAbsenceFragment is created when attendance
        // is reopened.
        Screens.openFromDrawer(main, R.id.nav_home, HomeFragment.class);
        AddAbsenceFragment again = Screens.openFromDrawer(main, R.id.nav_absences, AddAbsenceFragment.class);
        Screens.waitForProgress();
        pickClass(main, again, "Écriture et littérature");
        RecyclerView reopened = again.getView().findViewById(R.id.recycler_view);
        Screens.waitForRows(reopened, 2);
        Screens.waitForProgress();
        // The saved sheet loads asynchronously. The late row is checked too, and its minutes come
        // back.
        Screens.waitUntil(() -> checkbox(reopened, "Tremblay, Léa").isChecked());
        assertTrue(checkbox(reopened, "Tremblay, Noah").isChecked());
        assertEquals("10", ((EditText) Screens.rowWith(reopened, "Tremblay, Noah").findViewById(R.id.minute_late_edit_text)).getText().toString());
        assertEquals("Retards : 1", text(again, R.id.late_text));
    }

    /** Chooses the part of the day and shows the foyer's sheet for it. */
    private static RecyclerView showSheet(AddAbsenceFragment attendance, int partOfDay) {
        // Chooses the part of day with the given radio button, then validates. The sheet is ready
        // once two rows are shown and the progress is gone.
        Screens.click(attendance.getView().findViewById(partOfDay));
        Screens.click(attendance.getView().findViewById(R.id.validate_layout));
        RecyclerView list = attendance.getView().findViewById(R.id.recycler_view);
        Screens.waitForRows(list, 2);
        Screens.waitForProgress();
        return list;
    }

    /** Picks a reason in the row's reason dialog. */
    private static void reason(RecyclerView list, String name, int position) {
        // The reason button opens a single-choice android.app.AlertDialog. Checking a position and
        // pressing the positive button records that reason for the row.
        Screens.click(Screens.rowWith(list, name).findViewById(R.id.select_button));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(position, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPrimaryTeacherTakesTheAttendanceOfAFoyerWithReasons() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        AddAbsenceFragment attendance = Screens.openFromDrawer(main, R.id.nav_absences, AddAbsenceFragment.class);
        Screens.waitForProgress();
        // For a primary teacher, the foyer controls replace the class picker.
        assertEquals(View.VISIBLE, attendance.getView().findViewById(R.id.session_primaire_layout).getVisibility());
        assertEquals(View.GONE, attendance.getView().findViewById(R.id.session_layout).getVisibility());
        RecyclerView list = showSheet(attendance, R.id.pm_radio_button);
        // Primary rows have no minutes-late field. Lateness comes from choosing a lateness reason.
        assertEquals(View.GONE, Screens.rowWith(list, "Côté, Émile").findViewById(R.id.minute_late_edit_text).getVisibility());

        // the reasons: [absence heading, Maladie, Rendez-vous médical, lateness heading, Transport scolaire]
        reason(list, "Côté, Émile", 1);
        reason(list, "Côté, Rose", 4);
        assertTrue(Screens.texts(Screens.rowWith(list, "Côté, Émile")).contains("Maladie"));
        assertEquals("Absences : 1", text(attendance, R.id.absences_text));
        assertEquals("Retards : 1", text(attendance, R.id.late_text));
        Screens.click(attendance.getView().findViewById(R.id.send_layout));
        assertEquals("Les absences ont été enregistrées.", AppDriver.waitForAlert());
        AppDriver.confirmAlert();

        // The foyer sheet is stored under period "PM", the afternoon radio choice. Each row keeps
        // its reason code, and the reason's kind sets TypeAbsence to 1 or 2.
        JsonArray students = StaffState.absenceSheet(server, "ecole-b", "B-FOY-31", today(), "PM").getAsJsonArray("Eleves");
        assertEquals("B-MOT-MAL", students.get(0).getAsJsonObject().get("MotifAbsence").getAsString());
        assertEquals(1, students.get(0).getAsJsonObject().get("TypeAbsence").getAsInt());
        assertEquals("B-MOT-TRA", students.get(1).getAsJsonObject().get("MotifAbsence").getAsString());
        assertEquals(2, students.get(1).getAsJsonObject().get("TypeAbsence").getAsInt());

        // Validating again reloads the sheet from the server, so the checked row and the chosen
        // reason show the saved state.
        Screens.click(attendance.getView().findViewById(R.id.validate_layout));
        Screens.waitForRows(list, 2);
        Screens.waitForProgress();
        Screens.waitUntil(() -> checkbox(list, "Côté, Émile").isChecked());
        assertTrue(Screens.texts(Screens.rowWith(list, "Côté, Rose")).contains("Transport scolaire"));
    }

    @Test
    public void aRowCheckedOnTheNextSheetCarriesNoReasonFromThePreviousOne() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        AddAbsenceFragment attendance = Screens.openFromDrawer(main, R.id.nav_absences, AddAbsenceFragment.class);
        Screens.waitForProgress();
        RecyclerView list = showSheet(attendance, R.id.pm_radio_button);
        reason(list, "Côté, Émile", 1);

        // the whole day's sheet shows the same rows, unchecked, and Émile is checked without a reason
        showSheet(attendance, R.id.jr_radio_button);
        Screens.click(checkbox(list, "Côté, Émile"));
        // The counter stays at 0 while the checked row has no reason.
        assertEquals("Absences : 0", text(attendance, R.id.absences_text));
        Screens.click(attendance.getView().findViewById(R.id.send_layout));
        assertEquals("Veuillez choisir un motif pour chaque absence ou retard.", AppDriver.waitForAlert());
        // The refused send stores nothing for the whole-day period "JR".
        assertNull(StaffState.absenceSheet(server, "ecole-b", "B-FOY-31", today(), "JR"));
    }

    @Test
    public void aPrimaryTeacherMustGiveReasonsAndCannotChangeALockedSheet() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "prof.b", "secret-prof-b");
        AddAbsenceFragment attendance = Screens.openFromDrawer(main, R.id.nav_absences, AddAbsenceFragment.class);
        Screens.waitForProgress();
        RecyclerView list = showSheet(attendance, R.id.jr_radio_button);
        // Checking a row without a reason makes sending fail with the reason message.
        Screens.click(checkbox(list, "Côté, Rose"));
        Screens.click(attendance.getView().findViewById(R.id.send_layout));
        assertEquals("Veuillez choisir un motif pour chaque absence ou retard.", AppDriver.waitForAlert());
        AppDriver.confirmAlert();
        assertNull(StaffState.absenceSheet(server, "ecole-b", "B-FOY-31", today(), "JR"));

        // the sheet of 2 October morning was locked by the school
        Screens.click(attendance.getView().findViewById(R.id.change_date_image_primaire));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate counts from 0, so 9 is the tenth month.
        picker.updateDate(2025, 9, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        showSheet(attendance, R.id.am_radio_button);
        // The locked sheet loads with its saved absence checked and every checkbox disabled.
        Screens.waitUntil(() -> checkbox(list, "Côté, Émile").isChecked());
        assertFalse(checkbox(list, "Côté, Émile").isEnabled());
        assertFalse(checkbox(list, "Côté, Rose").isEnabled());
        // Sending a locked sheet is refused with a message.
        Screens.click(attendance.getView().findViewById(R.id.send_layout));
        assertEquals("Les absences de ce cours ne peuvent plus être modifiées.", AppDriver.waitForAlert());
    }
}
