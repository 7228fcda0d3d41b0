package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInboxAttachmentFile;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored attachment of a received message. InboxMessage sets its key from the folder id,
 * message number and attachment number; localPath is set once the file is downloaded.
 */
public class InboxAttachmentFile extends RealmObject {

    @PrimaryKey
    private String key;
    private String localPath;
    private String name;
    private String number;

    public InboxAttachmentFile() {
    }

    public InboxAttachmentFile(NetworkInboxAttachmentFile networkInboxAttachmentFile) {
        this.name = networkInboxAttachmentFile.getName();
        this.number = networkInboxAttachmentFile.getNumber();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "InboxAttachmentFile{" +
                "key='" + key + '\'' +
                ", localPath='" + localPath + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
