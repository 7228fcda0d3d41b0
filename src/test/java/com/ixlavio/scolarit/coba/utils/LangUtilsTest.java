/*
 * Checks how LangUtils picks a language code from the device locale and the stored preferences,
 * and that a downloaded translations file replaces bundled texts. A device language outside the
 * supported ones falls back to the stored default, or to "fr" while no default is stored.
 */
package com.ixlavio.scolarit.coba.utils;

import static org.junit.Assert.assertEquals;

import com.ixlavio.scolarit.coba.AppDriver;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Every text on screen goes through LangUtils: the device's language picks the translations. */
@RunWith(RobolectricTestRunner.class)
public class LangUtilsTest {

    @Test
    public void theDevicesLanguageIsUsedOnlyWhenTheSchoolSupportsIt() {
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("en", LangUtils.getCurrentLanguage());
        // No default is stored yet at this point, so German gives "fr"; these assertions depend on
        // running in this order.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("fr", LangUtils.getCurrentLanguage());
        Prefs.putString("PREF_DEFAULT_LANG", "en");
        assertEquals("en", LangUtils.getCurrentLanguage());

        Prefs.putString("PREF_DEFAULT_LANG", "fr");
        // With only "fr" supported, even an English device falls back to the stored default.
        Prefs.putString("PREF_SUPPORTED_LANGS", "fr");
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("fr", LangUtils.getCurrentLanguage());
    }

    @Test
    @Config(qualifiers = "en")
    public void downloadedTranslationsOverrideTheBundledTextsTheyName() {
        AppDriver.server();
        AtomicBoolean done = new AtomicBoolean();
        LangUtils.getInstance().downloadFile(new GenericCallback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onError() {
            }
        });
        // The download reports back asynchronously, and only onSuccess sets the flag this waits
        // on.
        AppDriver.waitUntil(done::get);

        assertEquals("Choose your school", LangUtils.getInstance().getString(R.string.login_choose_school));
        // a text the file does not name keeps the bundled one
        assertEquals("OK", LangUtils.getInstance().getString(R.string.general_ok));
    }
}
