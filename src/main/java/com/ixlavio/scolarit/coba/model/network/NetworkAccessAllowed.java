package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/accesPermis: whether the signed-in account may use the app, and the server's
 * message when it may not. A missing "AccesPermis" reads as false, so access is refused.
 */
public class NetworkAccessAllowed extends BaseNetworkModel {

    @SerializedName("AccesPermis")
    private boolean accessGranted;
    @SerializedName("Message")
    private String message;

    public boolean isAccessGranted() {
        return accessGranted;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NetworkAccessAllowed{" +
                "accessGranted=" + accessGranted +
                ", message='" + message + '\'' +
                '}';
    }
}
