/*
 * Turns one follow-up entry received from the web service into a Realm-persisted record, keyed by
 * its web-service key. The network constructor copies the text and flag fields and splits the
 * four-character hour string into hour and minute. It merges those with the parsed day into
 * dateTime, then converts each confirmation entry into a FollowUpConfirmationDate. userKey and the
 * two read dates are not filled by that constructor, so they stay null until set through their
 * setters. The rest is plain accessors plus a toString that prints every field.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpConfirmationDate;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

public class FollowUp extends RealmObject {

    /**
     * Realm primary key: objects sharing a key refer to the same stored row, so the web-service
     * key has to be unique per follow-up.
     */
    @PrimaryKey
    private String key;
    /**
     * Never assigned by the network constructor; stays null until setUserKey is called.
     */
    private String userKey;
    /**
     * Day parsed from the web-service date string; dateTime below is this day with hour and min
     * applied.
     */
    private Date date;
    private Date dateTime;

    /**
     * hour and min come from the first two and the next two characters of the network hour string,
     * so "0815" gives hour 8 and min 15.
     */
    private int hour;
    private int min;

    private String groupingKey;
    private String grouping;

    private String commentKey;
    private String comment;

    private int pointsCount;

    private String details;

    private String consequenceKey;
    private String consequence;

    private String teacher;
    private boolean editable;
    private String color;
    private boolean bold;

    private boolean isConfirmed;
    private boolean isConfirmationNeeded;
    /**
     * Null when the network entry carried no confirmation list; otherwise holds one converted
     * entry per network entry, in the same order.
     */
    private RealmList<FollowUpConfirmationDate> confirmationDateList;

    private boolean isRead;
    /**
     * Like readSynchronizedDate, never set by the network constructor; both stay null until
     * assigned through their setters.
     */
    private Date readLocalDate;
    private Date readSynchronizedDate;

    /**
     * No-argument constructor that Realm needs to create instances; every field keeps its default
     * value.
     */
    public FollowUp() {}

    /**
     * Expects a non-null network entry whose hour string starts with four digit characters; a
     * shorter string throws StringIndexOutOfBoundsException and non-digits throw
     * NumberFormatException.
     */
    public FollowUp(NetworkFollowUp networkFollowUp) {
        setKey(networkFollowUp.getKey());
        // Example: hour "1430" gives substring(0, 2) = "14" and substring(2, 4) = "30", so hour 14
        // and min 30; any characters after the fourth are ignored.
        setHour(Integer.parseInt(networkFollowUp.getHour().substring(0, 2)));
        setMin(Integer.parseInt(networkFollowUp.getHour().substring(2, 4)));
        setDate(DateUtils.parseWebserviceDate(networkFollowUp.getDate()));

        // Date time
        Calendar calendar = Calendar.getInstance();
        // setDate must run first because setTime reads the parsed date, and a null date makes
        // setTime throw; seconds and milliseconds of that date are kept while the hour and minute
        // fields are overwritten.
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR, getHour());
        calendar.set(Calendar.MINUTE, getMin());
        // dateTime is stored on its own; later calls to setDate, setHour or setMin do not
        // recompute it.
        setDateTime(calendar.getTime());

        setGroupingKey(networkFollowUp.getGroupingKey());
        setGrouping(networkFollowUp.getGrouping());

        setComment(networkFollowUp.getComment());
        setCommentKey(networkFollowUp.getCommentKey());
        setPointsCount(networkFollowUp.getPointsCount());
        setDetails(networkFollowUp.getDetails());

        setConsequence(networkFollowUp.getConsequence());
        setConsequenceKey(networkFollowUp.getConsequenceKey());

        setEditable(networkFollowUp.getEditable());
        setTeacher(networkFollowUp.getTeacher());
        setBold(networkFollowUp.isBold());
        setColor(networkFollowUp.getColor());
        setConfirmed(networkFollowUp.isConfirmed());
        setConfirmationNeeded(networkFollowUp.isConfirmationNeeded());

        // Confirmation
        if (networkFollowUp.getConfirmationDateList() != null) {
            // A fresh unmanaged list is installed first because the field is still null here and
            // the add calls go through the getter.
            setConfirmationDateList(new RealmList<>());
            for (NetworkFollowUpConfirmationDate networkConfirmationDate : networkFollowUp.getConfirmationDateList()) {
                FollowUpConfirmationDate confirmationDate = new FollowUpConfirmationDate(networkConfirmationDate);
                getConfirmationDateList().add(confirmationDate);
            }
        }

        // Only the read flag is copied; readLocalDate and readSynchronizedDate are not touched
        // here.
        setRead(networkFollowUp.isRead());
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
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

    /**
     * Returns the same field as isEditable, just as getBold and isBold both return bold.
     */
    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getCommentKey() {
        return commentKey;
    }

    public void setCommentKey(String commentKey) {
        this.commentKey = commentKey;
    }

    public String getConsequenceKey() {
        return consequenceKey;
    }

    public void setConsequenceKey(String consequenceKey) {
        this.consequenceKey = consequenceKey;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getGroupingKey() {
        return groupingKey;
    }

    public void setGroupingKey(String groupingKey) {
        this.groupingKey = groupingKey;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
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

    public boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public RealmList<FollowUpConfirmationDate> getConfirmationDateList() {
        return confirmationDateList;
    }

    public void setConfirmationDateList(RealmList<FollowUpConfirmationDate> confirmationDateList) {
        this.confirmationDateList = confirmationDateList;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    /**
     * Boolean setters drop the is prefix of their fields: setConfirmed, setConfirmationNeeded and
     * setRead write isConfirmed, isConfirmationNeeded and isRead.
     */
    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public boolean isConfirmationNeeded() {
        return isConfirmationNeeded;
    }

    public void setConfirmationNeeded(boolean confirmationNeeded) {
        isConfirmationNeeded = confirmationNeeded;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public Date getReadLocalDate() {
        return readLocalDate;
    }

    public void setReadLocalDate(Date readLocalDate) {
        this.readLocalDate = readLocalDate;
    }

    public Date getReadSynchronizedDate() {
        return readSynchronizedDate;
    }

    public void setReadSynchronizedDate(Date readSynchronizedDate) {
        this.readSynchronizedDate = readSynchronizedDate;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including confirmationDateList, which shows as
        // null when the network entry had no confirmations.
        return "FollowUp{" +
                "key='" + key + '\'' +
                ", userKey='" + userKey + '\'' +
                ", date=" + date +
                ", dateTime=" + dateTime +
                ", hour=" + hour +
                ", min=" + min +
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
                ", isConfirmed=" + isConfirmed +
                ", isConfirmationNeeded=" + isConfirmationNeeded +
                ", confirmationDateList=" + confirmationDateList +
                ", isRead=" + isRead +
                ", readLocalDate=" + readLocalDate +
                ", readSynchronizedDate=" + readSynchronizedDate +
                '}';
    }
}
