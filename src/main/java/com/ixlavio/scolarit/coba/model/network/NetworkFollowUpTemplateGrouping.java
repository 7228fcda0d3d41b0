/*
 * Holds one grouping entry as Gson reads it; with no setters, its values come only from the JSON.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One grouping of follow-up comments (behaviour, homework, ...): a short code and its text.
 */
public class NetworkFollowUpTemplateGrouping {

    @SerializedName("CleUnique")
    private String key;
    /**
     * This code is the value NetworkFollowUpTemplateComment.getGrouping returns, so matching the
     * two strings ties comments to this grouping.
     */
    @SerializedName("Regroupement")
    private String grouping;
    @SerializedName("Description")
    private String description;

    public String getKey() {
        return key;
    }

    public String getGrouping() {
        return grouping;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "NetworkFollowUpTemplateGrouping{" +
                "key='" + key + '\'' +
                ", grouping='" + grouping + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
