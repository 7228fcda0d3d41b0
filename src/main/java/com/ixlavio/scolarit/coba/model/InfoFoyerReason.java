/*
 * Copies one absence reason of a home group from its network form into a Realm object. Unlike the
 * other copied models here, it has setters, so an entry can also be built by hand from the
 * no-argument constructor.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoFoyer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored absence reason of a home group. reasonType 1 explains an absence, 2 a late
 * arrival; the attendance screen builds its own entries of type 0 as headings.
 */
public class InfoFoyerReason extends RealmObject {

    @PrimaryKey
    private String key;
    private String description;
    /**
     * Stored as the server's int; values other than 1 and 2 pass through unchanged.
     */
    private int reasonType;

    public InfoFoyerReason() {
    }

    /**
     * A null network reason throws NullPointerException.
     */
    public InfoFoyerReason(NetworkInfoFoyer.Reason networkReason) {
        this.key = networkReason.getKey();
        this.description = networkReason.getDescription();
        this.reasonType = networkReason.getReasonType();
    }

    public String getKey() {
        return key;
    }

    /**
     * Since the key is the primary key, changing it on a managed object is rejected by Realm; it
     * is meant for objects not yet stored.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    @Override
    public String toString() {
        return "InfoFoyerReason{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", reasonType=" + reasonType +
                '}';
    }
}
