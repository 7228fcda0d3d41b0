/*
 * Turns a network availability slot into a Realm object that holds its start and end as Date
 * values. The constructor parses the webservice date through DateUtils and the begin and end hour
 * strings. It then lays each time over that same date.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAvailability;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

public class TeacherAvailability extends RealmObject {

    @PrimaryKey
    private String key;
    private Date dateBegin;
    private Date dateEnd;

    public TeacherAvailability() {

    }

    public TeacherAvailability(NetworkTeacherAvailability teacherAvailability) {
        this.key = teacherAvailability.getKey();

        // Hour strings are read as four digits in the form HHmm, so "0830" gives hour 8 and minute
        // 30. A string shorter than four characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        int beginHour = Integer.parseInt(teacherAvailability.getBeginHour().substring(0, 2));
        int beginMinute = Integer.parseInt(teacherAvailability.getBeginHour().substring(2, 4));
        int endHour = Integer.parseInt(teacherAvailability.getEndHour().substring(0, 2));
        int endMinute = Integer.parseInt(teacherAvailability.getEndHour().substring(2, 4));

        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();

        Date availabilityDate = DateUtils.parseWebserviceDate(teacherAvailability.getDate());
        calBegin.setTime(availabilityDate);

        // Calendar.HOUR is the 12-hour field and is read together with the AM_PM value already on
        // the parsed date. Seconds and milliseconds keep whatever the parsed date held.
        calBegin.set(Calendar.HOUR, beginHour);
        calBegin.set(Calendar.MINUTE, beginMinute);
        this.dateBegin = calBegin.getTime();

        // The end time uses a separate Calendar, so setting its fields does not change dateBegin,
        // and both start from the same parsed date.
        calEnd.setTime(availabilityDate);

        calEnd.set(Calendar.HOUR, endHour);
        calEnd.set(Calendar.MINUTE, endMinute);
        this.dateEnd = calEnd.getTime();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public String toString() {
        return "TeacherAvailability{" +
                "key='" + key + '\'' +
                ", dateBegin=" + dateBegin +
                ", dateEnd=" + dateEnd +
                '}';
    }
}
