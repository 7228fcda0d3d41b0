package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One recipient of a message. The type is the recipient line, as Constants.INBOX_RECIPIENT_TYPE
 * numbers it: 1 to, 2 cc, 3 bcc.
 */
public class NetworkInboxMessageRecipient {

    @SerializedName("NoSeqWeb")
    private String id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("TypeDestinataire")
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NetworkInboxMessageRecipient{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
