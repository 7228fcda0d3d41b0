package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of push/register and push/unregister. Only the HTTP status matters to the app; the
 * server's message is kept for the log.
 */
public class NetworkPushResponse {

    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return "NetworkPushResponse{" +
                "message='" + message + '\'' +
                '}';
    }
}
