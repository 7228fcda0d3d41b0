/*
 * Gson builds one absence from each entry of the answer, filling the fields from their
 * SerializedName keys, and the getters only return what was parsed.
 */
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
    /**
     * This is a primitive int, so when "NoPeriode" is missing Gson leaves it at 0 rather than
     * null, and 0 cannot be told apart from an absent period.
     */
    @SerializedName("NoPeriode")
    private int periodNumber;
    @SerializedName("Description")
    private String description;

    public String getKey() {
        return key;
    }

    public String getDate() {
        return date;
    }

    public int getPeriodNumber() {
        return periodNumber;
    }

    public String getDescription() {
        return description;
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
