package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One study period of api/periodesEtudes. The key is the value api/inscriptions takes as
 * periodeEtudes; the begin date is "yyyyMMdd".
 */
public class NetworkSemester extends BaseNetworkModel {

    @SerializedName("PeriodeEtudes")
    private String key;
    @SerializedName("Description")
    private String description;
    @SerializedName("DateDebut")
    private String beginDate;

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public String getBeginDate() {
        return beginDate;
    }

    @Override
    public String toString() {
        return "NetworkSemester{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", beginDate='" + beginDate + '\'' +
                '}';
    }
}
