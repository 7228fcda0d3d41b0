package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One absence of a student in the asked month (api/absence/liste). The date is "yyyyMMdd".
 */
public class NetworkStudentAbsence extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Date")
    private String date;
    @SerializedName("NoPeriode")
    private int periodNumber;
    @SerializedName("Description")
    private String description;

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

    public int getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(int periodNumber) {
        this.periodNumber = periodNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "NetworkStudentAbsence{" +
                "key='" + key + '\'' +
                ", date='" + date + '\'' +
                ", periodNumber=" + periodNumber +
                ", description='" + description + '\'' +
                '}';
    }
}
