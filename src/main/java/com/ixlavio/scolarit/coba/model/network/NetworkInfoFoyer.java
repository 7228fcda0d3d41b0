package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One primary-school home group (foyer) a teacher takes attendance for, from the "Foyers" list
 * of api/informations. When withReason is set, each absence needs one of the group's reasons.
 */
public class NetworkInfoFoyer {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("Description")
    private String description;
    @SerializedName("AvecMotif")
    private boolean withReason;
    @SerializedName("Motifs")
    private List<Reason> reasonList;

    /**
     * One absence reason. The type tells what it explains, as Constants numbers absence types:
     * 1 an absence, 2 a late arrival.
     */
    public static class Reason {

        @SerializedName("CleUnique")
        private String key;
        @SerializedName("Description")
        private String description;
        @SerializedName("TypeMotif")
        private int reasonType;

        public String getKey() {
            return key;
        }

        public String getDescription() {
            return description;
        }

        public int getReasonType() {
            return reasonType;
        }

        @Override
        public String toString() {
            return "Reason{" +
                    "key='" + key + '\'' +
                    ", description='" + description + '\'' +
                    ", reasonType=" + reasonType +
                    '}';
        }
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public boolean isWithReason() {
        return withReason;
    }

    public List<Reason> getReasonList() {
        return reasonList;
    }

    @Override
    public String toString() {
        return "NetworkInfoFoyer{" +
                "key='" + key + '\'' +
                ", description='" + description + '\'' +
                ", withReason=" + withReason +
                ", reasonList=" + reasonList +
                '}';
    }
}
