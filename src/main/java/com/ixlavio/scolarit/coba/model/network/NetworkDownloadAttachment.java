package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * A file the server has made ready to fetch: a message attachment, a class document or a student
 * report. Its URL is then downloaded; the file name is the URL's last path segment.
 */
public class NetworkDownloadAttachment extends BaseNetworkModel {

    @SerializedName("Url")
    private String url;
    @SerializedName("Description")
    private String description;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "NetworkDownloadAttachment{" +
                "url='" + url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
