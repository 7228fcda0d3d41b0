package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One tab of the school's information page: its title and the file (a page under info/) it shows.
 */
public class NetworkInfoTabs {

    @SerializedName("titre")
    private String title;
    @SerializedName("fichier")
    private String file;

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "NetworkInfoTabs{" +
                "title='" + title + '\'' +
                ", file='" + file + '\'' +
                '}';
    }
}
