package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkStudentAbsence;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One absence of a student. month, year and userKey are not sent by the server: the caller sets
 * them to the month, year and student the list was asked for, and they select the rows to show
 * and to replace.
 */
public class StudentAbsence extends RealmObject {

    @PrimaryKey
    private String key;
    private Date date;
    private int periodNumber;
    private String description;
    private int month;
    private int year;
    private String userKey;

    public StudentAbsence() {
    }

    /**
     * The date arrives as "yyyyMMdd".
     */
    public StudentAbsence(NetworkStudentAbsence networkStudentAbsence) {
        this.key = networkStudentAbsence.getKey();
        this.date = DateUtils.parseWebserviceDate(networkStudentAbsence.getDate());
        this.periodNumber = networkStudentAbsence.getPeriodNumber();
        this.description = networkStudentAbsence.getDescription();
    }

    public Date getDate() {
        return date;
    }

    public int getPeriodNumber() {
        return periodNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public String toString() {
        return "StudentAbsence{" +
                "key='" + key + '\'' +
                ", date=" + date +
                ", periodNumber=" + periodNumber +
                ", description='" + description + '\'' +
                ", month=" + month +
                ", year=" + year +
                ", userKey='" + userKey + '\'' +
                '}';
    }
}
