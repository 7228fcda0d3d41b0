package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker of the user's ID card ("Collants" in api/informations): a code and the URL of its
 * image.
 */
public class NetworkSticker {

    @SerializedName("Code")
    private String code;
    @SerializedName("UrlImage")
    private String image;

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "NetworkSticker{" +
                "code='" + code + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
