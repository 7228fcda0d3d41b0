package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkSemester;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A study period, stored under its key so that fetching it again replaces it. The list is shown
 * newest first, by beginDate.
 */
public class Semester extends RealmObject {

    @PrimaryKey
    private String key;
    private String description;
    private Date beginDate;

    public Semester() {
    }

    /**
     * The begin date arrives as "yyyyMMdd".
     */
    public Semester(NetworkSemester networkSemester) {
        this.key = networkSemester.getKey();
        this.description = networkSemester.getDescription();
        this.beginDate = DateUtils.parseWebserviceDate(networkSemester.getBeginDate());
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "Semester{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", beginDate=" + beginDate +
                '}';
    }
}
