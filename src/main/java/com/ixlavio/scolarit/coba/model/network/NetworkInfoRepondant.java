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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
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
