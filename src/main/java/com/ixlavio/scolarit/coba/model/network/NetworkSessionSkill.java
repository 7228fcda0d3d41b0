package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One skill of a session ("Competences"). The key is what api/inscription/evaluations takes as
 * Competence and what a lesson's "Competence" names.
 */
public class NetworkSessionSkill {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Titre")
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "NetworkSessionSkill{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
