package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One absence period type offered for a class (api/classe/info). Its key is sent back with an
 * absence, and its title is what the spinner shows.
 */
public class NetworkAgendaPeriodType {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Titre")
    private String title;

    public String getKey() {
        return key;
    }

    /**
     * The title alone, so a plain adapter shows it.
     */
    @Override
    public String toString() {
        return title;
    }
}
