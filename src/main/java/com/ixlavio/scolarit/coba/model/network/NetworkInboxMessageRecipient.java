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

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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
