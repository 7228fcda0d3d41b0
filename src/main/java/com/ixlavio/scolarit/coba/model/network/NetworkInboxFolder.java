package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One mail folder of api/messagerie/dossiers (inbox, sent, drafts, the user's own folders).
 * Messages are asked for by the folder's number.
 */
public class NetworkInboxFolder extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("NoDossier")
    private int id;
    @SerializedName("Nom")
    private String name;

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "NetworkInboxFolder{" +
                "key='" + key + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
