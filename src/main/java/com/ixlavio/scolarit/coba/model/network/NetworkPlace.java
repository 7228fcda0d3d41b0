package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One room of a session or agenda entry ("Locaux").
 */
public class NetworkPlace {

    @SerializedName("Local")
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "NetworkPlace{" +
                "name='" + name + '\'' +
                '}';
    }
}
