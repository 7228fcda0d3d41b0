/*
 * Declares the getters and setters for an agenda entry, which Agenda implements over its Realm
 * fields. Two further read-only methods render the teacher and place lists as text.
 */
package com.ixlavio.scolarit.coba.model;

import io.realm.RealmList;

import java.util.Date;

public interface AgendaBase {

    String getId();
    void setId(String id);

    String getSessionKey();
    void setSessionKey(String sessionKey);

    String getTitle();
    void setTitle(String title);

    String getType();
    void setType(String type);

    String getTypeSession();
    void setTypeSession(String typeSession);

    boolean isFullDay();
    void setFullDay(boolean fullDay);

    /**
     * Start and end times are held as separate hour and minute numbers rather than as one time
     * value.
     */
    int getStartHour();
    void setStartHour(int startHour);
    int getStartMin();
    void setStartMin(int startMin);
    int getEndHour();
    void setEndHour(int endHour);
    int getEndMin();
    void setEndMin(int endMin);

    /**
     * Year, month and day sit alongside getDate; in Agenda they are derived from the date once,
     * with the month counted from 1.
     */
    int getYear();
    void setYear(int year);
    int getMonth();
    void setMonth(int month);
    int getDay();
    void setDay(int day);

    Date getDate();
    void setDate(Date date);

    /**
     * Lists are Realm lists of Teacher and Place objects and, in Agenda, stay null when none were
     * given.
     */
    RealmList<Teacher> getTeacherList();
    void setTeacherList(RealmList<Teacher> teacherList);

    RealmList<Place> getPlaceList();
    void setPlaceList(RealmList<Place> placeList);

    /**
     * Names joined with ", "; in Agenda an absent list yields an empty string.
     */
    String getTeacherListAsString();
    String getPlaceListAsString();

    String getGroup();
    void setGroup(String group);

    String getCode();
    void setCode(String code);

    String getMemo();
    void setMemo(String memo);

    Date getReminderDate();
    void setReminderDate(Date reminderDate);

    String getPeriodNumber();
    void setPeriodNumber(String periodNumber);

    boolean isAutoReminderEnabled();
    void setAutoReminderEnabled(boolean autoReminderEnabled);

    boolean isAbsent();
    void setAbsent(boolean absent);

    String getTypePeriodKey();
    void setTypePeriodKey(String typePeriodKey);

    String getAbsenceNoteStudent();
    void setAbsenceNoteStudent( String absenceNoteStudent);

    boolean isComposeAbsenceEnabled();
    void setComposeAbsenceEnabled( boolean composeAbsenceEnabled);

    boolean isCanUpdate();
    void setCanUpdate( boolean canUpdate );

    boolean isCanDelete();
    void setCanDelete(boolean canDelete);

    String getTypePeriodTitle();
    void setTypePeriodTitle( String typePeriodTitle );

    String getAbsenceNoteAdministration();
    void setAbsenceNoteAdministration(String absenceNoteAdministration);
}
