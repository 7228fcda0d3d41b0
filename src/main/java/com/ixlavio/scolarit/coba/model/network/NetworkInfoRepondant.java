package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One respondent of the household (a parent or another adult the school writes to), from the
 * "Repondants" list of api/informations. The name is the full name as the school shows it; the
 * order is the school's.
 */
public class NetworkInfoRepondant {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("NoSeqWeb")
    private String id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Ordre")
    private int order;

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
        return "NetworkInfoRepondant{" +
                "key='" + key + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", order=" + order +
                '}';
    }
}
