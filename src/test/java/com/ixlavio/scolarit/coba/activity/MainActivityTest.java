/*
 * Checks what happens when a session ends or the main screen is left: logging out from the drawer,
 * pausing with automatic brightness, and a token the server refuses. The server's push token list
 * for the user shows the registration made at login and its removal at logout. Each test starts
 * from a logged-in main screen and either ends on the login choice or checks a system setting.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class MainActivityTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void loggingOutFromTheDrawerUnregistersThePushAndShowsTheLoginChoice() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "prof.a", "secret-prof-a");
        // One token is registered at login, so the empty list later shows that logout removed it.
        assertEquals(1, server.pushTokens("prof.a").size());

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Triggers the drawer's logout item directly, then confirms the alert that follows.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();

        AppDriver.follow(main, ChooseTypeActivity.class);
        assertTrue(server.pushTokens("prof.a").isEmpty());
        // The token is read with a null default, so an empty string means the app wrote it as
        // empty.
        assertEquals("", Prefs.getString("PREF_TOKEN", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingTheMainScreenKeepsTheSystemsAutomaticBrightness() {
        AppDriver.server();
        // the user let the app change system settings, and the device adjusts its brightness itself
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        MainActivity main = AppDriver.logIn("ecole-a", "eleve.a", "secret-eleve-a");
        // The app may write settings, so finding the automatic mode after pausing shows that it
        // left the mode unchanged rather than being unable to change it.
        assertTrue(Settings.System.canWrite(main));

        AppDriver.controller(main).pause();
        // The mode is read with -1 as the default, so a missing setting fails the check.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void aSessionTheSchoolServerNoLongerKnowsEndsOnTheLoginChoice() {
        AppDriver.server();
        AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        // Closes the screens of the first login; its stored preferences stay, except the token,
        // which is replaced next.
        AppDriver.finishAll();

        // the token is still within its validity here, but the server refuses it: the next call
        // to the school server that checks for it, here the agenda from the drawer, ends the session
        Prefs.putString("PREF_TOKEN", "revoked");
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        // The splash screen still goes straight to the main screen with the refused token, so the
        // refusal only shows at the agenda call.
        MainActivity main = AppDriver.follow(splash, MainActivity.class);
        AppDriver.openFromDrawer(main, R.id.nav_agenda);
        AppDriver.follow(main, ChooseTypeActivity.class);
        // Reaching the login choice also cleared the refused token.
        assertEquals("", Prefs.getString("PREF_TOKEN", null));
    }
}
