package org.piwik.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for org.piwik.sdk.Tracker (Piwik Android SDK): keeps every hit tracked through it in
 * memory, with the site id, user id and the session it belongs to; nothing goes on the network.
 */
public class Tracker {

    private final Piwik piwik;
    private final TrackerConfig config;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String userId;
    private boolean newSession = true;

    Tracker(Piwik piwik, TrackerConfig config) {
        this.piwik = piwik;
        this.config = config;
    }

    public Piwik getPiwik() {
        return piwik;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized Tracker startNewSession() {
        newSession = true;
        return this;
    }

    /**
     * Records one hit (the SDK's track(TrackMe), with the hit's query parameters as a map); the
     * first one of a session carries the "new_visit" flag, as the SDK sends.
     */
    public synchronized Tracker track(Map<String, String> parameters) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("idsite", String.valueOf(config.getSiteId()));
        hit.put("url_server", config.getApiUrl());
        if (userId != null) {
            hit.put("uid", userId);
        }
        if (newSession) {
            hit.put("new_visit", "1");
            newSession = false;
        }
        hit.putAll(parameters);
        hits.add(hit);
        return this;
    }
}
