/*
 * Holds one student's profile as read by Gson: identifiers, names, photo text, school, a list of
 * service names and two display flags. Unlike most classes in this package it does not extend
 * BaseNetworkModel. It has plain accessors and a toString, with no validation.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkInfoStudent {
    @SerializedName("CleUnique")
    private String key;
    /**
     * A String here, while NetworkSearch reads the same "NoSeqWeb" key into an int, so matching a
     * search result to this profile needs a parse or format step.
     */
    @SerializedName("NoSeqWeb")
    private String id;
    @SerializedName("EvaluationsAfficherMoyenne")
    private boolean displayAverage;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Prenom")
    private String firstname;
    /**
     * Kept as the received text; nothing here decodes or loads it.
     */
    @SerializedName("Photographie")
    private String photo;
    @SerializedName("Ecole")
    private String school;
    /**
     * Null when the key is absent. The getter hands out the stored list itself, so a caller that
     * filters it in place changes this profile.
     */
    @SerializedName("ServicesAffiches")
    private List<String> enabledServiceList;
    /**
     * Defaults to false when the key is missing, like displayAverage.
     */
    @SerializedName("BulletinPresent")
    private boolean showStudentDocument;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public List<String> getEnabledServiceList() {
        return enabledServiceList;
    }

    public void setEnabledServiceList(List<String> enabledServiceList) {
        this.enabledServiceList = enabledServiceList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDisplayAverage() {
        return displayAverage;
    }

    public void setDisplayAverage(boolean displayAverage) {
        this.displayAverage = displayAverage;
    }

    public boolean isShowStudentDocument() {
        return showStudentDocument;
    }

    public void setShowStudentDocument(boolean showStudentDocument) {
        this.showStudentDocument = showStudentDocument;
    }

    @Override
    public String toString() {
        // Prints the photo text in full, so the log line is as long as that value.
        return "NetworkInfoStudent{" +
                "key='" + key + '\'' +
                ", id='" + id + '\'' +
                ", displayAverage=" + displayAverage +
                ", name='" + name + '\'' +
                ", firstname='" + firstname + '\'' +
                ", photo='" + photo + '\'' +
                ", school='" + school + '\'' +
                ", enabledServiceList=" + enabledServiceList +
                ", showStudentDocument=" + showStudentDocument +
                '}';
    }
}
