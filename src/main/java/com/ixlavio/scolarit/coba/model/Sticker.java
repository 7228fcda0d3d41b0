package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkSticker;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sticker of the user's ID card. The image URL is downloaded to a local file whose path is
 * kept in Prefs under "PREF_USER_STICKER_URL_LOCAL" followed by the code.
 */
public class Sticker extends RealmObject {

    @PrimaryKey
    private String code;
    private String image;

    public Sticker() {
    }

    public Sticker(NetworkSticker networkSticker) {
        this.code = networkSticker.getCode();
        this.image = networkSticker.getImage();
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "code='" + code + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
