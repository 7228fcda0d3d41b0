/*
 * Checks that the lessons screen, reached from the lesson button of a course card, lists the
 * lessons for the step and skill chosen in its two spinners. The screen starts on the first step
 * and the first skill. The test then changes one spinner at a time and waits for the list after
 * each change. The three combinations checked give two lessons, then one, then none, and the last
 * shows the empty-list message.
 */
package com.ixlavio.scolarit.coba.activity;

import static com.ixlavio.scolarit.coba.CoursesDriver.card;
import static com.ixlavio.scolarit.coba.CoursesDriver.items;
import static com.ixlavio.scolarit.coba.CoursesDriver.openCourses;
import static com.ixlavio.scolarit.coba.CoursesDriver.press;
import static com.ixlavio.scolarit.coba.CoursesDriver.text;
import static com.ixlavio.scolarit.coba.CoursesDriver.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class LessonsActivityTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentSeesTheLessonsOfTheStepAndSkillChosen() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        RecyclerView cards = openCourses(main);
        View math = card(cards, "Mathématique 3e secondaire");
        assertEquals("Leçons", text(math, R.id.lesson_button));
        press(math.findViewById(R.id.lesson_button));
        LessonsActivity lessons = AppDriver.follow(main, LessonsActivity.class);
        assertEquals("Leçons", lessons.getTitle().toString());
        assertEquals("Mathématique 3e secondaire", text(lessons.findViewById(android.R.id.content), R.id.session_title_text));
        RecyclerView list = lessons.findViewById(R.id.recycler_view);
        AppCompatSpinner steps = lessons.findViewById(R.id.step_spinner);
        AppCompatSpinner skills = lessons.findViewById(R.id.skill_spinner);
        assertEquals(Arrays.asList("Étape 1", "Étape 2", "Étape 3"), items(steps));
        assertEquals(Arrays.asList("Résoudre une situation-problème", "Utiliser un raisonnement mathématique"), items(skills));
        // With the first step and the first skill selected, two lessons are listed in this order.
        assertEquals(Arrays.asList("Chapitre 1 : les expressions algébriques", "Exercices des pages 24 à 30"), texts(list, R.id.description_text));

        skills.setSelection(1);
        // Second skill, still the first step: a single lesson.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Chapitre 2 : la preuve en géométrie"), texts(list, R.id.description_text));

        // The skill goes back to the first one before the step changes, so the next list is for
        // the second step with the first skill.
        skills.setSelection(0);
        steps.setSelection(1);
        // Waits on the exact list, because the item count alone would not tell the new single
        // lesson from the previous one.
        AppDriver.waitUntil(() -> texts(list, R.id.description_text).equals(Collections.singletonList("Chapitre 4 : les statistiques")));

        steps.setSelection(2);
        // The third step has no lesson for the first skill, so the list empties and the empty
        // message becomes visible.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        View empty = lessons.findViewById(R.id.empty_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Aucun élément à afficher", text(lessons.findViewById(android.R.id.content), R.id.empty_list));
    }
}
