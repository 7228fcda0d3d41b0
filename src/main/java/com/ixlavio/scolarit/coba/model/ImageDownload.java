package com.ixlavio.scolarit.coba.model;

/**
 * One image waiting in NetworkManager's download queue: its URL, and the two Prefs keys that
 * record the URL last fetched and the path of the local file.
 */
public class ImageDownload {

    private String remoteUrlKey;
    private String localUrlKey;
    private String remoteUrl;

    public ImageDownload(String remoteUrlKey, String localUrlKey, String remoteUrl) {
        this.remoteUrlKey = remoteUrlKey;
        this.localUrlKey = localUrlKey;
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrlKey() {
        return remoteUrlKey;
    }

    public String getLocalUrlKey() {
        return localUrlKey;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public String toString() {
        return "ImageDownload{" +
                "remoteUrlKey='" + remoteUrlKey + '\'' +
                ", localUrlKey='" + localUrlKey + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }
}
