package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One agenda entry of api/agenda: a class period, a school-day marker or a personal item.
 * The date is "yyyyMMdd" and the hours "HHmm", as Agenda's constructor parses them; a full-day
 * entry may leave the hours out.
 */
public class NetworkAgenda extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String id;
    @SerializedName("CleClasse")
    private String key;
    @SerializedName("Titre")
    private String title;
    @SerializedName("JourneeComplete")
    private boolean fullDay;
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
    @SerializedName("NoPeriode")
    private String periodNumber;
    @SerializedName("RappelAutomatique")
    private boolean autoReminderEnabled;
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
    @SerializedName("Modifiable")
    private boolean canUpdate;
    @SerializedName("Supprimable")
    private boolean canDelete;
    @SerializedName("CleSuppression")
    private String deleteKey;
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

    public boolean isFullDay() {
        return fullDay;
    }

    public void setFullDay(boolean fullDay) {
        this.fullDay = fullDay;
    }

    public int getFullDayOrder() {
        return fullDayOrder;
    }

    public void setFullDayOrder(int fullDayOrder) {
        this.fullDayOrder = fullDayOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypeSession() {
        return typeSession;
    }

    public void setTypeSession(String typeSession) {
        this.typeSession = typeSession;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    public boolean isAutoReminderEnabled() {
        return autoReminderEnabled;
    }

    public void setAutoReminderEnabled(boolean autoReminderEnabled) {
        this.autoReminderEnabled = autoReminderEnabled;
    }

    public boolean isAbsent() {
        return absent;
    }

    public void setAbsent(boolean absent) {
        this.absent = absent;
    }

    public boolean isComposeAbsenceEnabled() {
        return composeAbsenceEnabled;
    }

    public void setComposeAbsenceEnabled(boolean composeAbsenceEnabled) {
        this.composeAbsenceEnabled = composeAbsenceEnabled;
    }

    public String getTypePeriodKey() {
        return typePeriodKey;
    }

    public void setTypePeriodKey(String typePeriodKey) {
        this.typePeriodKey = typePeriodKey;
    }

    public String getTypePeriodTitle() {
        return typePeriodTitle;
    }

    public void setTypePeriodTitle(String typePeriodTitle) {
        this.typePeriodTitle = typePeriodTitle;
    }

    public String getAbsenceNoteStudent() {
        return absenceNoteStudent;
    }

    public void setAbsenceNoteStudent(String absenceNoteStudent) {
        this.absenceNoteStudent = absenceNoteStudent;
    }

    public String getAbsenceNoteAdministration() {
        return absenceNoteAdministration;
    }

    public void setAbsenceNoteAdministration(String absenceNoteAdministration) {
        this.absenceNoteAdministration = absenceNoteAdministration;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getDeleteKey() {
        return deleteKey;
    }

    public void setDeleteKey(String deleteKey) {
        this.deleteKey = deleteKey;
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
