package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of works in an evaluation (exams, assignments, ...), with its works in the
 * server's order.
 */
public class NetworkEvaluationCategory {

    @SerializedName("Description")
    private String description;
    @SerializedName("Travaux")
    private List<NetworkEvaluationWork> workList;

    public String getDescription() {
        return description;
    }

    public List<NetworkEvaluationWork> getWorkList() {
        return workList;
    }

    @Override
    public String toString() {
        return "NetworkEvaluationCategory{" +
                "description='" + description + '\'' +
                ", workList=" + workList +
                '}';
    }
}
