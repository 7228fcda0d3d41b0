/*
 * Runs one test through the school chooser. The splash leads to ChooseSchoolActivity; after a
 * level and then a school are picked, the next button leads back to the splash. The test then
 * checks what was stored in Prefs: the school's name and primary colour, and the two image files.
 */
package com.ixlavio.scolarit.coba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Spinner;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class ChooseSchoolActivityTest {

    /**
     * Finishing every activity after each test keeps screens from leaking into the next test.
     */
    @After
    public void finish() {
        AppDriver.finishAll();
    }

    @Test
    public void choosingALevelThenASchoolStoresItsLookAndRestartsAtTheSplash() {
        AppDriver.server();
        SplashscreenActivity splash = AppDriver.launch(SplashscreenActivity.class, null);
        ChooseSchoolActivity choose = AppDriver.follow(splash, ChooseSchoolActivity.class);
        Spinner level = choose.findViewById(R.id.type_spinner);
        Spinner school = choose.findViewById(R.id.school_spinner);
        AppDriver.waitUntil(() -> level.getAdapter() != null && level.getAdapter().getCount() == 3);
        // The next button stays disabled until a school is selected.
        assertTrue(!choose.findViewById(R.id.next_button).isEnabled());

        // the second level offers only its own school
        level.setSelection(2);
        // The level at index 2 leaves the school spinner with two entries, and the school sits at
        // index 1.
        AppDriver.waitUntil(() -> school.getAdapter().getCount() == 2);
        assertEquals("ecole-b", school.getAdapter().getItem(1));
        school.setSelection(1);
        AppDriver.waitUntil(() -> choose.findViewById(R.id.next_button).isEnabled());

        AppDriver.click(choose, R.id.next_button);
        AppDriver.follow(choose, SplashscreenActivity.class);
        assertEquals("ecole-b", Prefs.getString("EXTRA_SELECTED_SCHOOL_NAME", null));
        assertEquals(Color.parseColor("#2E7D32"), Prefs.getInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY", 0));
        // An absent preference gives File(""), whose length is 0, so this assertion also checks
        // that the path was stored.
        assertTrue(new File(Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_LOGIN", "")).length() > 0);
        assertTrue(new File(Prefs.getString("PREF_LOCAL_SCHOOL_PHOTO_HOME", "")).length() > 0);
    }
}
