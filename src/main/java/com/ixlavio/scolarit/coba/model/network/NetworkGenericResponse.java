package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the server's write calls. "Statut" 0 means the change was done; any other value is
 * an error code the callers map to a message (100 service unavailable, 200 already confirmed).
 */
public class NetworkGenericResponse extends BaseNetworkModel {

    @SerializedName("Statut")
    private int statut;
    @SerializedName("Message")
    private String message;

    public int getStatut() {
        return statut;
    }

    @Override
    public String toString() {
        return "NetworkGenericResponse{" +
                "statut=" + statut +
                ", message='" + message + '\'' +
                '}';
    }
}
