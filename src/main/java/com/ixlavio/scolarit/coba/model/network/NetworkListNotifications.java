/*
 * Holds eight on/off flags read by Gson, one per kind of notification, each exposed through an
 * is-getter and none with a setter. Because a boolean field defaults to false, callers cannot tell
 * an absent key from one the server sent as false.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

/**
 * The user's notification choices on the school server, under the same names as the fields
 * api/configuration/notifications takes to change them. A missing key reads as false.
 */
public class NetworkListNotifications extends BaseNetworkModel {

    @SerializedName("NouveauMessage")
    private boolean newMessage;
    /**
     * A separate flag from "NouveauMessage", so messages from the college can be switched on or
     * off on their own.
     */
    @SerializedName("NouveauMessageDuCollege")
    private boolean newCollegeMessage;
    @SerializedName("NouvelleRessource")
    private boolean newRessource;
    @SerializedName("NouveauResultat")
    private boolean newResult;
    /**
     * "CoursAnnules" and "ChangementDeLocal" both concern sessions: one a cancelled session, the
     * other a session moved to another room.
     */
    @SerializedName("CoursAnnules")
    private boolean canceledSession;
    @SerializedName("ChangementDeLocal")
    private boolean placeMoved;
    @SerializedName("Absences")
    private boolean absence;
    @SerializedName("Suivi")
    private boolean followUp;

    public boolean isNewMessage() {
        return newMessage;
    }

    public boolean isNewCollegeMessage() {
        return newCollegeMessage;
    }

    public boolean isNewRessource() {
        return newRessource;
    }

    public boolean isNewResult() {
        return newResult;
    }

    public boolean isCanceledSession() {
        return canceledSession;
    }

    public boolean isPlaceMoved() {
        return placeMoved;
    }

    public boolean isAbsence() {
        return absence;
    }

    public boolean isFollowUp() {
        return followUp;
    }

    /**
     * Prints all eight flags in field order, for the log.
     */
    @Override
    public String toString() {
        return "NetworkListNotifications{" +
                "newMessage=" + newMessage +
                ", newCollegeMessage=" + newCollegeMessage +
                ", newRessource=" + newRessource +
                ", newResult=" + newResult +
                ", canceledSession=" + canceledSession +
                ", placeMoved=" + placeMoved +
                ", absence=" + absence +
                ", followUp=" + followUp +
                '}';
    }
}
