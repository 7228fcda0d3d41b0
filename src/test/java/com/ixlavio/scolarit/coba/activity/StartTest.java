package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertTrue;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** With a school chosen but no server to reach, the splash can't get the school URL: it shows the problem screen, whose button restarts. */
    @Test
    public void withNoServerTheSplashEndsOnTheProblemScreenAndRestartGoesBack() {
        // a loopback port that nothing listens on
        System.setProperty(NetworkManager.SERVER_ROOT_PROPERTY, "http://127.0.0.1:9/");
        // a school was chosen earlier, so the splash asks for its URL
        Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", "ecole-a");
        try {
            SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            ProblemActivity problem = AppDriver.follow(splash, ProblemActivity.class);
            assertTrue(splash.isFinishing());

            problem.findViewById(R.id.end_button).performClick();
            AppDriver.follow(problem, SplashscreenActivity.class);
            assertTrue(problem.isFinishing());
        } finally {
            System.clearProperty(NetworkManager.SERVER_ROOT_PROPERTY);
        }
    }
}
