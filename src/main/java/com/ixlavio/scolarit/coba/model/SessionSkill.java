package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkSessionSkill;

import io.realm.RealmObject;

/**
 * A skill of a session. It has no primary key, so two sessions naming the same skill key keep
 * their own rows and titles.
 */
public class SessionSkill extends RealmObject {

    private String key;
    private String title;

    public SessionSkill() {
    }

    public SessionSkill(NetworkSessionSkill networkSessionSkill) {
        this.key = networkSessionSkill.getKey();
        this.title = networkSessionSkill.getTitle();
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "SessionSkill{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
