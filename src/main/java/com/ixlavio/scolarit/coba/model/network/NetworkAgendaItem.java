/*
 * Gson fills each field from the JSON name on it, and every getter returns its field untouched,
 * with no parsing of dates, hours or status. Missing booleans read as false, the int as 0 and
 * strings as null. Java serialization carries only the fields declared here: BaseNetworkModel is
 * not Serializable, so when the item is read back from an Intent its closure flag starts again at
 * false through that class's no-argument constructor.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One personal agenda item (note, task or appointment) as api/agenda/Item returns it, with the
 * same names api/agenda/modifierItem takes. Serializable, as it travels to ComposeAgendaActivity
 * in an Intent. Dates are "yyyyMMdd", hours "HHmm"; the task status is a number in a string.
 */
public class NetworkAgendaItem extends BaseNetworkModel implements Serializable {

    /**
     * An int here, while NetworkAgenda keeps its Type as a string; 0 when missing.
     */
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
    /**
     * Stays a string; a caller needing the number must parse it and handle null or non-numeric
     * text.
     */
    @SerializedName("StatutTache")
    private String status;
    @SerializedName("Contenu")
    private String content;
    /**
     * False when IndRappel is missing, so the reminder reads as off by default.
     */
    @SerializedName("IndRappel")
    private boolean reminder;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlace() {
        return place;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public boolean isReminder() {
        return reminder;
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
