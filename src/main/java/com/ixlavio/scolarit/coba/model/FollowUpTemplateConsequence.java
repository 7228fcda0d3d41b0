package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateConsequence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored consequence of a follow-up template.
 */
public class FollowUpTemplateConsequence extends RealmObject {

    @PrimaryKey
    private String key;
    private String consequence;
    private String description;

    /**
     * Also the blank choice AddFollowUpActivity puts first in its spinner: consequence and
     * description are empty, not null, and the key stays null, so no consequence is sent.
     */
    public FollowUpTemplateConsequence() {
        this.consequence = "";
        this.description = "";
    }

    public FollowUpTemplateConsequence(NetworkFollowUpTemplateConsequence networkFollowUpTemplateConsequence) {
        this.key = networkFollowUpTemplateConsequence.getKey();
        this.consequence = networkFollowUpTemplateConsequence.getConsequence();
        this.description = networkFollowUpTemplateConsequence.getDescription();
    }

    public String getKey() {
        return key;
    }

    public String getConsequence() {
        return consequence;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "FollowUpTemplateConsequence{" +
                "key='" + key + '\'' +
                ", consequence='" + consequence + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
