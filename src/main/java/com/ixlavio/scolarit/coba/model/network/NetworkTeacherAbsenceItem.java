/*
 * Gson reads each student line of the sheet into these fields from their SerializedName keys. The
 * getters give them back unchanged, and nothing in the class modifies them.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One student's line of a teacher's absence sheet ("Eleves" of api/absence/listeAbsences), under
 * the names api/absence/modifierAbsence takes back.
 */
public class NetworkTeacherAbsenceItem {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Eleve")
    private String studentKey;
    /**
     * The primitive int and boolean fields default to 0 and false when their key is absent from
     * the JSON, so a missing value reads the same as a real 0 or false.
     */
    @SerializedName("TypeAbsence")
    private int absenceType;
    @SerializedName("NbMinutesRetard")
    private int lateMinutes;
    @SerializedName("MotifAbsence")
    private String lateReason;
    /**
     * isAlterable reports this flag as the server sent it; this class does not enforce it.
     */
    @SerializedName("Modifiable")
    private boolean alterable;

    public String getKey() {
        return key;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public int getAbsenceType() {
        return absenceType;
    }

    public int getLateMinutes() {
        return lateMinutes;
    }

    public String getLateReason() {
        return lateReason;
    }

    public boolean isAlterable() {
        return alterable;
    }

    @Override
    public String toString() {
        return "NetworkTeacherAbsenceItem{" +
                "key='" + key + '\'' +
                ", studentKey='" + studentKey + '\'' +
                ", absenceType=" + absenceType +
                ", lateMinutes=" + lateMinutes +
                ", lateReason='" + lateReason + '\'' +
                ", alterable=" + alterable +
                '}';
    }
}
