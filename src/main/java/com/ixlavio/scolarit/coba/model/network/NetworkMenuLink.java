package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One extra menu entry of api/informations ("Liens"). The code is what api/lienPortail takes to
 * give the entry's URL.
 */
public class NetworkMenuLink {

    @SerializedName("Code")
    private String code;
    @SerializedName("Description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "NetworkMenuLink{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
