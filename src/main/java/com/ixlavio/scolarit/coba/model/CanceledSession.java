/*
 * Realm model of a cancelled class period. The constructor copies a NetworkCanceledSession: it
 * parses the start and end times and combines the day with the start time into date. From that
 * date it derives the millisecond value and the day, month and year fields, then converts the
 * teacher and place lists into Realm objects. The list getters join names for display.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkCanceledSession;
import com.ixlavio.scolarit.coba.model.network.NetworkPlace;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacher;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored cancelled class period, built from a NetworkCanceledSession. id is the primary key;
 * key is the class key, which picks the class colour.
 */
public class CanceledSession extends RealmObject {

    /**
     * The class key (CleClasse), shared by every cancelled period of one class.
     */
    private String key;
    /**
     * Despite its name this holds date.getTime(), in milliseconds: DatabaseManager compares it
     * with Date.getTime() values when it clears a date range.
     */
    private long dateInSeconds;
    /**
     * Every stored cancelled period needs its own id, as this is the Realm primary key.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String type;
    private String code;
    private String message;
    /**
     * The day of the period at its start time, so a sort on date also orders periods of one day.
     */
    private Date date;
    private String group;
    private int day;
    private int month;
    private int year;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private boolean fullDay;
    private RealmList<Teacher> teacherList;
    private RealmList<Place> placeList;

    /**
     * Realm needs a public no-argument constructor to build instances it reads back.
     */
    public CanceledSession() {
    }

    public CanceledSession(NetworkCanceledSession networkCanceledSession) {
        this.id = networkCanceledSession.getId();
        this.key = networkCanceledSession.getKey();
        this.title = networkCanceledSession.getTitle();
        this.type = networkCanceledSession.getType();
        this.code = networkCanceledSession.getCode();
        this.group = networkCanceledSession.getGroup();
        this.message = networkCanceledSession.getMessage();
        this.fullDay = networkCanceledSession.isFullDay();

        // Hours come as "HHmm" strings, as in Agenda; a full-day period spans 0 to 23.
        if (!this.fullDay) {
            // For example, "0815" gives startHour 8 and startMin 15. A string shorter than four
            // characters throws StringIndexOutOfBoundsException, and non-digits throw
            // NumberFormatException.
            this.startHour = Integer.parseInt(networkCanceledSession.getStartHour().substring(0, 2));
            this.startMin = Integer.parseInt(networkCanceledSession.getStartHour().substring(2, 4));
            this.endHour = Integer.parseInt(networkCanceledSession.getEndHour().substring(0, 2));
            this.endMin = Integer.parseInt(networkCanceledSession.getEndHour().substring(2, 4));
        } else {
            // startMin and endMin keep their default 0, so a full-day period reads 0:00 to 23:00.
            this.startHour = 0;
            this.endHour = 23;
        }

        // Without a date, date stays null and dateInSeconds, year, month and day stay 0.
        if (networkCanceledSession.getDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseWebserviceDate(networkCanceledSession.getDate()));
            // Only hour and minute are set, so seconds and milliseconds keep what the parsed date
            // had.
            calendar.set(Calendar.HOUR_OF_DAY, this.startHour);
            calendar.set(Calendar.MINUTE, this.startMin);
            // For a period starting at 08:15, date is that day at 08:15 local time, and
            // dateInSeconds is that instant in epoch milliseconds.
            this.date = calendar.getTime();
            this.dateInSeconds = this.date.getTime();
            this.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the +1 stores January as 1.
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // A null network list leaves teacherList null, which the getter turns into "". An empty
        // list gives an empty RealmList.
        if (networkCanceledSession.getTeacherList() != null) {
            this.teacherList = new RealmList<>();
            for (NetworkTeacher networkTeacher : networkCanceledSession.getTeacherList()) {
                this.teacherList.add(new Teacher(networkTeacher));
            }
        }

        if (networkCanceledSession.getPlaceList() != null) {
            this.placeList = new RealmList<>();
            for (NetworkPlace networkPlace : networkCanceledSession.getPlaceList()) {
                this.placeList.add(new Place(networkPlace));
            }
        }
    }

    /**
     * Teacher names joined with ", "; "" for a null or empty list.
     */
    public String getTeacherListAsString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.teacherList != null) {
            // counter tracks the position so ", " goes between names but not after the last one.
            // For example, teachers A, B and C give "A, B, C".
            int counter = 0, size = this.teacherList.size();
            for (Teacher teacher : this.teacherList) {
                counter++;
                stringBuilder.append(teacher.getName());
                if (counter < size)
                    stringBuilder.append(", ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Place names joined with ", "; "" for a null or empty list.
     */
    public String getPlaceListAsString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.placeList != null) {
            // Same joining as for teachers: places X and Y give "X, Y", and one place gives its
            // name alone.
            int counter = 0, size = this.placeList.size();
            for (Place place : this.placeList) {
                counter++;
                stringBuilder.append(place.getName());
                if (counter < size)
                    stringBuilder.append(", ");
            }
        }
        return stringBuilder.toString();
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Date getDate() {
        return date;
    }

    public String getGroup() {
        return group;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    /**
     * Leaves out type, fullDay, the lists and the derived date fields.
     */
    @Override
    public String toString() {
        return "CanceledSession{" +
                "id='" + id + '\'' +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", group='" + group + '\'' +
                ", date=" + date +
                ", startHour=" + startHour +
                ", startMin=" + startMin +
                ", endHour=" + endHour +
                ", endMin=" + endMin +
                ", message='" + message + '\'' +
                '}';
    }
}
