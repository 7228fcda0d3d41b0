/*
 * Carries only the ServicesAffichesEleves list from a Gson-parsed JSON reply; the field stays null
 * when the key is absent, and the getter and setter pass the same list reference through without
 * copying it.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkStudentServices extends BaseNetworkModel {

    @SerializedName("ServicesAffichesEleves")
    private List<String> enableStudentFeatureList;

    public List<String> getEnableStudentFeatureList() {
        return enableStudentFeatureList;
    }

    public void setEnableStudentFeatureList(List<String> enableStudentFeatureList) {
        this.enableStudentFeatureList = enableStudentFeatureList;
    }

    @Override
    public String toString() {
        return "NetworkStudentInfos{" +
                "enableStudentFeatureList=" + enableStudentFeatureList +
                '}';
    }
}
