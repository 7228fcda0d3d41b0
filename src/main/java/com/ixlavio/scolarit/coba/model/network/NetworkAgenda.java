/*
 * Gson reads each agenda entry of the answer into this class by the JSON names on its fields, and
 * every getter hands its field on unchanged, so dates, hours and the period number are still
 * strings here. As a BaseNetworkModel it also carries the closure flag. Booleans the server leaves
 * out read as false, the int as 0, and strings and lists as null, so a missing flag never turns on
 * a right such as editing, deleting or entering an absence.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One agenda entry of api/agenda: a class period, a school-day marker or a personal item.
 * The date is "yyyyMMdd" and the hours "HHmm", as Agenda's constructor parses them; a full-day
 * entry may leave the hours out.
 */
public class NetworkAgenda extends BaseNetworkModel {

    /**
     * CleUnique, the entry's own key, lands in id, while key holds CleClasse, the class key; match
     * entries to classes on key, not id.
     */
    @SerializedName("CleUnique")
    private String id;
    @SerializedName("CleClasse")
    private String key;
    @SerializedName("Titre")
    private String title;
    @SerializedName("JourneeComplete")
    private boolean fullDay;
    /**
     * Reads 0 when the server leaves it out, the same value an explicit 0 gives, so the two cannot
     * be told apart.
     */
    @SerializedName("OrdreJourneeComplete")
    private int fullDayOrder;
    @SerializedName("Type")
    private String type;
    @SerializedName("Date")
    private String date;
    @SerializedName("HeureDebut")
    private String startHour;
    @SerializedName("HeureFin")
    private String endHour;
    @SerializedName("Groupe")
    private String group;
    @SerializedName("Cours")
    private String code;
    @SerializedName("TypeClasse")
    private String typeSession;
    /**
     * A string as sent, not a number; any caller that needs a number has to parse it and cope with
     * null when the key is missing.
     */
    @SerializedName("NoPeriode")
    private String periodNumber;
    @SerializedName("RappelAutomatique")
    private boolean autoReminderEnabled;
    /**
     * This flag and the next default to false, so absence entry stays disabled unless the server
     * sends true.
     */
    @SerializedName("IndAbsence")
    private boolean absent;
    @SerializedName("SaisieAbsencePermise")
    private boolean composeAbsenceEnabled;
    @SerializedName("CleUniqueTypePeriode")
    private String typePeriodKey;
    @SerializedName("TitreTypePeriode")
    private String typePeriodTitle;
    @SerializedName("NoteAbsence")
    private String absenceNoteStudent;
    @SerializedName("CommentaireAbsence")
    private String absenceNoteAdministration;
    /**
     * canUpdate and canDelete default to false as well; deletion has its own key in deleteKey,
     * separate from id.
     */
    @SerializedName("Modifiable")
    private boolean canUpdate;
    @SerializedName("Supprimable")
    private boolean canDelete;
    @SerializedName("CleSuppression")
    private String deleteKey;
    /**
     * Both lists are null, not empty, when the server omits Enseignants or Locaux, so check them
     * before iterating, as Teacher's constructor does for its availabilities.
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

    public boolean isFullDay() {
        return fullDay;
    }

    public int getFullDayOrder() {
        return fullDayOrder;
    }

    public String getType() {
        return type;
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

    public String getGroup() {
        return group;
    }

    public String getCode() {
        return code;
    }

    public String getTypeSession() {
        return typeSession;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public boolean isAutoReminderEnabled() {
        return autoReminderEnabled;
    }

    public boolean isAbsent() {
        return absent;
    }

    public boolean isComposeAbsenceEnabled() {
        return composeAbsenceEnabled;
    }

    public String getTypePeriodKey() {
        return typePeriodKey;
    }

    public String getTypePeriodTitle() {
        return typePeriodTitle;
    }

    public String getAbsenceNoteStudent() {
        return absenceNoteStudent;
    }

    public String getAbsenceNoteAdministration() {
        return absenceNoteAdministration;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public String getDeleteKey() {
        return deleteKey;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it show in this object.
     */
    public List<NetworkTeacher> getTeacherList() {
        return teacherList;
    }

    public List<NetworkPlace> getPlaceList() {
        return placeList;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's toString, and an omitted list prints as null.
        return "NetworkAgenda{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", fullDay=" + fullDay +
                ", fullDayOrder=" + fullDayOrder +
                ", type='" + type + '\'' +
                ", date='" + date + '\'' +
                ", startHour='" + startHour + '\'' +
                ", endHour='" + endHour + '\'' +
                ", group='" + group + '\'' +
                ", code='" + code + '\'' +
                ", typeSession='" + typeSession + '\'' +
                ", periodNumber='" + periodNumber + '\'' +
                ", autoReminderEnabled=" + autoReminderEnabled +
                ", absent=" + absent +
                ", composeAbsenceEnabled=" + composeAbsenceEnabled +
                ", typePeriodKey='" + typePeriodKey + '\'' +
                ", typePeriodTitle='" + typePeriodTitle + '\'' +
                ", absenceNoteStudent='" + absenceNoteStudent + '\'' +
                ", absenceNoteAdministration='" + absenceNoteAdministration + '\'' +
                ", canUpdate=" + canUpdate +
                ", canDelete=" + canDelete +
                ", deleteKey='" + deleteKey + '\'' +
                ", teacherList=" + teacherList +
                ", placeList=" + placeList +
                '}';
    }
}
