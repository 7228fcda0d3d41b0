/*
 * Holds one consequence choice as Gson reads it; each string keeps its JSON name through
 * @SerializedName and stays null when the server leaves that key out.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One consequence a teacher may attach to a follow-up: a short code and its text.
 */
public class NetworkFollowUpTemplateConsequence {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Consequence")
    private String consequence;
    @SerializedName("Description")
    private String description;

    public String getKey() {
        return key;
    }

    public String getConsequence() {
        return consequence;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Prints all three fields in declaration order, for the log.
     */
    @Override
    public String toString() {
        return "NetworkFollowUpTemplateConsequence{" +
                "key='" + key + '\'' +
                ", consequence='" + consequence + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
