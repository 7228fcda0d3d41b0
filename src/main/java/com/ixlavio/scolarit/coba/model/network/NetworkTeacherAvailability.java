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
    @SerializedName("HeureDebut")
    private String beginHour;
    @SerializedName("HeureFin")
    private String endHour;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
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
