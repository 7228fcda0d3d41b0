package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInboxFolder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored mail folder. Messages link to it, and it is looked up by its number (id), which
 * the server's message calls take.
 */
public class InboxFolder extends RealmObject {

    @PrimaryKey
    private String key;
    private int id;
    private String name;

    public InboxFolder() {
    }

    public InboxFolder(NetworkInboxFolder networkInboxFolder) {
        this.key = networkInboxFolder.getKey();
        this.id = networkInboxFolder.getId();
        this.name = networkInboxFolder.getName();
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "InboxFolder{" +
                "key='" + key + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
