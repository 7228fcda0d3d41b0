/*
 * Holds one language's tab list as Gson reads it; tabs keeps the JSON array's order and stays null
 * when "onglets" is missing.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The information page's tabs in one language, from info/onglets.json (one entry per language).
 */
public class NetworkInfoTabsList extends BaseNetworkModel {

    /**
     * Names the language the titles of these tabs belong to.
     */
    @SerializedName("langue")
    private String lang;
    @SerializedName("onglets")
    private List<NetworkInfoTabs> tabs;

    public String getLang() {
        return lang;
    }

    public List<NetworkInfoTabs> getTabs() {
        return tabs;
    }

    @Override
    public String toString() {
        return "NetworkInfoTabsList{" +
                "lang='" + lang + '\'' +
                ", tabs=" + tabs +
                '}';
    }
}
