/*
 * Holds one lesson entry as Gson reads it; the numeric step and the skill key together file the
 * lesson.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One lesson of a session ("Lecons"), filed under a step number and a skill key.
 */
public class NetworkSessionLesson {

    @SerializedName("CleUnique")
    private String key;
    /**
     * A missing "Etape" leaves step at 0, since an int field keeps its default.
     */
    @SerializedName("Etape")
    private int step;
    @SerializedName("Competence")
    private String skill;
    @SerializedName("Description")
    private String description;

    public String getKey() {
        return key;
    }

    public int getStep() {
        return step;
    }

    public String getSkill() {
        return skill;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Prints all four fields in declaration order, for the log.
     */
    @Override
    public String toString() {
        return "NetworkSessionLesson{" +
                "key='" + key + '\'' +
                ", step=" + step +
                ", skill='" + skill + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
