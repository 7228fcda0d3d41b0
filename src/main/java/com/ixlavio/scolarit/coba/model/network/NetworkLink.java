/*
 * Holds one link string and a flag, read by Gson from the "UrlLien" and "NavigateurExterne" keys.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkLink extends BaseNetworkModel {
    @SerializedName("UrlLien")
    private String link;

    /**
     * The explicit false matches the default for a boolean, so a missing key and an explicit false
     * read the same.
     */
    @SerializedName("NavigateurExterne")
    private boolean navigateurExterne = false;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isNavigateurExterne() {
        return navigateurExterne;
    }

    public void setNavigateurExterne(boolean navigateurExterne) {
        this.navigateurExterne = navigateurExterne;
    }

    @Override
    public String toString() {
        return "NetworkLink{" +
                "link='" + link + '\'' +
                ", navigateurExterne=" + navigateurExterne +
                '}';
    }
}
