/*
 * Realm-stored record of one graded piece of work, filled from a NetworkEvaluationWork field by
 * field. The due date is the only value that is transformed: it is parsed from the webservice
 * string by DateUtils, while every other value is copied unchanged. After construction the getters
 * and setters read and write the fields directly, and toString prints all fourteen of them for
 * debugging.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationWork;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;

import java.util.Date;

public class EvaluationWork extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to rebuild stored objects, which leaves every
     * field at its Java default.
     */
    public EvaluationWork() {
    }

    /**
     * Copies each network value into the field of matching meaning; getNoteOfFinalNote feeds
     * pointOnFinalNote and getMaxNoteOfFinalNote feeds maxPointOnFinalNote, so the names differ on
     * the two sides. For the due date, the null check runs before equals so a missing string is
     * never dereferenced, and both a null string and the "00000000" placeholder leave dateDue
     * null; any other string goes through DateUtils.parseWebserviceDate.
     */
    public EvaluationWork(NetworkEvaluationWork work) {
        description = work.getDescription();
        note = work.getNote();
        noteMax = work.getNoteMax();
        pointOnFinalNote = work.getNoteOfFinalNote();
        maxPointOnFinalNote = work.getMaxNoteOfFinalNote();
        see = work.isSee();
        state = work.getState();
        average = work.getAverage();
        rang = work.getRang();
        comment = work.getComment();
        commentDescription = work.getCommentDescription();
        // "00000000" is the webservice's placeholder for a missing due date
        dateDue = work.getDateDue() != null && !work.getDateDue().equals("00000000") ? DateUtils.parseWebserviceDate(work.getDateDue()) : null;
        ecartType = work.getEcartType();
        notShowNoteOn100 = work.isNotShowNoteOn100();
    }

    private String description;
    /**
     * The score is kept as a pair with noteMax, both copied as doubles, so fractional points
     * survive.
     */
    private double note;
    private double noteMax;
    /**
     * Filled from getNoteOfFinalNote, not from a getter with a matching name.
     */
    private double pointOnFinalNote;
    /**
     * Filled from getMaxNoteOfFinalNote, paired with pointOnFinalNote.
     */
    private double maxPointOnFinalNote;
    private String state;
    private boolean see;
    private double average;
    private int rang;
    private String comment;
    private String commentDescription;
    /**
     * Null when the webservice sent no date or sent the "00000000" placeholder, so readers must
     * handle null.
     */
    private Date dateDue;
    private double ecartType;
    /**
     * Copied from isNotShowNoteOn100; nothing in this class reads it.
     */
    private boolean notShowNoteOn100;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getNote() {
        return note;
    }

    public void setNote(double note) {
        this.note = note;
    }

    public double getNoteMax() {
        return noteMax;
    }

    public void setNoteMax(double noteMax) {
        this.noteMax = noteMax;
    }

    public double getPointOnFinalNote() {
        return pointOnFinalNote;
    }

    public void setPointOnFinalNote(double pointOnFinalNote) {
        this.pointOnFinalNote = pointOnFinalNote;
    }

    public double getMaxPointOnFinalNote() {
        return maxPointOnFinalNote;
    }

    public void setMaxPointOnFinalNote(double maxPointOnFinalNote) {
        this.maxPointOnFinalNote = maxPointOnFinalNote;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public int getRang() {
        return rang;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentDescription() {
        return commentDescription;
    }

    public void setCommentDescription(String commentDescription) {
        this.commentDescription = commentDescription;
    }

    public Date getDateDue() {
        return dateDue;
    }

    public void setDateDue(Date dateDue) {
        this.dateDue = dateDue;
    }

    public double getEcartType() {
        return ecartType;
    }

    public boolean isNotShowNoteOn100() {
        return notShowNoteOn100;
    }

    public void setNotShowNoteOn100(boolean notShowNoteOn100) {
        this.notShowNoteOn100 = notShowNoteOn100;
    }

    public void setEcartType(double ecartType) {
        this.ecartType = ecartType;
    }

    /**
     * Concatenates every field; a null dateDue or a null string prints as "null", and a Date
     * prints through its own toString.
     */
    @Override
    public String toString() {
        return "EvaluationWork{" +
                "description='" + description + '\'' +
                ", note=" + note +
                ", noteMax=" + noteMax +
                ", pointOnFinalNote=" + pointOnFinalNote +
                ", maxPointOnFinalNote=" + maxPointOnFinalNote +
                ", average=" + average +
                ", state='" + state + '\'' +
                ", see=" + see +
                ", rang=" + rang +
                ", comment='" + comment + '\'' +
                ", commentDescription='" + commentDescription + '\'' +
                ", dateDue=" + dateDue +
                ", ecartType=" + ecartType +
                ", notShowNoteOn100=" + notShowNoteOn100 +
                '}';
    }
}
