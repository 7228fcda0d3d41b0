/*
 * Copies one household respondent from its network form into a Realm object, keyed by the server's
 * key, keeping the school's ordering number.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoRepondant;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored respondent of the household; the lists show them in the school's order.
 */
public class InfoRepondant extends RealmObject {

    @PrimaryKey
    private String key;
    /**
     * A String, separate from the key.
     */
    private String id;
    private String name;
    /**
     * No getter exposes it; within this class it is read only by toString.
     */
    private int order;

    public InfoRepondant() {
    }

    public InfoRepondant(NetworkInfoRepondant networkInfoRepondant) {
        this.key = networkInfoRepondant.getKey();
        this.id = networkInfoRepondant.getId();
        this.name = networkInfoRepondant.getName();
        this.order = networkInfoRepondant.getOrder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "InfoRepondant{" +
                "key='" + key + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", order=" + order +
                '}';
    }
}
