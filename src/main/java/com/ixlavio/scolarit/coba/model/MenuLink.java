/*
 * Persists a menu entry as a Realm object, pairing text taken from a NetworkMenuLink with a
 * numeric id supplied by the caller.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkMenuLink;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Stored menu link. code is the primary key, and generatedId is the drawer item id, one per link.
 */
public class MenuLink extends RealmObject {

    /**
     * Not taken from the network data; only the two-argument constructor or setGeneratedId assigns
     * it, so it is 0 on an object from the no-argument constructor until it is set.
     */
    @Getter @Setter private int generatedId;
    @PrimaryKey
    @Getter @Setter private String code;
    @Getter @Setter private String description;

    public MenuLink() {
    }

    /**
     * Callers must pass a distinct generatedId for each link to keep the one-id-per-link rule.
     */
    public MenuLink(int generatedId, NetworkMenuLink networkMenuLink) {
        this.generatedId = generatedId;
        code = networkMenuLink.getCode();
        description = networkMenuLink.getDescription();
    }

    public int getGeneratedId() {
        return generatedId;
    }

    public void setGeneratedId(int generatedId) {
        this.generatedId = generatedId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "MenuLink{code='" + code + "', generatedId=" + generatedId + ", description='"
                + description + "'}";
    }
}
