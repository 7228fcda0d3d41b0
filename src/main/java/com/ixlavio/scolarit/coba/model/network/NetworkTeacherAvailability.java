/*
 * Gson reads one availability slot into four String fields, keeping the day and the hours as the
 * raw text the server sent. The getters return them unparsed, so callers convert the "HHmm" hours
 * themselves.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One availability slot of a teacher ("Disponibilites"): a day "yyyyMMdd" and two hours "HHmm".
 */
public class NetworkTeacherAvailability {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Date")
    private String date;
    /**
     * Begin and end stay separate strings, and nothing here checks that the end comes after the
     * begin.
     */
    @SerializedName("HeureDebut")
    private String beginHour;
    @SerializedName("HeureFin")
    private String endHour;

    public String getKey() {
        return key;
    }

    public String getDate() {
        return date;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public String getEndHour() {
        return endHour;
    }

    @Override
    public String toString() {
        return "NetworkTeacherAvailability{" +
                "key='" + key + '\'' +
                ", date='" + date + '\'' +
                ", beginHour='" + beginHour + '\'' +
                ", endHour='" + endHour + '\'' +
                '}';
    }
}
