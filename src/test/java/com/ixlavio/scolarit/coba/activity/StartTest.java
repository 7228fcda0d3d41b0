/*
 * Robolectric tests, in the French locale, of where the splash screen goes on launch, depending on
 * what was stored beforehand. With no school chosen it goes to the school choice, and with a
 * chosen school it goes to the login choice. A valid stored session leads to the main screen, and
 * an unreachable server leads to the problem screen; AppDriver.follow checks each hand-off. Most
 * tests start the server with AppDriver.server(), while the no-server test points NetworkManager
 * at a closed loopback port through a system property.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import standin.server.StandInServer;

/** The start: the splash gets the school's URL and translations, then picks the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class StartTest {

    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void aFreshInstallGoesToTheSchoolChoice() {
        AppDriver.server();
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        AppDriver.follow(splash, ChooseSchoolActivity.class);
    }

    @Test
    public void withASchoolChosenTheSplashFetchesItsUrlAndTranslationsThenOffersTheLogin() {
        StandInServer server = AppDriver.server();
        Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", "ecole-a");
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        ChooseTypeActivity choice = AppDriver.follow(splash, ChooseTypeActivity.class);

        // The stored web service URL is the server root joined with the school's path, showing the
        // splash saved what it fetched into the preferences.
        assertEquals(server.root() + "ecole/ecole-a/", Prefs.getString("WEBSERVICE_URL", null));
        assertEquals("Se connecter", text(choice, R.id.login_button));
        assertEquals("Visiteur", text(choice, R.id.visitor_button));
        assertEquals("Changer d'établissement", text(choice, R.id.change_college_button));
        // The translations file sits in the app's local translation directory; a non-zero length
        // shows it was downloaded and written.
        String translations = FileDownloader.getLocalTranslationDirectory(RuntimeEnvironment.getApplication()) + "translations.json";
        assertTrue(new File(translations).length() > 0);
    }

    @Test
    public void aStoredSessionStillValidGoesStraightToTheMainScreen() {
        AppDriver.server();
        // Logging in leaves a session stored, so a fresh splash launched afterwards should skip
        // both the school choice and the login choice.
        AppDriver.logIn("ecole-b", "eleve.b", "secret-eleve-b");
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        AppDriver.follow(splash, MainActivity.class);
    }

    /** With a school chosen but no server to reach, the splash can't get the school URL: it shows the problem screen, whose button restarts. */
    @Test
    public void withNoServerTheSplashEndsOnTheProblemScreenAndRestartGoesBack() throws IOException {
        Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", "ecole-a");
        // a loopback port that nothing listens on any more
        int port;
        // Port 0 lets the system pick a free loopback port; the try block closes the socket at its
        // end, so the port no longer accepts connections.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty(NetworkManager.SERVER_ROOT_PROPERTY, "http://127.0.0.1:" + port + "/");
        NetworkManager.getInstance().initPush();

        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        ProblemActivity problem = AppDriver.follow(splash, ProblemActivity.class);
        // The splash has finished itself by the time it hands over to the problem screen.
        assertTrue(splash.isFinishing());

        AppDriver.click(problem, R.id.end_button);
        AppDriver.follow(problem, SplashscreenActivity.class);
        assertTrue(problem.isFinishing());
    }

    /**
     * Casts without checking, so the id must name a TextView, or a subclass such as a Button, in
     * the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
