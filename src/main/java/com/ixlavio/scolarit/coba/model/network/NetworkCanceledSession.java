/*
 * Gson reads each cancelled period into these fields by their JSON names, and every getter returns
 * its field as is, so the date and hours stay strings. As a BaseNetworkModel it also carries the
 * closure flag. Missing booleans read as false, and missing strings and lists as null.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cancelled class period of api/coursAnnules, with the school's message. The date is
 * "yyyyMMdd" and the hours "HHmm", as in NetworkAgenda.
 */
public class NetworkCanceledSession extends BaseNetworkModel {

    /**
     * As in NetworkAgenda, CleUnique goes to id and CleClasse, the class key, goes to key.
     */
    @SerializedName("CleUnique")
    private String id;
    @SerializedName("CleClasse")
    private String key;
    @SerializedName("Titre")
    private String title;
    /**
     * TypeClasse maps to type here, while NetworkAgenda stores the same JSON key as typeSession;
     * code that handles both classes must use the matching getter.
     */
    @SerializedName("TypeClasse")
    private String type;
    @SerializedName("Cours")
    private String code;
    @SerializedName("Groupe")
    private String group;
    /**
     * Null when the server sends no message, so guard before showing it.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Date")
    private String date;
    @SerializedName("HeureDebut")
    private String startHour;
    @SerializedName("HeureFin")
    private String endHour;
    @SerializedName("JourneeComplete")
    private boolean fullDay;
    /**
     * Null, not empty, when omitted; the getters return the list itself, so check for null before
     * iterating.
     */
    @SerializedName("Enseignants")
    private List<NetworkTeacher> teacherList;
    @SerializedName("Locaux")
    private List<NetworkPlace> placeList;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public boolean isFullDay() {
        return fullDay;
    }

    public List<NetworkTeacher> getTeacherList() {
        return teacherList;
    }

    public List<NetworkPlace> getPlaceList() {
        return placeList;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' toString; an omitted list prints as null.
        return "NetworkCanceledSession{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", code='" + code + '\'' +
                ", group='" + group + '\'' +
                ", message='" + message + '\'' +
                ", date='" + date + '\'' +
                ", startHour='" + startHour + '\'' +
                ", endHour='" + endHour + '\'' +
                ", fullDay=" + fullDay +
                ", teacherList=" + teacherList +
                ", placeList=" + placeList +
                '}';
    }
}
