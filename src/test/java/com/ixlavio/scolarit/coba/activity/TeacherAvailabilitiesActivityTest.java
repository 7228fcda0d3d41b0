/*
 * Robolectric test, in the French locale, of the teacher-availability flow for a course with two
 * teachers. Pressing the card's availability area opens an AlertDialog listing the teachers. The
 * test checks that list, picks the second entry and confirms. It then reads the name, room and
 * time slots shown by the TeacherAvailabilitiesActivity started from the main screen.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.CoursesDriver.card;
import static com.ixlavio.scolarit.coba.CoursesDriver.openCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.press;
import static com.ixlavio.scolarit.coba.CoursesDriver.text;
import static com.ixlavio.scolarit.coba.CoursesDriver.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class TeacherAvailabilitiesActivityTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentChoosesOneOfTheCoursesTwoTeachersAndSeesTheirAvailabilities() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        View calculus = card(cards, "Calcul différentiel");
        assertEquals("Disponibilités", text(calculus, R.id.teacher_availability_text));
        press(calculus.findViewById(R.id.teacher_availability_layout));

        // The chooser is taken as the latest dialog Robolectric recorded, so no other dialog may
        // open between the press and this line.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView teachers = chooser.getListView();
        assertEquals(2, teachers.getAdapter().getCount());
        assertEquals("Marc Gagnon", teachers.getAdapter().getItem(0).toString());
        assertEquals("Pierre Lavoie", teachers.getAdapter().getItem(1).toString());
        // Marks index 1 as checked instead of clicking the row; confirming afterwards should open
        // the second teacher's screen, not the first's.
        teachers.setItemChecked(1, true);
        AppDriver.confirmAlert();

        TeacherAvailabilitiesActivity availabilities = AppDriver.follow(main, TeacherAvailabilitiesActivity.class);
        // The content root lets the View-based text helper search the whole screen.
        View screen = availabilities.findViewById(android.R.id.content);
        assertEquals("Pierre Lavoie", text(screen, R.id.teacher_name));
        assertEquals("Local : B-105", text(screen, R.id.teacher_local));
        RecyclerView slots = availabilities.findViewById(R.id.recycler_view);
        // Exactly one slot is expected, written as the date followed by start and end times.
        assertEquals(Collections.singletonList("2025/09/16, de 10:30 à 12:00"), texts(slots, R.id.date_text));
    }
}
