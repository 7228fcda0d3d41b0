/*
 * Sets up process-wide services when the app starts: it keeps a static application context, builds
 * the preferences store, gets the Google Analytics instance and prepares a Piwik tracker. The
 * Google tracker is created once on first request. The Piwik tracker is rebuilt whenever the
 * project id resolved from preferences differs from the one it was built with, so a new id stored
 * in preferences takes effect on the next getTracker call.
 */
package com.ixlavio.scolarit.coba.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.utils.Logg;

import org.piwik.sdk.Piwik;
import org.piwik.sdk.TrackerConfig;
import org.piwik.sdk.extra.DownloadTracker;
import org.piwik.sdk.extra.TrackHelper;

public class BaseApplication extends Application {

    private static final String TAG = BaseApplication.class.getCanonicalName();

    private static Context mContext;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    private org.piwik.sdk.Tracker mPiwikTracker;
    /**
     * Project id the current Piwik tracker was built with; 0 until the first getTracker call.
     */
    private int mCurrentPiwikProjectId = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        sAnalytics = GoogleAnalytics.getInstance(this);

        // init code
        new Prefs.Builder().setContext(this).setMode(MODE_PRIVATE).setPrefsName(this.getPackageName()).setUseDefaultSharedPreference(true).build();
        // Runs after the Prefs builder because the project id lookup reads preferences.
        initPiwik();
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // A receiver declared in the manifest may be built before onCreate (Robolectric, the
        // host here, registers them first), and its constructor reaches getAppContext().
        mContext = this;
    }

    /**
     * @return mContext
     */
    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Synchronized so concurrent first calls create only one tracker, which is then reused.
     */
    synchronized public Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }

    public TrackerConfig onCreateTrackerConfig() {
        return TrackerConfig.createDefault(getString(R.string.piwik_server), getPiwikProjectId());
    }

    /**
     * A stored -1, or no stored value, falls back to the resource id; a stored 7 is returned as 7.
     */
    public int getPiwikProjectId() {
        int id = Prefs.getInt("EXTRA_SELECTED_SCHOOL_PIWIK_PROJECT_ID", -1);
        if (id == -1) {
            id = getResources().getInteger(R.integer.piwik_project_id);
        }
        return id;
    }

    public void initPiwik() {
        TrackHelper.track().download().identifier(new DownloadTracker.Extra.ApkChecksum(this)).with(getTracker());
        Logg.i(TAG, "initPiwik id=" + getPiwikProjectId());
        onCreateTrackerConfig();
        getTracker();
    }

    public Piwik getPiwik() {
        return Piwik.getInstance(this);
    }

    synchronized public org.piwik.sdk.Tracker getTracker() {
        Logg.i(TAG, "getPiwikProjectId=" + getPiwikProjectId() + " mCurrentPiwikProjectId=" + mCurrentPiwikProjectId);
        // Example: tracker built for id 3, preferences now hold 5, so a new tracker is built and 5
        // is recorded.
        if (mPiwikTracker == null || mCurrentPiwikProjectId != getPiwikProjectId()) {
            mPiwikTracker = getPiwik().newTracker(onCreateTrackerConfig());
        }
        mCurrentPiwikProjectId = getPiwikProjectId();
        return mPiwikTracker;
    }
}
