/*
 * Checks the information screen and its tabs, reached either from a logged-in drawer or as a
 * visitor through the school choice. The tab titles depend on the school and on the device
 * language; one school shows French titles on an English device. Each tab holds a web page: its
 * URL is read from the WebView's shadow, while the page body is fetched straight from the server
 * to check its text. chooseSchool walks the splash screen and the school choice screen from a
 * fresh start and returns the login choice screen.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class InformationsActivityTest {

    @After
    public void finish() {
        // Called before finishAll, while the test's activities still exist.
        AppDriver.letLateAnswersLand();
        AppDriver.finishAll();
    }

    @Test
    public void theDrawersInformationShowsTheSchoolsTabsEachLoadingItsPage() throws Exception {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        AppDriver.openFromDrawer(main, R.id.nav_guest);
        InformationsActivity info = AppDriver.follow(main, InformationsActivity.class);
        assertEquals("Informations", info.getTitle().toString());
        assertTabs(info, "Le collège", "Services aux étudiants");

        // The expected URL is built from the server's root address, so it holds whatever address
        // the server runs at.
        String page = server.root() + "ecole/ecole-a/info/college.html";
        assertEquals(page, loadedUrl(info, 0));
        // Robolectric's WebView does not render pages, so the content is read directly from the
        // same URL.
        assertTrue(read(page).contains("Le Collège des Érables accueille 3 000 étudiants"));
        ((TabLayout) info.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the queued main-thread work so that the page load of the newly selected tab is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.root() + "ecole/ecole-a/info/services.html", loadedUrl(info, 1));
    }

    @Test
    public void aVisitorSeesTheSchoolsTabsWithNoSession() {
        AppDriver.server();
        ChooseTypeActivity chooseType = chooseSchool(1);
        AppDriver.click(chooseType, R.id.visitor_button);
        InformationsActivity info = AppDriver.follow(chooseType, InformationsActivity.class);
        assertEquals("Visiteur", info.getTitle().toString());
        assertTabs(info, "Le collège", "Services aux étudiants");
        // the visitor stays there: nothing sends them back to the login choice
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(!info.isFinishing());
    }

    @Test
    @Config(qualifiers = "en")
    public void anEnglishDeviceSeesTheEnglishTabs() {
        AppDriver.server();
        ChooseTypeActivity chooseType = chooseSchool(1);
        AppDriver.click(chooseType, R.id.visitor_button);
        InformationsActivity info = AppDriver.follow(chooseType, InformationsActivity.class);
        assertTabs(info, "The college", "Student services");
    }

    @Test
    @Config(qualifiers = "en")
    public void aSchoolWithNoEnglishTabsShowsItsFrenchOnesOnAnEnglishDevice() {
        AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        AppDriver.openFromDrawer(main, R.id.nav_guest);
        InformationsActivity info = AppDriver.follow(main, InformationsActivity.class);
        // Three French titles are expected even with the en qualifier.
        assertTabs(info, "L'école", "Calendrier scolaire", "Transport");
    }

    /** From a fresh start: the level (1 college, 2 high school), its school, then the login choice. */
    public static ChooseTypeActivity chooseSchool(int level) {
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        ChooseSchoolActivity choose = AppDriver.follow(splash, ChooseSchoolActivity.class);
        Spinner levels = choose.findViewById(R.id.type_spinner);
        Spinner schools = choose.findViewById(R.id.school_spinner);
        // The adapter may still be null at first, hence both checks; three entries must be present
        // before a level is selected.
        AppDriver.waitUntil(() -> levels.getAdapter() != null && levels.getAdapter().getCount() == 3);
        levels.setSelection(level);
        // After the level changes, the code waits for two schools and selects the second one.
        AppDriver.waitUntil(() -> schools.getAdapter().getCount() == 2);
        schools.setSelection(1);
        AppDriver.waitUntil(() -> choose.findViewById(R.id.next_button).isEnabled());
        AppDriver.click(choose, R.id.next_button);
        // Choosing a school passes through the splash screen once more before the login choice
        // appears.
        SplashscreenActivity again = AppDriver.follow(choose, SplashscreenActivity.class);
        return AppDriver.follow(again, ChooseTypeActivity.class);
    }

    private static void assertTabs(InformationsActivity info, String... titles) {
        TabLayout tabs = info.findViewById(R.id.tabs);
        // Waits for the count first and then compares each title in order, so an extra, missing or
        // reordered tab fails.
        AppDriver.waitUntil(() -> tabs.getTabCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    private static String loadedUrl(InformationsActivity info, int tab) {
        ViewPager pager = info.findViewById(R.id.viewpager);
        // The tab's fragment comes from the pager's adapter and its WebView from the fragment's
        // view, which must already have been created.
        WebView web = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
