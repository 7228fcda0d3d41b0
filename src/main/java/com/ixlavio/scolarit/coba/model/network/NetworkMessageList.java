package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * The message numbers still present in one inbox folder, as one comma-separated string such as
 * "12,15,20".
 */
public class NetworkMessageList extends BaseNetworkModel {

    @SerializedName("NoDossier")
    private int folderId;
    @SerializedName("NoMessages")
    private String messageList;

    public int getFolderId() {
        return folderId;
    }

    public String getMessageList() {
        return messageList;
    }

    @Override
    public String toString() {
        return "NetworkMessageList{" +
                "folderId=" + folderId +
                ", messageList='" + messageList + '\'' +
                '}';
    }
}
