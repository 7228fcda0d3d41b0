/*
 * Holds one ready-made follow-up comment as Gson fills it from the server's JSON. Each field is
 * bound to its JSON name by @SerializedName and is read back through a plain getter; there are no
 * setters, so values come only from deserialization.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One ready-made follow-up comment. It belongs to the grouping whose code it carries, and gives
 * the points and details a new follow-up starts with.
 */
public class NetworkFollowUpTemplateComment {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Commentaire")
    private String comment;
    @SerializedName("Description")
    private String description;
    /**
     * "Regroupement" is the same JSON name NetworkFollowUpTemplateGrouping uses for its code, so
     * equal strings link this comment to that grouping.
     */
    @SerializedName("Regroupement")
    private String grouping;
    /**
     * A missing "NombrePoints" leaves points at 0, since an int field keeps its default.
     */
    @SerializedName("NombrePoints")
    private int points;
    @SerializedName("Details")
    private String details;
    /**
     * Both flags read as false when their key is absent, so callers cannot tell a missing key from
     * an explicit false.
     */
    @SerializedName("AAutoriser")
    private boolean toAuthorize;
    @SerializedName("Publie")
    private boolean published;

    public String getKey() {
        return key;
    }

    public String getComment() {
        return comment;
    }

    public String getDescription() {
        return description;
    }

    public String getGrouping() {
        return grouping;
    }

    public int getPoints() {
        return points;
    }

    public String getDetails() {
        return details;
    }

    public boolean isToAuthorize() {
        return toAuthorize;
    }

    public boolean isPublished() {
        return published;
    }

    /**
     * Prints every field, the full comment text and details included, so one entry can make a long
     * log line.
     */
    @Override
    public String toString() {
        return "NetworkFollowUpTemplateComment{" +
                "key='" + key + '\'' +
                ", comment='" + comment + '\'' +
                ", description='" + description + '\'' +
                ", grouping='" + grouping + '\'' +
                ", points=" + points +
                ", details='" + details + '\'' +
                ", toAuthorize=" + toAuthorize +
                ", published=" + published +
                '}';
    }
}
