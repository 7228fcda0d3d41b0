package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One date a parent may pick to confirm a follow-up (a detention, say): "yyyyMMdd" and "HHmm",
 * which FollowUpConfirmationDate joins and parses as one.
 */
public class NetworkFollowUpConfirmationDate {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Date")
    private String date;
    @SerializedName("Heure")
    private String hour;

    public String getKey() {
        return key;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    @Override
    public String toString() {
        return "NetworkFollowUpConfirmationDate{" +
                "key='" + key + '\'' +
                ", date='" + date + '\'' +
                ", hour='" + hour + '\'' +
                '}';
    }
}
