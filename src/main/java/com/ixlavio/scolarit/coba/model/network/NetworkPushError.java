package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the push/config server. Unlike NetworkError, "error" is a number: the server puts
 * its status there, 403 for a rejected or expired token. A body that cannot be read leaves 0.
 */
public class NetworkPushError {

    @SerializedName("error")
    private int error;
    @SerializedName("error_description")
    private String error_description;

    public int getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    @Override
    public String toString() {
        return "NetworkPushError{" +
                "error=" + error +
                ", error_description='" + error_description + '\'' +
                '}';
    }
}
