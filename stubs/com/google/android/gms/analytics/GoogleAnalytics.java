package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4, whose
 * classes are not served): hands out trackers that keep their hits in memory; nothing is sent.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker for the configuration in the given xml resource; the stand-in keeps the resource id
     * only.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
