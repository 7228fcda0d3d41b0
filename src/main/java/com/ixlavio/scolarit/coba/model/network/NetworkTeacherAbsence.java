/*
 * Models one absence declaration parsed by Gson: a unique key, a declaration type string, a list
 * of NetworkTeacherAbsenceItem entries and two flags. Absent booleans read as false, and absent
 * strings or the list read as null. Nothing here validates or links the fields, and the setters
 * replace values without checks.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Network teacher absence
 */
public class NetworkTeacherAbsence extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("TypeDeclaration")
    private String declarationType;
    /**
     * Gson expects a JSON array under Eleves here; the list is returned and replaced by reference,
     * so edits made through the getter change this object.
     */
    @SerializedName("Eleves")
    private List<NetworkTeacherAbsenceItem> studentList;
    @SerializedName("PeriodeExamen")
    private boolean periodExam;
    /**
     * Defaults to false when the key is missing, so a reply without Modifiable yields false from
     * isAlterable.
     */
    @SerializedName("Modifiable")
    private boolean alterable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDeclarationType() {
        return declarationType;
    }

    public void setDeclarationType(String declarationType) {
        this.declarationType = declarationType;
    }

    public List<NetworkTeacherAbsenceItem> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<NetworkTeacherAbsenceItem> studentList) {
        this.studentList = studentList;
    }

    public boolean isPeriodExam() {
        return periodExam;
    }

    public void setPeriodExam(boolean periodExam) {
        this.periodExam = periodExam;
    }

    public boolean isAlterable() {
        return alterable;
    }

    public void setAlterable(boolean alterable) {
        this.alterable = alterable;
    }

    @Override
    public String toString() {
        return "NetworkTeacherAbsence{" +
                "key='" + key + '\'' +
                ", declarationType='" + declarationType + '\'' +
                ", periodExam=" + periodExam +
                ", alterable=" + alterable +
                ", studentList=" + studentList +
                '}';
    }
}
