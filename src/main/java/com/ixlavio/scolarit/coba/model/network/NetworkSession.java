/*
 * Holds one class record read by Gson. It has scalar details, points and counts, plus seven nested
 * lists of teachers, places, documents, links, skills, lessons and steps. The counts documentCount
 * and linkCount are read apart from documentList and linkList, and nothing here makes a count
 * equal its list size. Points and units are doubles, and hours and counts are ints.
 * showStudentList is the only field with a non-default starting value.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkSession extends BaseNetworkModel {
    /**
     * Two distinct identifiers come from the JSON: key from "CleUnique" and sessionKey from
     * "CleClasse". Mixing them up would look up the wrong record.
     */
    @SerializedName("CleUnique")
    private String key;
    @SerializedName("CleClasse")
    private String sessionKey;
    @SerializedName("Cours")
    private String code;
    @SerializedName("TypeClasse")
    private String type;
    @SerializedName("Groupe")
    private String group;
    @SerializedName("Titre")
    private String title;
    /**
     * Kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("Ponderations")
    private String weight;
    /**
     * Hours are whole numbers while units allow fractions, for example 1.33.
     */
    @SerializedName("NbHeures")
    private int hours;
    @SerializedName("NbUnites")
    private double units;
    @SerializedName("NbNouvellesEvaluations")
    private int newEvaluationsCount;
    /**
     * Kept as doubles with no ratio computed here. A caller dividing 42.5 by 50 gets 0.85, but
     * when maximumPoints is 0 (also the value for a missing key) the division gives Infinity or
     * NaN instead of an error.
     */
    @SerializedName("NombrePointsAccumules")
    private double totalPoints;
    @SerializedName("NombreMaximumDePoints")
    private double maximumPoints;
    /**
     * Read separately from documentList, so a record can report a count that differs from the
     * number of documents actually sent.
     */
    @SerializedName("NbDocuments")
    private int documentCount;
    @SerializedName("NbLiens")
    private int linkCount;
    /**
     * An int with no check against stepList, so it can name a step that is not in the list.
     */
    @SerializedName("EtapeCourante")
    private int currentStep;
    @SerializedName("Enseignants")
    private List<NetworkTeacher> teacherList;
    @SerializedName("Locaux")
    private List<NetworkPlace> placeList;
    /**
     * Documents and links share the element type NetworkSessionResource, and only the JSON key
     * decides which list an entry lands in.
     */
    @SerializedName("Documents")
    private List<NetworkSessionResource> documentList;
    @SerializedName("Liens")
    private List<NetworkSessionResource> linkList;
    @SerializedName("Competences")
    private List<NetworkSessionSkill> skillList;
    @SerializedName("Lecons")
    private List<NetworkSessionLesson> lessonList;
    @SerializedName("Etapes")
    private List<NetworkStep> stepList;
    /**
     * 0.0 when the key is missing, which cannot be told apart from a real 0.0 value.
     */
    @SerializedName("CoteR")
    private double coteR;
    /**
     * Gson builds the object through its no-argument constructor, so this initializer runs and a
     * missing key leaves true. Only an explicit false in the JSON turns it off.
     */
    @SerializedName("ListeClasse")
    private boolean showStudentList = true;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public List<NetworkTeacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<NetworkTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    public List<NetworkPlace> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<NetworkPlace> placeList) {
        this.placeList = placeList;
    }

    public double getUnits() {
        return units;
    }

    public void setUnits(double units) {
        this.units = units;
    }

    public int getNewEvaluationsCount() {
        return newEvaluationsCount;
    }

    public void setNewEvaluationsCount(int newEvaluationsCount) {
        this.newEvaluationsCount = newEvaluationsCount;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount(int documentCount) {
        this.documentCount = documentCount;
    }

    public int getLinkCount() {
        return linkCount;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<NetworkSessionResource> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<NetworkSessionResource> documentList) {
        this.documentList = documentList;
    }

    public List<NetworkSessionResource> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<NetworkSessionResource> linkList) {
        this.linkList = linkList;
    }

    public List<NetworkSessionSkill> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<NetworkSessionSkill> skillList) {
        this.skillList = skillList;
    }

    public List<NetworkSessionLesson> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<NetworkSessionLesson> lessonList) {
        this.lessonList = lessonList;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public List<NetworkStep> getStepList() {
        return stepList;
    }

    public void setStepList(List<NetworkStep> stepList) {
        this.stepList = stepList;
    }

    public double getCoteR() {
        return coteR;
    }

    public void setCoteR(double coteR) {
        this.coteR = coteR;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public double getMaximumPoints() {
        return maximumPoints;
    }

    public void setMaximumPoints(double maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public boolean isShowStudentList() {
        return showStudentList;
    }

    public void setShowStudentList(boolean showStudentList) {
        this.showStudentList = showStudentList;
    }

    @Override
    public String toString() {
        // Prints every nested list through each element's toString, so a large record yields a
        // very long string.
        return "NetworkSession{" +
                "key='" + key + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", group='" + group + '\'' +
                ", title='" + title + '\'' +
                ", weight='" + weight + '\'' +
                ", hours=" + hours +
                ", units=" + units +
                ", newEvaluationsCount=" + newEvaluationsCount +
                ", totalPoints=" + totalPoints +
                ", maximumPoints=" + maximumPoints +
                ", documentCount=" + documentCount +
                ", linkCount=" + linkCount +
                ", currentStep=" + currentStep +
                ", teacherList=" + teacherList +
                ", placeList=" + placeList +
                ", documentList=" + documentList +
                ", linkList=" + linkList +
                ", skillList=" + skillList +
                ", lessonList=" + lessonList +
                ", stepList=" + stepList +
                ", coteR=" + coteR +
                ", showStudentList=" + showStudentList +
                '}';
    }
}
