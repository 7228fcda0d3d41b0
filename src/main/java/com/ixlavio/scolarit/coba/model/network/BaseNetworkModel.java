package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * Common base of the school server's answers. The server flags a planned closure (maintenance)
 * with "FermetureActive"; api/fermetureActive answers with this flag alone, and any other answer
 * may carry it too. A missing key reads as false, so the service counts as available.
 */
public class BaseNetworkModel {

    @SerializedName("FermetureActive")
    private boolean serviceNotAvailable;

    public boolean isServiceNotAvailable() {
        return serviceNotAvailable;
    }

    @Override
    public String toString() {
        return "BaseNetworkModel{" +
                "serviceNotAvailable=" + serviceNotAvailable +
                '}';
    }
}
