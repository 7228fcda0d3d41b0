/*
 * Declares Realm accessor pairs for every persisted field of a follow-up record. Several labels
 * come in text and key pairs: grouping with groupingKey, consequence with consequenceKey, and
 * comment with commentKey. Confirmation dates are linked as a RealmList of
 * FollowUpConfirmationDate. The remaining fields are primitive flags and counts alongside nullable
 * Strings and Dates.
 */
package io.realm;

import com.ixlavio.scolarit.coba.model.FollowUpConfirmationDate;

import java.util.Date;

public interface com_ixlavio_scolarit_coba_model_FollowUpRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$userKey();
    public void realmSet$userKey(String value);
    public String realmGet$grouping();
    public void realmSet$grouping(String value);
    public String realmGet$groupingKey();
    public void realmSet$groupingKey(String value);
    public String realmGet$consequence();
    public void realmSet$consequence(String value);
    public String realmGet$consequenceKey();
    public void realmSet$consequenceKey(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * isConfirmed and isConfirmationNeeded are separate flags. Nothing here derives either one
     * from the other or from confirmationDateList.
     */
    public boolean realmGet$isConfirmed();
    public void realmSet$isConfirmed(boolean value);
    /**
     * hour and min are ints stored next to two nullable Dates, date and dateTime, and the
     * interface does not tie these together.
     */
    public int realmGet$hour();
    public void realmSet$hour(int value);
    public int realmGet$min();
    public void realmSet$min(int value);
    public String realmGet$teacher();
    public void realmSet$teacher(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public boolean realmGet$bold();
    public void realmSet$bold(boolean value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$commentKey();
    public void realmSet$commentKey(String value);
    public int realmGet$pointsCount();
    public void realmSet$pointsCount(int value);
    /**
     * Read state is a boolean plus two nullable Dates, readSynchronizedDate and readLocalDate, so
     * a record can carry a local read time apart from a synchronized one.
     */
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public Date realmGet$readSynchronizedDate();
    public void realmSet$readSynchronizedDate(Date value);
    public Date realmGet$readLocalDate();
    public void realmSet$readLocalDate(Date value);
    public Date realmGet$dateTime();
    public void realmSet$dateTime(Date value);
    public RealmList<FollowUpConfirmationDate> realmGet$confirmationDateList();
    public void realmSet$confirmationDateList(RealmList<FollowUpConfirmationDate> value);
    public boolean realmGet$editable();
    public void realmSet$editable(boolean value);
    public boolean realmGet$isConfirmationNeeded();
    public void realmSet$isConfirmationNeeded(boolean value);
}
