/*
 * Stores one document or link attached to a session as a Realm object; Session uses this single
 * type for both its documentList and its linkList. The network constructor copies the text fields
 * from a NetworkSessionResource and turns its date value into a Date through
 * DateUtils.parseWebserviceDate. localPath is never filled from the network and stays null until
 * setLocalPath is called.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkSessionResource;
import com.ixlavio.scolarit.coba.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class SessionResource extends RealmObject {

    /**
     * Realm primary key; because documents and links share this type, they share one key space and
     * need distinct keys across both lists.
     */
    @PrimaryKey
    private String key;
    /**
     * Parsed once in the network constructor; the raw network date value is not kept.
     */
    private Date date;
    private String title;
    private String teacherKey;
    private String teacherName;
    private String teacherId;
    private String description;
    private String link;
    private String localPath;

    /**
     * No-argument constructor Realm needs to create instances; every field, including date and
     * localPath, starts null.
     */
    public SessionResource() {
    }

    /**
     * networkSessionResource must be non-null, because each of its getters is called directly.
     */
    public SessionResource(NetworkSessionResource networkSessionResource) {
        this.key = networkSessionResource.getKey();
        this.date = DateUtils.parseWebserviceDate(networkSessionResource.getDate());
        this.title = networkSessionResource.getTitle();
        this.teacherKey = networkSessionResource.getTeacherKey();
        this.teacherName = networkSessionResource.getTeacherName();
        this.teacherId = networkSessionResource.getTeacherId();
        this.description = networkSessionResource.getDescription();
        this.link = networkSessionResource.getLink();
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherKey() {
        return teacherKey;
    }

    public void setTeacherKey(String teacherKey) {
        this.teacherKey = teacherKey;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Prints date through Date.toString, so it appears in the JVM default time zone rather than in
     * the web service format.
     */
    @Override
    public String toString() {
        return "SessionResource{" +
                "key='" + key + '\'' +
                ", date=" + date +
                ", title='" + title + '\'' +
                ", teacherKey='" + teacherKey + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", description='" + description + '\'' +
                ", link='" + link + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
