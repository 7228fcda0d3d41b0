/*
 * Holds a template's settings as Gson reads them from JSON. These are three lists of grouping,
 * comment and consequence entries, a points range and two flags. Nothing here checks that
 * minPoints is at most maxPoints or that any points value falls inside that range, so callers must
 * check this themselves. Each list getter returns the stored list itself, and it is null when its
 * key is absent.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkFollowUpTemplate extends BaseNetworkModel {
    @SerializedName("CleUnique")
    private String key;
    /**
     * An int here, while NetworkInfoStudent reads the same "Ecole" key into a String, so comparing
     * the two needs a conversion.
     */
    @SerializedName("Ecole")
    private int school;
    @SerializedName("Regroupements")
    private List<NetworkFollowUpTemplateGrouping> groupingList;
    @SerializedName("Commentaires")
    private List<NetworkFollowUpTemplateComment> commentList;
    @SerializedName("Consequences")
    private List<NetworkFollowUpTemplateConsequence> consequenceList;
    @SerializedName("SuiviAfficheConsequence")
    private boolean consequenceDisplayed;
    /**
     * Both bounds default to 0 when their keys are missing. A template without them has the range
     * 0..0, and that is not flagged.
     */
    @SerializedName("NombrePointsMin")
    private int minPoints;
    @SerializedName("NombrePointsMax")
    private int maxPoints;
    /**
     * A separate flag from the range: the range fields are filled the same way whether or not this
     * is true.
     */
    @SerializedName("PermettreSaisieNombrePoints")
    private boolean allowSetPoints;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSchool() {
        return school;
    }

    public void setSchool(int school) {
        this.school = school;
    }

    public List<NetworkFollowUpTemplateGrouping> getGroupingList() {
        return groupingList;
    }

    public void setGroupingList(List<NetworkFollowUpTemplateGrouping> groupingList) {
        this.groupingList = groupingList;
    }

    public List<NetworkFollowUpTemplateComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<NetworkFollowUpTemplateComment> commentList) {
        this.commentList = commentList;
    }

    public List<NetworkFollowUpTemplateConsequence> getConsequenceList() {
        return consequenceList;
    }

    public void setConsequenceList(List<NetworkFollowUpTemplateConsequence> consequenceList) {
        this.consequenceList = consequenceList;
    }

    public boolean isConsequenceDisplayed() {
        return consequenceDisplayed;
    }

    public void setConsequenceDisplayed(boolean consequenceDisplayed) {
        this.consequenceDisplayed = consequenceDisplayed;
    }

    public int getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(int minPoints) {
        this.minPoints = minPoints;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    public boolean isAllowSetPoints() {
        return allowSetPoints;
    }

    public void setAllowSetPoints(boolean allowSetPoints) {
        this.allowSetPoints = allowSetPoints;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's toString, so output length grows with list
        // sizes.
        return "NetworkFollowUpTemplate{" +
                "key='" + key + '\'' +
                ", school=" + school +
                ", groupingList=" + groupingList +
                ", commentList=" + commentList +
                ", consequenceList=" + consequenceList +
                ", consequenceDisplayed=" + consequenceDisplayed +
                ", minPoints=" + minPoints +
                ", maxPoints=" + maxPoints +
                ", allowSetPoints=" + allowSetPoints +
                '}';
    }
}
