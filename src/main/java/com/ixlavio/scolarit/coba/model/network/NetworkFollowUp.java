/*
 * Holds one follow-up record read by Gson from a JSON object. Each field is bound to a JSON key by
 * @SerializedName, so a Java field can be renamed without changing the wire name, but editing the
 * annotation string changes what is read. Several values come as pairs of a key string and a
 * description string: groupingKey/grouping, commentKey/comment and consequenceKey/consequence.
 * Dates, hours and colour stay as raw text. The accessors only read and write fields and check
 * nothing, and toString prints every field.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkFollowUp extends BaseNetworkModel {
    @SerializedName("CleUnique")
    private String key;
    /**
     * Stored exactly as the JSON text; nothing here parses it, so callers that sort or format by
     * date or hour must parse it themselves.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Heure")
    private String hour;
    /**
     * Key and description arrive as two separate JSON values, and nothing here keeps them matched
     * if either setter is called alone.
     */
    @SerializedName("Regroupement")
    private String groupingKey;
    @SerializedName("DescriptionRegroupement")
    private String grouping;
    @SerializedName("Commentaire")
    private String commentKey;
    @SerializedName("DescriptionCommentaire")
    private String comment;
    /**
     * A primitive int, so a follow-up whose JSON lacks this key reads as 0 points, not as an
     * unknown value.
     */
    @SerializedName("NombrePoints")
    private int pointsCount;
    @SerializedName("Details")
    private String details;
    @SerializedName("Enseignant")
    private String teacher;
    @SerializedName("Consequence")
    private String consequenceKey;
    @SerializedName("DescriptionConsequence")
    private String consequence;
    /**
     * Read through two getters, getEditable and isEditable, which return the same field;
     * setEditable changes both.
     */
    @SerializedName("Modifiable")
    private boolean editable;
    @SerializedName("Couleur")
    private String color;
    @SerializedName("PoliceGras")
    private boolean bold;
    /**
     * Independent of confirmationNeeded: no code ties the two flags, so any of the four
     * combinations can be held.
     */
    @SerializedName("Confirme")
    private boolean confirmed;
    @SerializedName("AConfirmer")
    private boolean confirmationNeeded;
    /**
     * Null when the JSON omits the key. The getter returns this same list object, so changes a
     * caller makes to it show up in this record.
     */
    @SerializedName("DatesPossibles")
    private List<NetworkFollowUpConfirmationDate> confirmationDateList;
    /**
     * The field is named isRead but its accessors are isRead and setRead; Gson binds it by the
     * annotation, not by the field name.
     */
    @SerializedName("SuiviLu")
    private boolean isRead;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getGrouping() {
        return grouping;
    }

    public void setGrouping(String grouping) {
        this.grouping = grouping;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getConsequence() {
        return consequence;
    }

    public void setConsequence(String consequence) {
        this.consequence = consequence;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getCommentKey() {
        return commentKey;
    }

    public void setCommentKey(String commentKey) {
        this.commentKey = commentKey;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getConsequenceKey() {
        return consequenceKey;
    }

    public void setConsequenceKey(String consequenceKey) {
        this.consequenceKey = consequenceKey;
    }

    public String getGroupingKey() {
        return groupingKey;
    }

    public void setGroupingKey(String groupingKey) {
        this.groupingKey = groupingKey;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public List<NetworkFollowUpConfirmationDate> getConfirmationDateList() {
        return confirmationDateList;
    }

    public void setConfirmationDateList(List<NetworkFollowUpConfirmationDate> confirmationDateList) {
        this.confirmationDateList = confirmationDateList;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmationNeeded() {
        return confirmationNeeded;
    }

    public void setConfirmationNeeded(boolean confirmationNeeded) {
        this.confirmationNeeded = confirmationNeeded;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public String toString() {
        // Nested confirmation dates print through their own toString, and null strings print as
        // 'null' inside the quotes.
        return "NetworkFollowUp{" +
                "key='" + key + '\'' +
                ", date='" + date + '\'' +
                ", hour='" + hour + '\'' +
                ", groupingKey='" + groupingKey + '\'' +
                ", grouping='" + grouping + '\'' +
                ", commentKey='" + commentKey + '\'' +
                ", comment='" + comment + '\'' +
                ", pointsCount=" + pointsCount +
                ", details='" + details + '\'' +
                ", consequenceKey='" + consequenceKey + '\'' +
                ", consequence='" + consequence + '\'' +
                ", teacher='" + teacher + '\'' +
                ", editable=" + editable +
                ", color='" + color + '\'' +
                ", bold=" + bold +
                ", confirmed=" + confirmed +
                ", confirmationNeeded=" + confirmationNeeded +
                ", confirmationDateList=" + confirmationDateList +
                ", isRead=" + isRead +
                '}';
    }
}
