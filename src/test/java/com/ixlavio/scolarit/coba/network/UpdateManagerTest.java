/*
 * Checks UpdateManager.allowToStartUpdate against refresh marks the test writes into Prefs, under
 * keys made of PREF_LAST_REFRESH, the feature and an optional extra key such as a language. It
 * also checks which marks survive resetAll.
 */
package com.ixlavio.scolarit.coba.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlavio.scolarit.coba.network.UpdateManager.FEATURE;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start asks UpdateManager whether the school URL and the translations are due again. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * One minute in milliseconds, to match the System.currentTimeMillis values stored as marks.
     */
    private static final long MINUTE = 60 * 1000;

    @Test
    public void refreshesAreDueAfterTheirIntervalUnlessForced() {
        long now = System.currentTimeMillis();
        // With no mark stored yet, the URL refresh is allowed.
        assertTrue(UpdateManager.allowToStartUpdate(FEATURE.URL, false));

        // A mark 29 minutes old blocks the URL refresh, passing true forces it anyway, and a mark
        // 31 minutes old allows it again, so the interval lies between those two.
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.URL, now - 29 * MINUTE);
        assertFalse(UpdateManager.allowToStartUpdate(FEATURE.URL, false));
        assertTrue(UpdateManager.allowToStartUpdate(FEATURE.URL, true));
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.URL, now - 31 * MINUTE);
        assertTrue(UpdateManager.allowToStartUpdate(FEATURE.URL, false));

        // translations are kept a day, per language
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.TRANSLATIONS + "fr", now - 23 * 60 * MINUTE);
        assertFalse(UpdateManager.allowToStartUpdate(FEATURE.TRANSLATIONS, false, "fr"));
        // English has no mark of its own, so the French mark does not block it.
        assertTrue(UpdateManager.allowToStartUpdate(FEATURE.TRANSLATIONS, false, "en"));
    }

    @Test
    public void resetAllKeepsTheUrlAndTranslationMarksOnly() {
        long now = System.currentTimeMillis();
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.URL, now);
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.TRANSLATIONS + "fr", now);
        Prefs.putLong("PREF_LAST_REFRESH" + FEATURE.AGENDA + "key", now);

        // resetAll leaves the URL and translation marks in place and clears the agenda mark, so
        // the agenda refresh is allowed again.
        UpdateManager.resetAll();

        assertFalse(UpdateManager.allowToStartUpdate(FEATURE.URL, false));
        assertFalse(UpdateManager.allowToStartUpdate(FEATURE.TRANSLATIONS, false, "fr"));
        assertTrue(UpdateManager.allowToStartUpdate(FEATURE.AGENDA, false, "key"));
    }
}
