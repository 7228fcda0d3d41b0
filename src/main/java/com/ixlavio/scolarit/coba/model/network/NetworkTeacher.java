/*
 * Describes one teacher filled by Gson from the JSON keys named in the annotations, with
 * Disponibilites parsed element by element into NetworkTeacherAvailability objects. Unlike
 * NetworkStudent, NetworkTeacherAbsence and NetworkUser, it does not extend BaseNetworkModel.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkTeacher {

    /**
     * Uses the same NoSeqWeb key that NetworkStudent stores as number, kept here as a String id.
     */
    @SerializedName("NoSeqWeb")
    private String id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Local")
    private String place;
    @SerializedName("Disponibilites")
    private List<NetworkTeacherAvailability> teacherAvailabilityList;
    /**
     * Nothing here links this flag to the list above: a missing key yields false even when
     * Disponibilites has entries, and the list may be null while this flag is true.
     */
    @SerializedName("IndicateurDisponibilites")
    private boolean showAvailabilities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public boolean isShowAvailabilities() {
        return showAvailabilities;
    }

    public void setShowAvailabilities(boolean showAvailabilities) {
        this.showAvailabilities = showAvailabilities;
    }

    public List<NetworkTeacherAvailability> getTeacherAvailabilityList() {
        return teacherAvailabilityList;
    }

    public void setTeacherAvailabilityList(List<NetworkTeacherAvailability> teacherAvailabilityList) {
        this.teacherAvailabilityList = teacherAvailabilityList;
    }

    @Override
    public String toString() {
        return "NetworkTeacher{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", place='" + place + '\'' +
                ", showAvailabilities=" + showAvailabilities +
                ", teacherAvailabilityList=" + teacherAvailabilityList +
                '}';
    }
}
