/*
 * Groups a list of NetworkNews items under one category that has a key, description, photo URL and
 * selected flag, all read by Gson. A setter can replace the list or change the flag locally after
 * it is read.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkNewsCategory {
    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Description")
    private String description;
    @SerializedName("UrlPhotoCategorie")
    private String urlPhotoCategorie;
    /**
     * False when the key is missing. setSelect changes only this object.
     */
    @SerializedName("Selectionne")
    private boolean select;
    /**
     * Gson fills this from the nested "LstEvenement" array. It is null when that key is absent,
     * and the getter returns the same list object.
     */
    @SerializedName("LstEvenement")
    private List<NetworkNews> newsList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlPhotoCategorie() {
        return urlPhotoCategorie;
    }

    public void setUrlPhotoCategorie(String urlPhotoCategorie) {
        this.urlPhotoCategorie = urlPhotoCategorie;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<NetworkNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NetworkNews> newsList) {
        this.newsList = newsList;
    }

    @Override
    public String toString() {
        return "NetworkNewsCategory{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", urlPhotoCategorie='" + urlPhotoCategorie + '\'' +
                ", select=" + select +
                ", newsList=" + newsList +
                '}';
    }
}
