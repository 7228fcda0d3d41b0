/*
 * Holds one session as a Realm-persisted record, built either empty or from a NetworkSession plus
 * a period string supplied by the caller. The network constructor copies the scalar fields and
 * picks a color through ColorManager, keyed on the session key. It then turns each nested network
 * list into a RealmList of the matching local model (Teacher, Place, SessionResource,
 * SessionSkill, SessionLesson, Step) by calling that model's network constructor once per entry.
 * Fields the network data does not provide, userKey and darkColor, stay unset until their setters
 * are called. The rest of the class is accessor pairs and a toString that dumps every field.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkPlace;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.model.network.NetworkSessionLesson;
import com.ixlavio.scolarit.coba.model.network.NetworkSessionResource;
import com.ixlavio.scolarit.coba.model.network.NetworkSessionSkill;
import com.ixlavio.scolarit.coba.model.network.NetworkStep;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacher;
import com.ixlavio.scolarit.coba.utils.ColorManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extends RealmObject, so Realm persists these private fields, and each RealmList of Realm models
 * is stored as a set of links to rows of that model.
 */
public class Session extends RealmObject {

    /**
     * Filled by the network constructor from ColorManager.findColor(sessionKey); the no-argument
     * constructor leaves it at 0 until setColor is called.
     */
    private int color;
    /**
     * Neither constructor fills this field, so it stays null until setDarkColor runs.
     */
    private String darkColor;
    private int newEvaluationCount;
    private int documentCount;
    private int linkCount;
    private String type;

    /**
     * Not copied from NetworkSession; callers must set it with setUserKey after building the
     * object, otherwise it stays null.
     */
    private String userKey;
    /**
     * Realm primary key, so each stored Session needs a distinct key value; key and sessionKey are
     * separate values, both copied from the network object.
     */
    @PrimaryKey
    private String key;
    /**
     * Copied from NetworkSession and used as the lookup value when the network constructor picks
     * the color.
     */
    private String sessionKey;
    private String code;
    private String group;
    private String title;
    private String weight;
    private int hours;
    private double units;
    private String period;
    /**
     * Each of these lists stays null, not empty, when the matching NetworkSession list is null, so
     * code reading them through the getters must handle null.
     */
    private RealmList<Teacher> teacherList;
    private RealmList<Place> placeList;
    private RealmList<SessionResource> documentList;
    private RealmList<SessionResource> linkList;
    private RealmList<SessionSkill> skillList;
    private RealmList<SessionLesson> lessonList;

    // Stepper
    private int currentStep;
    /**
     * Built from NetworkSession.getStepList() in network order; currentStep is copied as a
     * separate number and nothing here checks it against this list's size.
     */
    private RealmList<Step> stepList;

    private double coteR;
    private double totalPoints;
    private double maximumPoints;
    /**
     * Starts as true in both constructors; the network constructor then replaces it with the value
     * from NetworkSession.isShowStudentList().
     */
    private boolean showStudentList;

    /**
     * No-argument constructor that Realm uses to create instances; it only sets the
     * showStudentList default and leaves every list null.
     */
    public Session() {
        showStudentList = true;
    }

