package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cancelled class period of api/coursAnnules, with the school's message. The date is
 * "yyyyMMdd" and the hours "HHmm", as in NetworkAgenda.
 */
public class NetworkCanceledSession extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String id;
    @SerializedName("CleClasse")
    private String key;
    @SerializedName("Titre")
    private String title;
    @SerializedName("TypeClasse")
    private String type;
    @SerializedName("Cours")
    private String code;
    @SerializedName("Groupe")
    private String group;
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
    @SerializedName("Enseignants")
    private List<NetworkTeacher> teacherList;
    @SerializedName("Locaux")
    private List<NetworkPlace> placeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public boolean isFullDay() {
        return fullDay;
    }

    public void setFullDay(boolean fullDay) {
        this.fullDay = fullDay;
    }

    public List<NetworkTeacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<NetworkTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    public List<NetworkPlace> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<NetworkPlace> placeList) {
        this.placeList = placeList;
    }

    @Override
    public String toString() {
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
