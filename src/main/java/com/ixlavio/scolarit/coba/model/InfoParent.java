/*
 * Copies one household parent from its network form into a Realm object, keyed by the server's
 * key.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoParent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored parent (guardian) of the signed-in user's household.
 */
public class InfoParent extends RealmObject {

    @PrimaryKey
    private String key;
    /**
     * An int, whereas InfoRepondant keeps its id as a String.
     */
    private int id;
    private String name;
    private String firstname;

    public InfoParent() {
    }

    public InfoParent(NetworkInfoParent networkInfoParent) {
        this.key = networkInfoParent.getKey();
        this.id = networkInfoParent.getId();
        this.name = networkInfoParent.getName();
        this.firstname = networkInfoParent.getFirstname();
    }

    /**
     * The class has no getters, so toString is the only member here that reads the fields back.
     */
    @Override
    public String toString() {
        return "InfoParent{" +
                "key='" + key + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", firstname='" + firstname + '\'' +
                '}';
    }
}
