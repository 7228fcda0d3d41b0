package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One step (term) of the school year ("Etapes"), numbered from 1.
 */
public class NetworkStep {

    @SerializedName("NoEtape")
    private int id;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NetworkStep{" +
                "id=" + id +
                '}';
    }
}
