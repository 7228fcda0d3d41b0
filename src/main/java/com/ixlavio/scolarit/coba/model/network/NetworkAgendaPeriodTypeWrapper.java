/*
 * Gson maps a response's "CleUnique" and "TypePeriodes" fields onto this holder of a key and a
 * list of agenda period types. Any field absent from the JSON stays null.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkAgendaPeriodTypeWrapper {

    @SerializedName("CleUnique")
    private String key;
    /**
     * The list keeps the JSON order, and toString prints each element through that element's own
     * toString.
     */
    @SerializedName("TypePeriodes")
    private List<NetworkAgendaPeriodType> periodTypeList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<NetworkAgendaPeriodType> getPeriodTypeList() {
        return periodTypeList;
    }

    public void setPeriodTypeList(List<NetworkAgendaPeriodType> periodTypeList) {
        this.periodTypeList = periodTypeList;
    }

    @Override
    public String toString() {
        return "NetworkAgendaPeriodTypeWrapper{" +
                "key='" + key + '\'' +
                ", periodTypeList=" + periodTypeList +
                '}';
    }
}
