/*
 * Gson target for one graded evaluation from the webservice. It holds the mark and its maximum,
 * the points it adds toward the final mark, and class figures (average, ecartType, rang). It also
 * holds state, consulted flag, remark, due date and a display flag. Numeric fields are doubles or
 * an int, so values absent from the JSON read as 0 and cannot be told apart from a real zero.
 * Dates and state stay strings, and nothing here parses them.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkEvaluationWork {

    @SerializedName("Description")
    private String description;
    /**
     * note is read against noteMax: a note of 15 with noteMax 20 means 15 out of 20. Nothing here
     * scales the note or checks it against the maximum.
     */
    @SerializedName("Note")
    private double note;
    @SerializedName("NoteSur")
    private double noteMax;
    /**
     * This pair is separate from note and noteMax, for example 7.5 out of 10 final points, and is
     * not derived from them here.
     */
    @SerializedName("NombrePointsNoteFinale")
    private double noteOfFinalNote;
    @SerializedName("MaxPointsNoteFinale")
    private double maxNoteOfFinalNote;
    @SerializedName("Etat")
    private String state;
    /**
     * The JSON key "Consultee" lands in the field see.
     */
    @SerializedName("Consultee")
    private boolean see;
    @SerializedName("EcartType")
    private double ecartType;
    @SerializedName("Moyenne")
    private double average;
    /**
     * rang is read from the JSON key "Rang5", not "Rang", so renaming the annotation breaks the
     * mapping.
     */
    @SerializedName("Rang5")
    private int rang;
    @SerializedName("Remarque")
    private String comment;
    @SerializedName("DescriptionRemarque")
    private String commentDescription;

    /**
     * dateDue keeps the raw webservice string unchanged.
     */
    @SerializedName("DateDue")
    private String dateDue;
    /**
     * The JSON key "NePasAfficherNoteSur100" is stored as notShowNoteOn100. The value is kept as
     * sent, and a missing key gives false.
     */
    @SerializedName("NePasAfficherNoteSur100")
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

    public double getNoteOfFinalNote() {
        return noteOfFinalNote;
    }

    public void setNoteOfFinalNote(double noteOfFinalNote) {
        this.noteOfFinalNote = noteOfFinalNote;
    }

    public boolean isSee() {
        return see;
    }

    public void setSee(boolean see) {
        this.see = see;
    }

    public double getMaxNoteOfFinalNote() {
        return maxNoteOfFinalNote;
    }

    public void setMaxNoteOfFinalNote(double maxNoteOfFinalNote) {
        this.maxNoteOfFinalNote = maxNoteOfFinalNote;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public double getEcartType() {
        return ecartType;
    }

    public void setEcartType(double ecartType) {
        this.ecartType = ecartType;
    }

    public String getDateDue() {
        return dateDue;
    }

    public void setDateDue(String dateDue) {
        this.dateDue = dateDue;
    }

    public boolean isNotShowNoteOn100() {
        return notShowNoteOn100;
    }

    public void setNotShowNoteOn100(boolean notShowNoteOn100) {
        this.notShowNoteOn100 = notShowNoteOn100;
    }

    @Override
    public String toString() {
        return "NetworkEvaluationWork{" +
                "description='" + description + '\'' +
                ", note=" + note +
                ", noteMax=" + noteMax +
                ", noteOfFinalNote=" + noteOfFinalNote +
                ", maxNoteOfFinalNote=" + maxNoteOfFinalNote +
                ", state='" + state + '\'' +
                ", see=" + see +
                ", average=" + average +
                ", rang=" + rang +
                ", comment='" + comment + '\'' +
                ", commentDescription='" + commentDescription + '\'' +
                ", ecartType=" + ecartType +
                ", dateDue='" + dateDue + '\'' +
                ", notShowNoteOn100=" + notShowNoteOn100 +
                '}';
    }
}
