package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Results of one student in one class for a step and a skill (api/inscription/evaluations): the
 * points gathered so far out of the maximum, and the works grouped by category. The key names this
 * result set, so the server gives a different one for each step and skill.
 */
public class NetworkEvaluation extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    @SerializedName("NombrePointsAccumules")
    private double points;
    @SerializedName("NombreMaximumDePoints")
    private double maxPoints;
    @SerializedName("Categories")
    private List<NetworkEvaluationCategory> categoryList;

    public String getKey() {
        return key;
    }

    public double getPoints() {
        return points;
    }

    public double getMaxPoints() {
        return maxPoints;
    }

    public List<NetworkEvaluationCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public String toString() {
        return "NetworkEvaluation{" +
                "key='" + key + '\'' +
                ", points=" + points +
                ", maxPoints=" + maxPoints +
                ", categoryList=" + categoryList +
                '}';
    }
}
