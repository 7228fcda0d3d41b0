/*
 * Throttles per-feature data refreshes using timestamps stored in preferences under keys built as
 * "PREF_LAST_REFRESH" + feature name + any extra key parts joined together. allowToStartUpdate
 * reads that timestamp through getLastRefresh and compares the elapsed time with an interval
 * chosen per feature. setNotUpdated and resetAll delete stored timestamps so that the next check
 * passes. No method in this class writes a timestamp, so a feature stays allowed until a caller
 * stores one under the same key.
 */
package com.ixlavio.scolarit.coba.network;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.Map;

public class UpdateManager {

    /**
     * The constants' name() strings, not their ordinals, form the preference keys. Reordering is
     * harmless, but renaming a constant orphans its stored timestamps.
     */
    public enum FEATURE {
        USER,
        AGENDA,
        SESSION,
        CANCELED_SESSION,
        SEMESTER,
        SCHEDULE,
        SCHEDULE_TIMES,
        EVALUATION,
        INBOX_FOLDER,
        INBOX_MESSAGE,
        INBOX_MESSAGE_LIST,
        INBOX_RECEIVER_STUDENT,
        INBOX_RECEIVER_OTHER,
        INBOX_RECEIVER_DEPARTMENT,
        INBOX_RECEIVER_PARENT,
        TRANSLATIONS,
        URL,
        INFO,
        NOTIFICATIONS,
        STUDENT_LIST,
        DEPARTMENT,
        STUDENT_ABSENCE,
        FOLLOW_UP,
        FOLLOW_UP_TEMPLATE,
        ADD_ABSENCE,
        APP_LIST,
        NEWS
    }

    private static final String TAG = UpdateManager.class.getName();

    /**
     * Calls to this method are serialized on the class lock, though the other methods are not
     * synchronized. The optional parts are concatenated in order, so they must repeat exactly how
     * the key was stored: ("a","b") and ("ab") give the same key.
     */
    public synchronized static boolean allowToStartUpdate(FEATURE feature, boolean forced, String... optional) {
        long startDate = getLastRefresh(feature, optional);

        Logg.d(TAG, "startUpdate for " + feature.name() + " force=" + forced + " lastRefresh=" + startDate + " now=" + System.currentTimeMillis());
        long refreshInMillis = Constants.INTERVAL_BETWEEN_UPDATES_DEFAULT; // default: every 30 minutes
        switch (feature) {
            case TRANSLATIONS:
            case INFO:
                // 86,400,000 fits in an int, so the constant's int product does not overflow before
                // it is widened to long.
                refreshInMillis = Constants.INTERVAL_BETWEEN_UPDATES_TRANSLATION; // every day
                break;
            default:
        }

        // Worked example with a 1,800,000 ms interval and a last refresh at t: a call at
        // t+1,800,000 returns false, while one at t+1,800,001 returns true. A missing key reads as
        // -1, so any real clock time passes, and forced skips the check.
        if (!forced && System.currentTimeMillis() <= (startDate + refreshInMillis)) {
            return false;
        }
        Logg.i(TAG, "startUpdate allowed for " + feature.name());
        return true;
    }

    public static void setNotUpdated(FEATURE feature) {
        for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("PREF_LAST_REFRESH")) {
                continue;
            }
            // Because matching is by prefix, this also clears features whose names extend this
            // one. For example, INBOX_MESSAGE clears INBOX_MESSAGE_LIST keys, and FOLLOW_UP clears
            // FOLLOW_UP_TEMPLATE keys, along with every optional-suffix variant.
            if (key.startsWith("PREF_LAST_REFRESH" + feature.name())) {
                Prefs.remove(key);
                Logg.i(TAG, "setNotUpdated key=" + key);
            }
        }
    }

    /**
     * @param optional part of key
     * @return last update or -1..
     */
    public static long getLastRefresh(FEATURE feature, String[] optional) {
        StringBuilder k = new StringBuilder();
        // Varargs with no arguments gives an empty array, so the null check only matters when a
        // caller passes null explicitly. Both cases produce the bare feature key.
        if (optional != null) {
            for (String s : optional) {
                k.append(s);
            }
        }
        // The -1 default marks a feature that has never been refreshed and makes
        // allowToStartUpdate pass.
        long l = Prefs.getLong("PREF_LAST_REFRESH" + feature.name() + k.toString(), -1);
        Logg.d(TAG, "getLastRefresh key =" + "PREF_LAST_REFRESH" + feature.name() + k.toString() + " val = " + l);
        return l;
    }

    public static void resetAll() {
        for (Map.Entry<String, ?> entry : Prefs.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("PREF_LAST_REFRESH")) {
                continue;
            }
            for (FEATURE feature : FEATURE.values()) {
                // URL and TRANSLATIONS refresh markers are kept
                if (feature == FEATURE.URL) {
                    continue;
                }
                if (feature == FEATURE.TRANSLATIONS) {
                    continue;
                }
                // The break stops at the first matching feature because the key is already gone.
                // Keys under the prefix that match no feature, or only URL or TRANSLATIONS, stay
                // in place.
                if (key.startsWith("PREF_LAST_REFRESH" + feature.name())) {
                    Prefs.remove(key);
                    Logg.i(TAG, "remove key=" + key);
                    break;
                }
            }
        }
    }
}
