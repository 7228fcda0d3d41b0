package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One kind of information about a student (api/eleve/information), as HTML ready to be shown.
 */
public class NetworkStudentInfos extends BaseNetworkModel {

    @SerializedName("Informations")
    private String informations;

    public String getInformations() {
        return informations;
    }

    @Override
    public String toString() {
        return "NetworkStudentInfos{" +
                "informations='" + informations + '\'' +
                '}';
    }
}
