package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One grouping of follow-up comments (behaviour, homework, ...): a short code and its text.
 */
public class NetworkFollowUpTemplateGrouping {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Regroupement")
    private String grouping;
    @SerializedName("Description")
    private String description;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
