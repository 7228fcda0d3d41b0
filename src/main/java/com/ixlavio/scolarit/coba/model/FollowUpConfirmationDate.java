/*
 * Stores one confirmation timestamp of a follow-up as a Realm object. Its network constructor
 * joins the separate date and hour strings with a single space and parses the result with
 * DateUtils.parseWebserviceDateHour.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpConfirmationDate;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FollowUpConfirmationDate extends RealmObject {

    /**
     * Realm primary key, so each confirmation key must be unique among stored confirmation dates.
     */
    @PrimaryKey
    private String key;
    private Date date;



    public FollowUpConfirmationDate(NetworkFollowUpConfirmationDate networkFollowUpConfirmationDate) {
        setKey(networkFollowUpConfirmationDate.getKey());
        // The parser receives the date string, one space, then the hour string; whatever it
        // returns, null included, is stored unchanged.
        setDate(DateUtils.parseWebserviceDateHour(networkFollowUpConfirmationDate.getDate() + " " + networkFollowUpConfirmationDate.getHour()));
    }

    /**
     * Realm needs this no-argument constructor; key and date stay null.
     */
    public FollowUpConfirmationDate() {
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

    @Override
    public String toString() {
        return "FollowUpConfirmationDate{" +
                "key='" + key + '\'' +
                ", date=" + date +
                '}';
    }
}
