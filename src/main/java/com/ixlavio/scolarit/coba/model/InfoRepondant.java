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
    private String id;
    private String name;
    private int order;

    public InfoRepondant() {
    }

    public InfoRepondant(NetworkInfoRepondant networkInfoRepondant) {
        this.key = networkInfoRepondant.getKey();
        this.id = networkInfoRepondant.getId();
        this.name = networkInfoRepondant.getName();
        this.order = networkInfoRepondant.getOrder();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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
