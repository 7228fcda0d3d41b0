/*
 * Declares the accessor pairs through which Realm reads and writes each persisted field of the
 * agenda model: every field has one realmGet$ that returns its value and one realmSet$ that takes
 * the same type. Primitive int and boolean fields cannot hold null, while the String and Date
 * fields can. The teacherList and placeList accessors expose RealmList collections of Teacher and
 * Place, which makes them to-many links to other model objects rather than plain values. The
 * interface holds no state or logic of its own, and any implementing class supplies the storage.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.Place;
import com.ixlavio.scolarit.coba.model.Teacher;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_AgendaRealmProxyInterface {

    /**
     * Start and end times are split into separate hour and minute ints, four primitive fields in
     * all. None of them can be null, and no range is enforced at this level.
     */
    public int realmGet$startHour();
    public void realmSet$startHour(int value);
    public int realmGet$startMin();
    public void realmSet$startMin(int value);
    public int realmGet$endHour();
    public void realmSet$endHour(int value);
    public int realmGet$endMin();
    public void realmSet$endMin(int value);
    /**
     * Flags use primitive boolean, so each has exactly two states and no unset value.
     */
    public boolean realmGet$fullDay();
    public void realmSet$fullDay(boolean value);
    public boolean realmGet$canUpdate();
    public void realmSet$canUpdate(boolean value);
    public boolean realmGet$canDelete();
    public void realmSet$canDelete(boolean value);
    public boolean realmGet$isAbsent();
    public void realmSet$isAbsent(boolean value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    public boolean realmGet$autoReminderEnabled();
    public void realmSet$autoReminderEnabled(boolean value);
    public String realmGet$userKey();
    public void realmSet$userKey(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$typePeriodKey();
    public void realmSet$typePeriodKey(String value);
    public String realmGet$typePeriodTitle();
    public void realmSet$typePeriodTitle(String value);
    public String realmGet$typeSession();
    public void realmSet$typeSession(String value);
    public String realmGet$deleteKey();
    public void realmSet$deleteKey(String value);
    public String realmGet$sessionKey();
    public void realmSet$sessionKey(String value);
    public String realmGet$periodNumber();
    public void realmSet$periodNumber(String value);
    public String realmGet$fullDayOrder();
    public void realmSet$fullDayOrder(String value);
    /**
     * date and reminderDate are java.util.Date and may be null, unlike the separate day, month and
     * year ints, which always hold a number.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public Date realmGet$reminderDate();
    public void realmSet$reminderDate(Date value);
    /**
     * The list getters return RealmList rather than a plain List, which ties the Teacher and Place
     * entries to Realm's link handling instead of storing copies inside this record.
     */
    public RealmList<Teacher> realmGet$teacherList();
    public void realmSet$teacherList(RealmList<Teacher> value);
    public RealmList<Place> realmGet$placeList();
    public void realmSet$placeList(RealmList<Place> value);
    public String realmGet$absenceNoteStudent();
    public void realmSet$absenceNoteStudent(String value);
    public String realmGet$absenceNoteAdministration();
    public void realmSet$absenceNoteAdministration(String value);
    public boolean realmGet$isComposeAbsenceEnabled();
    public void realmSet$isComposeAbsenceEnabled(boolean value);
}
