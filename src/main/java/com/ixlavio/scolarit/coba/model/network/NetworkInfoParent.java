/*
 * Holds one parent entry as Gson reads it, with family name and first name kept in separate
 * fields.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One parent (guardian) of the signed-in user's household, from the "Responsables" list of
 * api/informations.
 */
public class NetworkInfoParent {

    @SerializedName("CleUnique")
    private String key;
    /**
     * Here "NoSeqWeb" maps to an int, while NetworkInfoRepondant and NetworkInboxReceiver map the
     * same JSON name to a String; a missing value leaves 0.
     */
    @SerializedName("NoSeqWeb")
    private int id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Prenom")
    private String firstname;

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstname() {
        return firstname;
    }

    @Override
    public String toString() {
        return "NetworkInfoParent{" +
                "key='" + key + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", firstname='" + firstname + '\'' +
                '}';
    }
}
