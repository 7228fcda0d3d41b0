package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a received message, named by its number within the message; the file itself
 * is asked for later through api/messagerie/piecejointe.
 */
public class NetworkInboxAttachmentFile {

    @SerializedName("NoPieceJointe")
    private String number;
    @SerializedName("Nom")
    private String name;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "NetworkInboxAttachmentFile{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
