package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One personal agenda item (note, task or appointment) as api/agenda/Item returns it, with the
 * same names api/agenda/modifierItem takes. Serializable, as it travels to ComposeAgendaActivity
 * in an Intent. Dates are "yyyyMMdd", hours "HHmm"; the task status is a number in a string.
 */
public class NetworkAgendaItem extends BaseNetworkModel implements Serializable {

    @SerializedName("TypeItem")
    private int type;
    @SerializedName("Description")
    private String desc;
    @SerializedName("Lieu")
    private String place;
    @SerializedName("DateDebut")
    private String beginDate;
    @SerializedName("DateFin")
    private String endDate;
    @SerializedName("JourneeComplete")
    private boolean allDay;
    @SerializedName("HeureDebut")
    private String beginHour;
    @SerializedName("HeureFin")
    private String endHour;
    @SerializedName("StatutTache")
    private String status;
    @SerializedName("Contenu")
    private String content;
    @SerializedName("IndRappel")
    private boolean reminder;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isReminder() {
        return reminder;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    @Override
    public String toString() {
        return "NetworkAgendaItem{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                ", place='" + place + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", allDay=" + allDay +
                ", beginHour='" + beginHour + '\'' +
                ", endHour='" + endHour + '\'' +
                ", status='" + status + '\'' +
                ", content='" + content + '\'' +
                ", reminder=" + reminder +
                '}';
    }
}
