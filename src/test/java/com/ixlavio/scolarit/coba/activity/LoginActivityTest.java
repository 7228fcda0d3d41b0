/*
 * Covers how a login ends from the login screen: with the right password, with a wrong one,
 * through the Microsoft button, and with the tester code that switches the server. Each test opens
 * the login screen for one school through AppDriver. It then checks which screen the app ends on,
 * what the drawer shows or what was stored in preferences. The Microsoft test passes the account
 * through the msal.username system property, which the After method clears.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class LoginActivityTest {

    @After
    public void finish() {
        // System properties last for the whole JVM, so clearing this one keeps the account from
        // reaching later tests.
        System.clearProperty("msal.username");
        AppDriver.finishAll();
    }

    @Test
    public void theRightPasswordEndsOnTheMainScreenWithTheUsersNameAndDrawer() {
        StandInServer server = AppDriver.server();
        MainActivity main = AppDriver.logIn("ecole-a", "parent.a", "secret-parent-a");

        NavigationView drawer = main.findViewById(R.id.nav_view);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.user_name_text);
        assertEquals("Sophie Tremblay", name.getText().toString());
        assertTrue(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
        // the push registration reached the server
        assertEquals(1, server.pushTokens("parent.a").size());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnTheLoginScreen() {
        AppDriver.server();
        LoginActivity login = AppDriver.openLogin("ecole-b");
        AppDriver.typeCredentials(login, "eleve.b", "wrong");

        assertEquals("Nom d'utilisateur ou mot de passe invalide.", AppDriver.waitForAlert());
        // Nothing was started, the screen is not finishing and the token preference stays empty,
        // so a failed login stores no session.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", Prefs.getString("PREF_TOKEN", ""));
    }

    @Test
    public void microsoftSignInGoesThroughTheSignInClientToTheMainScreen() {
        AppDriver.server();
        LoginActivity login = AppDriver.openLogin("ecole-a");
        View microsoft = login.findViewById(R.id.microsoft_button);
        // The Microsoft button is clicked only once the connection option section is visible.
        AppDriver.waitUntil(() -> login.findViewById(R.id.connection_option_bis).getVisibility() == View.VISIBLE);

        // the account the sign-in client's page would be given
        System.setProperty("msal.username", "lea.tremblay@ecole-a.example");
        microsoft.performClick();
        // The sign-in ends on the main screen, showing the name of the account given through the
        // property.
        MainActivity main = AppDriver.follow(login, MainActivity.class);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("Léa Tremblay", ((TextView) drawer.getHeaderView(0).findViewById(R.id.user_name_text)).getText().toString());
    }

    @Test
    public void theTesterServerCodeSwitchesTheServerAndRestartsAtTheSplash() {
        AppDriver.server();
        LoginActivity login = AppDriver.openLogin("ecole-a");
        AppDriver.typeCredentials(login, "testserver", "testserver4!");

        // The alert's text is not checked; it is only confirmed before the move to the splash
        // screen.
        AppDriver.waitForAlert();
        AppDriver.confirmAlert();
        SplashscreenActivity splash = AppDriver.follow(login, SplashscreenActivity.class);
        // CURRENT_SERVER is read with a null default, so the assertion also fails when nothing was
        // stored.
        assertEquals("test", Prefs.getString("CURRENT_SERVER", null));
        // the switched server answers too: the splash gets the school's URL again
        AppDriver.follow(splash, ChooseTypeActivity.class);
    }
}
