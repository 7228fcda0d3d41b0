/*
 * Copies one follow-up template grouping from its network object into a Realm object. It is stored
 * under the server's key and carries a separate grouping code, which the comments point to.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateGrouping;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored grouping of a follow-up template: its code, matched by the comments' grouping, and
 * its text.
 */
public class FollowUpTemplateGrouping extends RealmObject {

    /**
     * Distinct from the grouping code below, which is what the comments store.
     */
    @PrimaryKey
    private String key;
    private String grouping;
    private String description;

    public FollowUpTemplateGrouping() {
    }

    /**
     * The fields are copied as they come, nulls included.
     */
    public FollowUpTemplateGrouping(NetworkFollowUpTemplateGrouping networkFollowUpTemplateGrouping) {
        this.key = networkFollowUpTemplateGrouping.getKey();
        this.grouping = networkFollowUpTemplateGrouping.getGrouping();
        this.description = networkFollowUpTemplateGrouping.getDescription();
    }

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
        return "FollowUpTemplateGrouping{" +
                "key='" + key + '\'' +
                ", grouping='" + grouping + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