    /**
     * Converts a NetworkSession and the caller's period into a Session; networkSession must be
     * non-null, because its getters are called without any check.
     */
    public Session(NetworkSession networkSession, String period) {
        showStudentList = true;

        this.newEvaluationCount = networkSession.getNewEvaluationsCount();
        this.documentCount = networkSession.getDocumentCount();
        this.linkCount = networkSession.getLinkCount();
        this.key = networkSession.getKey();
        this.sessionKey = networkSession.getSessionKey();
        this.code = networkSession.getCode();
        this.group = networkSession.getGroup();
        this.title = networkSession.getTitle();
        this.weight = networkSession.getWeight();
        this.hours = networkSession.getHours();
        this.units = networkSession.getUnits();
        this.type = networkSession.getType();
        this.currentStep = networkSession.getCurrentStep();
        this.coteR = networkSession.getCoteR();
        this.totalPoints = networkSession.getTotalPoints();
        this.maximumPoints = networkSession.getMaximumPoints();
        // Replaces the true default assigned at the start of this constructor with the network
        // value.
        this.showStudentList = networkSession.isShowStudentList();
        // The period comes from the caller, not from NetworkSession, so the same network data can
        // be stored under different periods.
        this.period = period;
        // Must stay after the sessionKey assignment above; moved earlier, findColor would receive
        // null because the field is not yet set.
        this.color = ColorManager.getInstance().findColor(sessionKey);

        // Each nested list is rebuilt as new local objects, one per network entry; a null network
        // list leaves the field null instead of creating an empty RealmList.
        if (networkSession.getTeacherList() != null) {
            this.teacherList = new RealmList<>();
            for (NetworkTeacher networkTeacher : networkSession.getTeacherList()) {
                Teacher teacher = new Teacher(networkTeacher);
                this.teacherList.add(teacher);
            }
        }

        if (networkSession.getPlaceList() != null) {
            this.placeList = new RealmList<>();
            for (NetworkPlace networkPlace : networkSession.getPlaceList()) {
                Place place = new Place(networkPlace);
                this.placeList.add(place);
            }
        }

        // Documents and links both become SessionResource objects but go into separate lists;
        // documentCount and linkCount were copied from the network counts and are not recomputed
        // from these list sizes.
        if (networkSession.getDocumentList() != null) {

            this.documentList = new RealmList<>();
            for (NetworkSessionResource networkSessionResource : networkSession.getDocumentList()) {
                SessionResource sessionResource = new SessionResource(networkSessionResource);
                this.documentList.add(sessionResource);
            }
        }

        if (networkSession.getLinkList() != null) {
            this.linkList = new RealmList<>();
            for (NetworkSessionResource networkSessionResource : networkSession.getLinkList()) {
                SessionResource sessionResource = new SessionResource(networkSessionResource);
                this.linkList.add(sessionResource);
            }
        }

        // Skills are converted the same way; an empty network list gives an empty RealmList, which
        // differs from the null produced by a missing list.
        if (networkSession.getSkillList() != null) {
            this.skillList = new RealmList<>();
            for (NetworkSessionSkill networkSessionSkill : networkSession.getSkillList()) {
                SessionSkill sessionSkill = new SessionSkill(networkSessionSkill);
                this.skillList.add(sessionSkill);
            }
        }

        if (networkSession.getLessonList() != null) {
            this.lessonList = new RealmList<>();
            for (NetworkSessionLesson networkSessionLesson : networkSession.getLessonList()) {
                SessionLesson sessionLesson = new SessionLesson(networkSessionLesson);
                this.lessonList.add(sessionLesson);
            }
        }

        // RealmList.add appends, so the steps keep the order the network list gives them.
        if (networkSession.getStepList() != null) {
            this.stepList = new RealmList<>();
            for (NetworkStep networkStep : networkSession.getStepList()) {
                Step step = new Step(networkStep);
                this.stepList.add(step);
            }
        }

    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Returns null when the network session had no teacher list; the other list getters behave the
     * same way for their own lists.
     */
    public RealmList<Teacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(RealmList<Teacher> teacherList) {
        this.teacherList = teacherList;
    }

    public RealmList<Place> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(RealmList<Place> placeList) {
        this.placeList = placeList;
    }

    public double getUnits() {
        return units;
    }

    public void setUnits(double units) {
        this.units = units;
    }

    public int getNewEvaluationCount() {
        return newEvaluationCount;
    }

    public void setNewEvaluationCount(int newEvaluationCount) {
        this.newEvaluationCount = newEvaluationCount;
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

    public String getDarkColor() {
        return darkColor;
    }

    public void setDarkColor(String darkColor) {
        this.darkColor = darkColor;
    }

    public RealmList<SessionResource> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(RealmList<SessionResource> documentList) {
        this.documentList = documentList;
    }

    public RealmList<SessionResource> getLinkList() {
        return linkList;
    }

    public void setLinkList(RealmList<SessionResource> linkList) {
        this.linkList = linkList;
    }

    public RealmList<SessionSkill> getSkillList() {
        return skillList;
    }

    public void setSkillList(RealmList<SessionSkill> skillList) {
        this.skillList = skillList;
    }

    public RealmList<SessionLesson> getLessonList() {
        return lessonList;
    }

    public void setLessonList(RealmList<SessionLesson> lessonList) {
        this.lessonList = lessonList;
    }

    /**
     * Returns the step index exactly as the network sent it or as last set; the value is not kept
     * in sync with stepList.
     */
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

    public RealmList<Step> getStepList() {
        return stepList;
    }

    public void setStepList(RealmList<Step> stepList) {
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

    /**
     * Dumps every field, including each nested list through the list's own toString, so the output
     * grows with the list sizes.
     */
    @Override
    public String toString() {
        return "Session{" +
                "key='" + key + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", userKey='" + userKey + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", group='" + group + '\'' +
                ", title='" + title + '\'' +
                ", weight='" + weight + '\'' +
                ", hours=" + hours +
                ", units=" + units +
                ", period='" + period + '\'' +
                ", color=" + color +
                ", darkColor='" + darkColor + '\'' +
                ", documentCount=" + documentCount +
                ", linkCount=" + linkCount +
                ", newEvaluationCount=" + newEvaluationCount +
                ", currentStep=" + currentStep +
                ", coteR=" + coteR +
                ", totalPoints=" + totalPoints +
                ", maximumPoints=" + maximumPoints +
                ", showStudentList=" + showStudentList +
                ", teacherList=" + teacherList +
                ", placeList=" + placeList +
                ", documentList=" + documentList +
                ", linkList=" + linkList +
                ", skillList=" + skillList +
                ", lessonList=" + lessonList +
                ", stepList=" + stepList +
                '}';
    }
}
