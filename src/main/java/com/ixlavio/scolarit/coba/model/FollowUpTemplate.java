/*
 * Converts one follow-up template from the web service into a Realm object that holds a school
 * number, point limits and two flags. It also holds three lists of groupings, comments and
 * consequences. The network constructor copies the scalar values first, then fills each list by
 * wrapping every network entry in its matching Realm type, keeping the network order. The
 * remaining members are plain accessors and a toString that prints all fields.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplate;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateComment;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateConsequence;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplateGrouping;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FollowUpTemplate extends RealmObject {

    /**
     * Realm primary key taken from the network template; templates sharing it refer to the same
     * stored row.
     */
    @PrimaryKey
    private String key;
    private int school;
    private RealmList<FollowUpTemplateGrouping> groupingList;
    private RealmList<FollowUpTemplateComment> commentList;
    private RealmList<FollowUpTemplateConsequence> consequenceList;
    private boolean consequenceDisplayed;
    /**
     * minPoints and maxPoints are copied unchanged from the network template; this class does not
     * compare them.
     */
    private int minPoints;
    private int maxPoints;
    private boolean allowSetPoints;

    /**
     * All three network lists must be non-null, since the for-each loops dereference them directly
     * and a null one throws NullPointerException, whereas FollowUp skips a null confirmation list;
     * an empty network list yields an empty RealmList.
     */
    public FollowUpTemplate(NetworkFollowUpTemplate followUpList) {
        setKey(followUpList.getKey());
        setSchool(followUpList.getSchool());
        setConsequenceDisplayed(followUpList.isConsequenceDisplayed());
        setMinPoints(followUpList.getMinPoints());
        setMaxPoints(followUpList.getMaxPoints());
        setAllowSetPoints(followUpList.isAllowSetPoints());

        // Each list field gets a fresh unmanaged RealmList before filling, so after this
        // constructor none of the three list fields is null.
        setGroupingList(new RealmList<>());
        // Entries are appended in iteration order, so index i of groupingList matches index i of
        // the network grouping list; the comment and consequence loops below follow the same
        // pattern.
        for (NetworkFollowUpTemplateGrouping templateGrouping : followUpList.getGroupingList()) {
            FollowUpTemplateGrouping grouping = new FollowUpTemplateGrouping(templateGrouping);
            getGroupingList().add(grouping);
        }
        setCommentList(new RealmList<>());
        for (NetworkFollowUpTemplateComment templateComment : followUpList.getCommentList()) {
            FollowUpTemplateComment comment = new FollowUpTemplateComment(templateComment);
            getCommentList().add(comment);
        }
        setConsequenceList(new RealmList<>());
        for (NetworkFollowUpTemplateConsequence templateConsequence : followUpList.getConsequenceList()) {
            FollowUpTemplateConsequence consequence = new FollowUpTemplateConsequence(templateConsequence);
            getConsequenceList().add(consequence);
        }
    }

    /**
     * Realm needs this no-argument constructor; the three lists stay null until set.
     */
    public FollowUpTemplate() {
    }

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

    public RealmList<FollowUpTemplateGrouping> getGroupingList() {
        return groupingList;
    }

    /**
     * Replaces the whole list reference; the constructor relies on this to install each empty list
     * before adding to it through the getter.
     */
    public void setGroupingList(RealmList<FollowUpTemplateGrouping> groupingList) {
        this.groupingList = groupingList;
    }

    public RealmList<FollowUpTemplateComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(RealmList<FollowUpTemplateComment> commentList) {
        this.commentList = commentList;
    }

    public RealmList<FollowUpTemplateConsequence> getConsequenceList() {
        return consequenceList;
    }

    public void setConsequenceList(RealmList<FollowUpTemplateConsequence> consequenceList) {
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
        // Prints every field, with each list rendered by the RealmList's own toString.
        return "FollowUpTemplate{" +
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
