package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One past push of push/history. category, extra_1, extra_2 and send_to_all carry the same
 * values as the data of the push itself; date is "yyyy-MM-dd HH:mm:ss".
 */
public class NetworkNotifications {

    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("category")
    private int category;
    @SerializedName("extra_1")
    private String extra1;
    @SerializedName("extra_2")
    private String extra2;
    /**
     * 1 for a push sent to a whole group, 0 for one sent to this user alone.
     */
    @SerializedName("send_to_all")
    private int sendToAll;
    @SerializedName("date")
    private String date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getCategory() {
        return category;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public int getSendToAll() {
        return sendToAll;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "NetworkNotifications{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", category=" + category +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", sendToAll=" + sendToAll +
                ", date='" + date + '\'' +
                '}';
    }
}
