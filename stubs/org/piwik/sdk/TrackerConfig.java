package org.piwik.sdk;

/**
 * Stand-in for org.piwik.sdk.TrackerConfig (Piwik Android SDK): the server address and site id of
 * a tracker.
 */
public class TrackerConfig {

    private final String apiUrl;
    private final int siteId;

    private TrackerConfig(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerConfig createDefault(String apiUrl, int siteId) {
        return new TrackerConfig(apiUrl, siteId);
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }
}
