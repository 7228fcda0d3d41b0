/*
 * Stores one tab entry, a title and a file, as a Realm object that can be built from a
 * NetworkInfoTabs.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabs;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class InfoTab extends RealmObject {

    @Getter @Setter private String title;
    /**
     * The file value, not the title, is the primary key, so two tabs sharing a file map to the
     * same stored record.
     */
    @PrimaryKey
    @Getter @Setter private String file;

    public InfoTab() {
    }

    public InfoTab(NetworkInfoTabs networkInfoTabs){
        title = networkInfoTabs.getTitle();
        file = networkInfoTabs.getFile();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "InfoTab{title='" + title + "', file='" + file + "'}";
    }
}
