package org.piwik.sdk;

import android.content.Context;

/**
 * Stand-in for org.piwik.sdk.Piwik (Piwik/Matomo Android SDK, not served): hands out trackers that
 * keep their hits in memory; nothing is sent.
 */
public class Piwik {

    private static Piwik instance;

    private final Context context;

    private Piwik(Context context) {
        this.context = context;
    }

    /**
     * The instance of the context's application.
     */
    public static synchronized Piwik getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new Piwik(application);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Tracker newTracker(TrackerConfig config) {
        return new Tracker(this, config);
    }
}
