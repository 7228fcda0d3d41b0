/*
 * Copies one follow-up template comment from the server's network object into a Realm object,
 * field by field, with no conversion. The server's key becomes the primary key, so Realm holds at
 * most one row per key. Only the text fields, points and grouping code have getters.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateComment;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored ready-made comment of a follow-up template. grouping holds the code of the
 * FollowUpTemplateGrouping it belongs to.
 */
public class FollowUpTemplateComment extends RealmObject {

    /**
     * Taken from the server, not built here.
     */
    @PrimaryKey
    private String key;
    private String comment;
    private String details;
    private int points;
    /**
     * Holds the grouping code that matches FollowUpTemplateGrouping.getGrouping(), not that
     * grouping's primary key.
     */
    private String grouping;
    private String description;
    /**
     * Neither flag has a getter; both are only copied in and printed by toString.
     */
    private boolean toAuthorize;
    private boolean published;

    /**
     * Realm needs this no-argument constructor to build objects it reads back; it leaves every
     * field at its default.
     */
    public FollowUpTemplateComment() {
    }

    /**
     * A null network object throws NullPointerException on the first getter call.
     */
    public FollowUpTemplateComment(NetworkFollowUpTemplateComment networkFollowUpTemplateComment) {
        this.key = networkFollowUpTemplateComment.getKey();
        this.comment = networkFollowUpTemplateComment.getComment();
        this.details = networkFollowUpTemplateComment.getDetails();
        this.points = networkFollowUpTemplateComment.getPoints();
        this.grouping = networkFollowUpTemplateComment.getGrouping();
        this.description = networkFollowUpTemplateComment.getDescription();
        this.toAuthorize = networkFollowUpTemplateComment.isToAuthorize();
        this.published = networkFollowUpTemplateComment.isPublished();
    }

    public String getKey() {
        return key;
    }

    public String getComment() {
        return comment;
    }

    public String getDetails() {
        return details;
    }

    public int getPoints() {
        return points;
    }

    public String getGrouping() {
        return grouping;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "FollowUpTemplateComment{" +
                "key='" + key + '\'' +
                ", comment='" + comment + '\'' +
                ", details='" + details + '\'' +
                ", points=" + points +
                ", grouping='" + grouping + '\'' +
                ", description='" + description + '\'' +
                ", toAuthorize=" + toAuthorize +
                ", published=" + published +
                '}';
    }
}
