/*
 * Stores one lesson entry of a session as a Realm object, copied field by field from a
 * NetworkSessionLesson; Session builds these for its lessonList.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkSessionLesson;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SessionLesson extends RealmObject {

    /**
     * Realm primary key, so each stored lesson needs a distinct key.
     */
    @PrimaryKey
    private String key;
    /**
     * Step number as sent by the network data; nothing here checks it against the owning Session's
     * stepList.
     */
    private int step;
    private String skill;
    private String description;

    /**
     * No-argument constructor Realm needs to create instances; all fields keep their defaults.
     */
    public SessionLesson() {
    }

    public SessionLesson(NetworkSessionLesson networkSessionLesson) {
        this.key = networkSessionLesson.getKey();
        this.step = networkSessionLesson.getStep();
        this.skill = networkSessionLesson.getSkill();
        this.description = networkSessionLesson.getDescription();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Prints step inside quotes like the string fields, for example step='2'.
     */
    @Override
    public String toString() {
        return "SessionLesson{" +
                "key='" + key + '\'' +
                ", step='" + step + '\'' +
                ", skill='" + skill + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
