/*
 * Declares realmGet$/realmSet$ pairs for every persisted field of the canceled-session model,
 * which Realm reads and writes through them. The record carries the same split date and time ints
 * as the agenda model, plus a key, a message and a long seconds value. It links to Teacher and
 * Place through RealmList.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.Place;
import com.ixlavio.scolarit.coba.model.Teacher;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_CanceledSessionRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * dateInSeconds is a long kept beside the nullable Date field. They are separate columns, and
     * nothing here keeps the two in step.
     */
    public long realmGet$dateInSeconds();
    public void realmSet$dateInSeconds(long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$group();
    public void realmSet$group(String value);
    /**
     * day, month, year and the hour and minute fields are primitive ints, so they cannot be null
     * even when date is.
     */
    public int realmGet$day();
    public void realmSet$day(int value);
    public int realmGet$month();
    public void realmSet$month(int value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public int realmGet$startHour();
    public void realmSet$startHour(int value);
    public int realmGet$startMin();
    public void realmSet$startMin(int value);
    public int realmGet$endHour();
    public void realmSet$endHour(int value);
    public int realmGet$endMin();
    public void realmSet$endMin(int value);
    public boolean realmGet$fullDay();
    public void realmSet$fullDay(boolean value);
    public RealmList<Teacher> realmGet$teacherList();
    public void realmSet$teacherList(RealmList<Teacher> value);
    public RealmList<Place> realmGet$placeList();
    public void realmSet$placeList(RealmList<Place> value);
}
