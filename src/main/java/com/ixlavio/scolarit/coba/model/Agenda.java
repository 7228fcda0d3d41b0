/*
 * Holds one agenda entry as a Realm object, filled either field by field through setters or in one
 * pass from a NetworkAgenda. The converting constructor copies the scalar values and splits the
 * "HHmm" start and end strings into hour and minute numbers. It also breaks the parsed date into
 * year, month and day, and turns the network teacher and place lists into Teacher and Place lists.
 * The user key, memo and reminder date are never set there, so they stay null until their setters
 * run. Two entries are equal when their ids match, which ties equals and hashCode to the Realm
 * primary key.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.model.network.NetworkPlace;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacher;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

public class Agenda extends RealmObject implements AgendaBase {
    /**
     * The id is the Realm primary key, and equals and hashCode compare only it, so two objects
     * with the same id count as one entry whatever their other fields hold.
     */
    @PrimaryKey
    private String id;
    /**
     * Filled from the network value's getKey in the converting constructor.
     */
    private String sessionKey;
    /**
     * Not touched by the converting constructor, so it stays null until setUserKey is called.
     */
    private String userKey;
    private String deleteKey;

    private String title;
    private boolean fullDay;
    /**
     * Kept as text: the constructor stores String.valueOf of the network value, so a network value
     * of 2 becomes "2".
     */
    private String fullDayOrder;
    private String type;
    /**
     * The full parsed date; year, month and day below are derived from it only in the constructor,
     * and setDate does not update them.
     */
    private Date date;
    private int year;
    /**
     * One-based month, 1 for January, unlike the zero-based Calendar.MONTH.
     */
    private int month;
    private int day;
    /**
     * Hours and minutes are split out of the network HHmm strings; for full-day entries the hours
     * are fixed at 0 and 23 and both minute fields are left unassigned at 0.
     */
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    /**
     * Both lists stay null when the network sends none; the AsString methods treat null as an
     * empty list.
     */
    private RealmList<Teacher> teacherList;
    private RealmList<Place> placeList;
    private String group;
    private String code;
    private String typeSession;
    private String periodNumber;
    private boolean autoReminderEnabled;
    private boolean isAbsent;

    private String typePeriodKey;
    private String typePeriodTitle;
    private String absenceNoteStudent;
    private boolean isComposeAbsenceEnabled;
    private boolean canUpdate;
    private boolean canDelete;

    /**
     * Nothing in the converting constructor sets the memo or the reminder date; only their setters
     * write them.
     */
    private String memo;
    private Date reminderDate;

    private String absenceNoteAdministration;

    /**
     * Realm needs a public no-argument constructor to create instances; every field keeps its Java
     * default here.
     */
    public Agenda(){}

    /**
     * Copies a NetworkAgenda into a new, not yet managed entry. For a non-full-day entry it throws
     * if a start or end string has fewer than four characters, or non-digits in its first four,
     * because substring and Integer.parseInt fail on those.
     */
    public Agenda(NetworkAgenda networkAgenda){
        this.id = networkAgenda.getId();
        this.sessionKey = networkAgenda.getKey();
        this.title = networkAgenda.getTitle();
        this.fullDay = networkAgenda.isFullDay();
        this.fullDayOrder = String.valueOf(networkAgenda.getFullDayOrder());
        this.type = networkAgenda.getType();
        this.group = networkAgenda.getGroup();
        this.code = networkAgenda.getCode();
        this.typeSession = networkAgenda.getTypeSession();
        this.periodNumber = networkAgenda.getPeriodNumber();
        this.autoReminderEnabled = networkAgenda.isAutoReminderEnabled();
        this.isAbsent = networkAgenda.isAbsent();
        this.isComposeAbsenceEnabled = networkAgenda.isComposeAbsenceEnabled();
        this.typePeriodKey = networkAgenda.getTypePeriodKey();
        this.typePeriodTitle = networkAgenda.getTypePeriodTitle();
        this.absenceNoteStudent = networkAgenda.getAbsenceNoteStudent();
        this.canUpdate = networkAgenda.isCanUpdate();
        this.canDelete = networkAgenda.isCanDelete();
        this.deleteKey = networkAgenda.getDeleteKey();

        this.absenceNoteAdministration = networkAgenda.getAbsenceNoteAdministration();

        // hours come as "HHmm" strings
        if( !this.fullDay ){
            // For "0830", substring(0, 2) gives "08" and parseInt yields 8, and substring(2, 4)
            // gives "30" for the minute; any characters past the fourth are ignored.
            this.startHour = Integer.parseInt( networkAgenda.getStartHour().substring(0, 2));
            this.startMin = Integer.parseInt( networkAgenda.getStartHour().substring(2, 4));
            this.endHour = Integer.parseInt( networkAgenda.getEndHour().substring(0, 2));
            this.endMin = Integer.parseInt( networkAgenda.getEndHour().substring(2, 4));
        }
        else{
            // Full-day entries ignore the network hours entirely; startMin and endMin are not
            // assigned and keep their default of 0.
            this.startHour = 0;
            this.endHour = 23;
        }

        // Without a network date, date stays null and year, month and day stay 0.
        if( networkAgenda.getDate() != null ){
            // Calendar.getInstance uses the default time zone, so year, month and day are those of
            // the parsed instant in the device's zone.
            Calendar calendar = Calendar.getInstance();
            this.date = DateUtils.parseWebserviceDate(networkAgenda.getDate());
            calendar.setTime(this.date);
            this.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so a March date yields 2 and is stored as 3.
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        if( networkAgenda.getTeacherList() != null ) {
            // A list is built only when the network sends one; an empty network list gives an
            // empty, non-null list.
            this.teacherList = new RealmList<>();

            for (NetworkTeacher resource : networkAgenda.getTeacherList()) {
                Teacher teacher = new Teacher(resource);
                this.teacherList.add(teacher);
            }
        }

        if( networkAgenda.getPlaceList() != null ) {
            this.placeList = new RealmList<>();

            for (NetworkPlace networkPlace : networkAgenda.getPlaceList()) {
                Place place = new Place(networkPlace);
                this.placeList.add(place);
            }
        }
    }

    @Override
    public String getTeacherListAsString(){
        StringBuilder stringBuilder = new StringBuilder();
        if( this.teacherList != null ) {
            int counter = 0, size = this.teacherList.size();
            for( Teacher resource : this.teacherList ){
                counter++;
                stringBuilder.append( resource.getName());
                if( counter < size )
                    stringBuilder.append( ", " );
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getPlaceListAsString(){
        StringBuilder stringBuilder = new StringBuilder();
        if( this.placeList != null ) {
            int counter = 0, size = this.placeList.size();
            for( Place place : this.placeList ){
                counter++;
                stringBuilder.append( place.getName());
                if( counter < size )
                    stringBuilder.append( ", " );
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isFullDay() {
        return fullDay;
    }

    @Override
    public void setFullDay(boolean fullDay) {
        this.fullDay = fullDay;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getTypeSession() {
        return typeSession;
    }

    @Override
    public void setTypeSession(String typeSession) {
        this.typeSession = typeSession;
    }

    @Override
    public int getStartHour() {
        return startHour;
    }

    @Override
    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    @Override
    public int getStartMin() {
        return startMin;
    }

    @Override
    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    @Override
    public int getEndHour() {
        return endHour;
    }

    @Override
    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    @Override
    public int getEndMin() {
        return endMin;
    }

    @Override
    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public RealmList<Teacher> getTeacherList() {
        return teacherList;
    }

    @Override
    public void setTeacherList(RealmList<Teacher> teacherList) {
        this.teacherList = teacherList;
    }

    @Override
    public RealmList<Place> getPlaceList() {
        return placeList;
    }

    @Override
    public void setPlaceList(RealmList<Place> placeList) {
        this.placeList = placeList;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public Date getReminderDate() {
        return reminderDate;
    }

    @Override
    public void setReminderDate(Date reminderDate) {
        this.reminderDate = reminderDate;
    }

    /**
     * Not declared in AgendaBase, so code holding only the interface cannot reach the full-day
     * order, the user key or the delete key.
     */
    public String getFullDayOrder() {
        return fullDayOrder;
    }

    public void setFullDayOrder(String fullDayOrder) {
        this.fullDayOrder = fullDayOrder;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public String getPeriodNumber() {
        return periodNumber;
    }

    @Override
    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    @Override
    public boolean isAutoReminderEnabled() {
        return autoReminderEnabled;
    }

    @Override
    public void setAutoReminderEnabled(boolean autoReminderEnabled) {
        this.autoReminderEnabled = autoReminderEnabled;
    }

    @Override
    public boolean isAbsent() {
        return isAbsent;
    }

    /**
     * Writes the isAbsent field; the parameter name drops the "is" prefix.
     */
    @Override
    public void setAbsent(boolean absent) {
        isAbsent = absent;
    }

    @Override
    public String getTypePeriodKey() {
        return typePeriodKey;
    }

    @Override
    public void setTypePeriodKey(String typePeriodKey) {
        this.typePeriodKey = typePeriodKey;
    }

    @Override
    public String getAbsenceNoteStudent() {
        return absenceNoteStudent;
    }

    @Override
    public void setAbsenceNoteStudent(String absenceNoteStudent) {
        this.absenceNoteStudent = absenceNoteStudent;
    }

    @Override
    public boolean isComposeAbsenceEnabled() {
        return isComposeAbsenceEnabled;
    }

    @Override
    public void setComposeAbsenceEnabled(boolean composeAbsenceEnabled) {
        isComposeAbsenceEnabled = composeAbsenceEnabled;
    }

    @Override
    public boolean isCanUpdate() {
        return canUpdate;
    }

    @Override
    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    @Override
    public boolean isCanDelete() {
        return canDelete;
    }

    @Override
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getDeleteKey() {
        return deleteKey;
    }

    public void setDeleteKey(String deleteKey) {
        this.deleteKey = deleteKey;
    }

    @Override
    public String getTypePeriodTitle() {
        return typePeriodTitle;
    }

    @Override
    public void setTypePeriodTitle(String typePeriodTitle) {
        this.typePeriodTitle = typePeriodTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Agenda agenda = (Agenda) o;

        return id.equals(agenda.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String getAbsenceNoteAdministration() {
        return absenceNoteAdministration;
    }

    @Override
    public void setAbsenceNoteAdministration(String absenceNoteAdministration) {
        this.absenceNoteAdministration = absenceNoteAdministration;
    }

    @Override
    public String toString() {
        return "Agenda{" +
                "id='" + id + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", userKey='" + userKey + '\'' +
                ", deleteKey='" + deleteKey + '\'' +
                ", title='" + title + '\'' +
                ", fullDay=" + fullDay +
                ", fullDayOrder='" + fullDayOrder + '\'' +
                ", type='" + type + '\'' +
                ", date=" + date +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", startHour=" + startHour +
                ", startMin=" + startMin +
                ", endHour=" + endHour +
                ", endMin=" + endMin +
                ", group='" + group + '\'' +
                ", code='" + code + '\'' +
                ", typeSession='" + typeSession + '\'' +
                ", periodNumber='" + periodNumber + '\'' +
                ", autoReminderEnabled=" + autoReminderEnabled +
                ", isAbsent=" + isAbsent +
                ", typePeriodKey='" + typePeriodKey + '\'' +
                ", typePeriodTitle='" + typePeriodTitle + '\'' +
                ", absenceNoteStudent='" + absenceNoteStudent + '\'' +
                ", isComposeAbsenceEnabled=" + isComposeAbsenceEnabled +
                ", canUpdate=" + canUpdate +
                ", canDelete=" + canDelete +
                ", memo='" + memo + '\'' +
                ", reminderDate=" + reminderDate +
                ", teacherList=" + teacherList +
                ", placeList=" + placeList +
                '}';
    }
}
