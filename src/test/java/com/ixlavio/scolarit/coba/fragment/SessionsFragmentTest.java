package com.ixlavio.scolarit.coba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SessionsFragmentTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aStudentSeesTheCoursesOfEachSemesterAsColouredCards() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);

        AppCompatSpinner semesters = main.findViewById(R.id.spinner);
        assertEquals(Arrays.asList("Automne 2025", "Hiver 2025"), items(semesters));
        assertEquals("Automne 2025", semesters.getSelectedItem());
        assertEquals(Arrays.asList("Calcul différentiel", "Écriture et littérature"), texts(cards, R.id.title_text));
        View calculus = card(cards, "Calcul différentiel");
        assertEquals("Groupe : 01", text(calculus, R.id.group_text));
        assertEquals("Code : 201-NYA-05", text(calculus, R.id.code_text));
        assertEquals("Enseignants : Marc Gagnon, Pierre Lavoie", text(calculus, R.id.teacher_text));
        assertEquals("Enseignant : Marc Gagnon", text(card(cards, "Écriture et littérature"), R.id.teacher_text));
        int colour = ((TextView) calculus.findViewById(R.id.title_text)).getCurrentTextColor();
        assertNotEquals(colour, ((TextView) card(cards, "Écriture et littérature").findViewById(R.id.title_text)).getCurrentTextColor());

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
        assertEquals("OK", ((TextView) buttons(overlay).get(0)).getText().toString());
        press(buttons(overlay).get(0));
        assertNull(overlay(main));

        View help = main.findViewById(R.id.help_image);
        assertEquals(View.VISIBLE, help.getVisibility());
        press(help);
        AppDriver.waitUntil(() -> overlay(main) != null);
        assertEquals(Arrays.asList("Touchez ce bouton pour consulter les résultats de ce cours.", "OK"), allTexts(overlay(main)));
    }

    // ---------------------------------------------------------------- helpers

    /** From the main screen, the drawer's "Mes cours", to the first cards. */
    static RecyclerView openCourses(MainActivity main) {
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        layout.openDrawer(GravityCompat.START, false);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_session, 0);
        // the drawer's closing slide ends without frames here
        layout.closeDrawer(GravityCompat.START, false);
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof SessionsFragment);
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        AppDriver.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        return cards;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (View row : rows(list)) {
            result.add(text(row, id));
        }
        return result;
    }

    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            result.add(list.getChildAt(i));
        }
        return result;
    }

    static View card(RecyclerView cards, String title) {
        for (View row : rows(cards)) {
            if (title.equals(text(row, R.id.title_text))) {
                return row;
            }
        }
        throw new AssertionError("no card " + title);
    }

    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static List<String> items(AppCompatSpinner spinner) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            result.add(spinner.getAdapter().getItem(i).toString());
        }
        return result;
    }

    private static MaterialShowcaseView overlay(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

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

    private static List<String> allTexts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
