package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the push/config server's "url" call: the base URL of the chosen school's server, for
 * the asked environment.
 */
public class NetworkUrl {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "NetworkUrl{" +
                "url='" + url + '\'' +
                '}';
    }
}
