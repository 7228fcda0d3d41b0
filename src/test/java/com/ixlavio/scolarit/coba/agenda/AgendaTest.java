package com.ixlavio.scolarit.coba.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.weekview.WeekView;
import com.ixlavio.scolarit.coba.weekview.WeekViewEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class AgendaTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theStudentOpensTheAgendaAndSeesTheWeeksClasses() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AgendaFragment agenda = openAgenda(main);
        WeekView week = agenda.getView().findViewById(R.id.week_view);
        List<String> names = shown(week);
        System.out.println("EVENTS " + names);
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith("Calcul différentiel")));
    }

    static AgendaFragment openAgenda(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_agenda, 0);
        // the screen changes once the drawer has closed; its animation doesn't run here
        drawer.closeDrawer(GravityCompat.START, false);
        AppDriver.waitUntil(() -> agendaOf(main) != null && agendaOf(main).getView() != null);
        AgendaFragment agenda = agendaOf(main);
        AppDriver.waitUntil(() -> !loading());
        return agenda;
    }

    /** A progress dialog is on screen. */
    static boolean loading() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }

    static AgendaFragment agendaOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgendaFragment) {
                return (AgendaFragment) f;
            }
        }
        return null;
    }

    /** Draws the week view as the screen would and returns the events it drew, in order. */
    static List<String> shown(WeekView week) {
        List<String> names = new ArrayList<>();
        for (Object rect : rects(week)) {
            names.add(event(rect).getName());
        }
        return names;
    }

    private static List<?> rects(WeekView week) {
        shadowOf(Looper.getMainLooper()).idle();
        week.draw(new Canvas(Bitmap.createBitmap(Math.max(week.getWidth(), 1), Math.max(week.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        try {
            Field f = WeekView.class.getDeclaredField("mEventRects");
            f.setAccessible(true);
            return new ArrayList<>((List<?>) f.get(week));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static WeekViewEvent event(Object rect) {
        try {
            Field f = rect.getClass().getDeclaredField("event");
            f.setAccessible(true);
            return (WeekViewEvent) f.get(rect);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
