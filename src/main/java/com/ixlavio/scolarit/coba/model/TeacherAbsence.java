/*
 * Stores, through Realm, one teacher absence record for a session together with its per-student
 * entries. The network constructor copies only the key and turns each network student item into a
 * TeacherAbsenceItem, in list order. sessionKey, date, period and isAlterable stay at their
 * defaults (null, or false) until the setters fill them. Realm builds stored objects through the
 * empty constructor.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsenceItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TeacherAbsence extends RealmObject {

    /**
     * Realm primary key, so each stored record must carry its own distinct key.
     */
    @PrimaryKey
    private String key;
    private String sessionKey;
    private String date;
    private String period;
    private boolean isAlterable;

    private RealmList<TeacherAbsenceItem> studentList;

    public TeacherAbsence() {

    }

    public TeacherAbsence(NetworkTeacherAbsence teacherAbsence) {
        this.key = teacherAbsence.getKey();
        this.studentList = new RealmList<>();
        NetworkTeacherAbsenceItem absenceItem;
        // getStudentList() is called again on every pass. A null list from the network object
        // throws NullPointerException here, and an empty list leaves an empty RealmList.
        for (int i = 0; i < teacherAbsence.getStudentList().size(); i++) {
            absenceItem = teacherAbsence.getStudentList().get(i);

            this.studentList.add(new TeacherAbsenceItem(absenceItem));
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<TeacherAbsenceItem> getStudentList() {
        return studentList;
    }

    public void setStudentList(RealmList<TeacherAbsenceItem> studentList) {
        this.studentList = studentList;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public boolean isAlterable() {
        return isAlterable;
    }

    public void setAlterable(boolean alterable) {
        isAlterable = alterable;
    }

    @Override
    public String toString() {
        // The student list prints each item through TeacherAbsenceItem.toString, so item keys and
        // alterable flags do not show up here.
        return "TeacherAbsence{" +
                "key='" + key + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", date='" + date + '\'' +
                ", period='" + period + '\'' +
                ", isAlterable=" + isAlterable +
                ", studentList=" + studentList +
                '}';
    }
}
