/*
 * Gson fills one session resource straight from the server's JSON, each field from the key named
 * in its SerializedName. The class has no setters and no constructor logic, so the getters return
 * exactly what was parsed, and any key missing from the answer leaves its field null.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One document or link of a session ("Documents", "Liens"). A document's key is what
 * api/classe/document takes as cleDocument; a link carries its URL. The date is "yyyyMMdd".
 */
public class NetworkSessionResource {

    /**
     * Kept as the raw String the server sent; nothing here parses or checks it.
     */
    @SerializedName("CleUnique")
    private String key;
    /**
     * Stays the raw "yyyyMMdd" text, and callers parse it themselves.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Titre")
    private String title;
    @SerializedName("CleUniqueEnseignant")
    private String teacherKey;
    @SerializedName("NomEnseignant")
    private String teacherName;
    @SerializedName("NoSeqWebEnseignant")
    private String teacherId;
    @SerializedName("Description")
    private String description;
    @SerializedName("UrlLien")
    private String link;

    public String getKey() {
        return key;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherKey() {
        return teacherKey;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        // Prints each field under its Java name rather than its JSON key; a null field shows as
        // null.
        return "NetworkSessionResource{" +
                "key='" + key + '\'' +
                ", date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", teacherKey='" + teacherKey + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", description='" + description + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
