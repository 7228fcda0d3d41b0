package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One person the user may write to, from the api/messagerie/destinataires lists. A parent listed
 * with the students of a class carries "Responsable" and the key of the student it answers for;
 * "Ordre" keeps each parent right after its child.
 */
public class NetworkInboxReceiver extends BaseNetworkModel {

    @SerializedName("NoSeqWeb")
    private String id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Ordre")
    private int sort;
    @SerializedName("Responsable")
    private boolean isParent;
    @SerializedName("CleUniqueEleve")
    private String parentStudentKey;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public boolean isParent() {
        return isParent;
    }

    public String getParentStudentKey() {
        return parentStudentKey;
    }

    @Override
    public String toString() {
        return "NetworkInboxReceiver{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", isParent=" + isParent +
                ", parentStudentKey='" + parentStudentKey + '\'' +
                '}';
    }
}
