package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * A service the school has blocked for the user, with the message to show instead. The service
 * name is matched, ignoring case, against the names of Constants.FEATURE.
 */
public class NetworkBlockedFeature {

    @SerializedName("Service")
    private String service;
    @SerializedName("Message")
    private String message;

    public String getService() {
        return service;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NetworkBlockedFeature{" +
                "service='" + service + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
