package com.ixlavio.scolarit.coba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SessionsFragmentTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void theCoursesOfTheSemesterShowAsCards() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        RecyclerView cards = openCourses(main);
        List<String> titles = texts(cards, R.id.title_text);
        System.out.println("TITLES " + titles);
    }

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            result.add(text.getText().toString());
        }
        return result;
    }
}
