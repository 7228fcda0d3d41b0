/*
 * Stores, via Realm, one student's entry in a teacher absence: absence type, minutes late, reason
 * key and whether it may be changed. An item is built from a network item, from a key alone, or
 * empty for Realm. Equality and hashing look only at the key.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsenceItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TeacherAbsenceItem extends RealmObject {

    @PrimaryKey
    private String key;
    private String studentKey;
    private int absenceType;
    private int lateMinutes;
    private String reasonKey;
    private boolean alterable;

    public TeacherAbsenceItem() {

    }

    /**
     * Only the key is set; the other fields keep their defaults: null strings, 0 for the ints and
     * false.
     */
    public TeacherAbsenceItem(String key) {
        this.key = key;
    }

    public TeacherAbsenceItem(NetworkTeacherAbsenceItem teacherAbsenceItem) {
        this.key = teacherAbsenceItem.getKey();
        this.studentKey = teacherAbsenceItem.getStudentKey();
        this.absenceType = teacherAbsenceItem.getAbsenceType();
        this.lateMinutes = teacherAbsenceItem.getLateMinutes();
        // The network late-reason value is stored in reasonKey, so the two names differ across the
        // layers.
        this.reasonKey = teacherAbsenceItem.getLateReason();
        this.alterable = teacherAbsenceItem.isAlterable();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public void setStudentKey(String studentKey) {
        this.studentKey = studentKey;
    }

    public int getAbsenceType() {
        return absenceType;
    }

    public void setAbsenceType(int absenceType) {
        this.absenceType = absenceType;
    }

    public int getLateMinutes() {
        return lateMinutes;
    }

    public void setLateMinutes(int lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    public String getReasonKey() {
        return reasonKey;
    }

    public void setReasonKey(String reasonKey) {
        this.reasonKey = reasonKey;
    }

    public boolean isAlterable() {
        return alterable;
    }

    public void setAlterable(boolean alterable) {
        this.alterable = alterable;
    }

    @Override
    public String toString() {
        // Fields are labelled with French names, and key and alterable are left out.
        return
                "{" +
                        "Eleve='" + studentKey + '\'' +
                        ", TypeAbsence=" + absenceType +
                        ", NbMinutesRetard=" + lateMinutes +
                        ", MotifAbsence=" + reasonKey +
                        '}';
    }

    /**
     * Two items are equal when they have the same class and equal keys. With a null key, equals
     * and hashCode throw NullPointerException, so set the key before comparing items or putting
     * them in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeacherAbsenceItem that = (TeacherAbsenceItem) o;

        return key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
