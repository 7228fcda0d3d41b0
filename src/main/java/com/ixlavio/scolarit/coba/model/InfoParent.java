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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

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
