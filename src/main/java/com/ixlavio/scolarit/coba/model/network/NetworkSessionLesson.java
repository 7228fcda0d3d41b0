package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * One lesson of a session ("Lecons"), filed under a step number and a skill key.
 */
public class NetworkSessionLesson {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Etape")
    private int step;
    @SerializedName("Competence")
    private String skill;
    @SerializedName("Description")
    private String description;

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
