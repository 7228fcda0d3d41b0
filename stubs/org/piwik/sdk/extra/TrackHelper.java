/*
 * Builds event and app-download hits as parameter maps and hands each to Tracker.track when with()
 * is called; a download hit names the app by package, version code and an optional identifier.
 */
package org.piwik.sdk.extra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.piwik.sdk.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for org.piwik.sdk.extra.TrackHelper (Piwik Android SDK): the fluent builder of hits,
 * sent to a tracker by with(Tracker). A chain that never reaches with() sends nothing.
 */
public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    public static class EventBuilder {
        private final String category;
        private final String action;
        private String name;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public void with(Tracker tracker) {
            Map<String, String> hit = new HashMap<>();
            hit.put("e_c", category);
            hit.put("e_a", action);
            if (name != null) {
                hit.put("e_n", name);
            }
            tracker.track(hit);
        }
    }

    /**
     * Tracks the app's installation as a download of "http://package:versionCode/extra".
     */
    public static class Download {
        private DownloadTracker.Extra extra;

        public Download identifier(DownloadTracker.Extra extra) {
            this.extra = extra;
            return this;
        }

        public void with(Tracker tracker) {
            Context context = tracker.getPiwik().getContext();
            String version = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                // the version stays empty
            }
            String identifier = extra != null ? extra.buildExtraIdentifier() : null;
            Map<String, String> hit = new HashMap<>();
            hit.put("download", "http://" + context.getPackageName() + ":" + version
                    + (identifier != null ? "/" + identifier : ""));
            hit.put("url", hit.get("download"));
            tracker.track(hit);
        }
    }
}
