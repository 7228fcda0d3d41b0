/*
 * Mirrors one user payload parsed by Gson into names, six id-card strings, display and permission
 * flags, version fields, a double from Solde, and nested lists of NetworkStep, NetworkMenuLink,
 * NetworkSticker, NetworkBlockedFeature and the info types. Gson sets each field by reflection
 * from the key in its SerializedName annotation. Renaming a field is therefore harmless, but
 * editing an annotation changes which JSON key is read. A key missing from the reply leaves
 * objects and lists null, ints 0, the double 0.0 and booleans false, so a missing key cannot be
 * told apart from an explicit zero or false.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkUser extends BaseNetworkModel {

    /**
     * Read from CleUnique, the same key that NetworkStudent and NetworkTeacherAbsence store as
     * key.
     */
    @SerializedName("CleUnique")
    private String id;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Prenom")
    private String firstname;
    @SerializedName("Courriel")
    private String email;
    /**
     * This field and the barcode field below are stored as plain strings; nothing here checks
     * their format.
     */
    @SerializedName("Photographie")
    private String pictureUrl;
    @SerializedName("CodeBarre")
    private String barcodeUrl;
    /**
     * Six parallel fields are filled from LibelleCarteId1 through LibelleCarteId6, matched one to
     * one by suffix, so LibelleCarteId3 lands in idCardValue3; a missing key leaves only that slot
     * null.
     */
    @SerializedName("LibelleCarteId1")
    private String idCardValue1;
    @SerializedName("LibelleCarteId2")
    private String idCardValue2;
    @SerializedName("LibelleCarteId3")
    private String idCardValue3;
    @SerializedName("LibelleCarteId4")
    private String idCardValue4;
    @SerializedName("LibelleCarteId5")
    private String idCardValue5;
    @SerializedName("LibelleCarteId6")
    private String idCardValue6;
    /**
     * Kept as a raw string; nothing here parses it into separate parts.
     */
    @SerializedName("PeriodeEtudesHoraire")
    private String periodStudySchedule;
    /**
     * Both evaluation flags read false when their keys are missing, so a reply lacking them yields
     * false from both getters.
     */
    @SerializedName("EvaluationsAfficherRang5e")
    private boolean showRang5;
    @SerializedName("EvaluationsAfficherMoyenne")
    private boolean showAverage;
    /**
     * Kept as text exactly as received, while the minimum version two fields below is an int;
     * nothing here compares the two.
     */
    @SerializedName("VersionServicesWEB")
    private String webserviceVersion;
    /**
     * Declared int, so Gson rejects a non-integer value under VersionMinApp, such as 2.5 or
     * letters, and a missing key yields 0.
     */
    @SerializedName("VersionMinApp")
    private int minimalSupportedVersion;
    /**
     * A single String rather than a list; nothing here splits it into separate languages.
     */
    @SerializedName("LanguesPossibles")
    private String supportedLangs;
    /**
     * Parsed as a double from a JSON number; a missing Solde yields 0.0, the same value as an
     * explicit zero.
     */
    @SerializedName("Solde")
    private double solde;
    /**
     * Three feature collections come from separate keys: blocked entries become
     * NetworkBlockedFeature objects, while ServicesAffiches and ServicesAffichesEleves stay plain
     * strings. ServicesAffichesEleves is also the one key that NetworkStudentServices reads.
     */
    @SerializedName("ServicesBloques")
    private List<NetworkBlockedFeature> blockedFeatureList;
    @SerializedName("ServicesAffiches")
    private List<String> enableFeatureList;
    @SerializedName("ServicesAffichesEleves")
    private List<String> enableStudentFeatureList;
    /**
     * TypeIndividu is free text rather than an enum, so any value in the payload is accepted
     * unchanged.
     */
    @SerializedName("TypeIndividu")
    private String type;
    @SerializedName("Foyer")
    private String foyer;
    @SerializedName("LienHTTPAide")
    private String helpFileUrl;
    @SerializedName("SignatureCourriel")
    private String inboxSign;
    /**
     * Read as a String here, while NetworkStudent reads Ecole as an int; a bare JSON number is
     * also accepted, since Gson converts it to its text.
     */
    @SerializedName("Ecole")
    private String school;
    @SerializedName("Logiciel")
    private String software;
    @SerializedName("Casier")
    private String locker;
    @SerializedName("InfoDepotPhoto")
    private String infoTakePhoto;
    /**
     * The three Agenda flags each default to false when missing and are read and written
     * independently; nothing here enforces any combination of them.
     */
    @SerializedName("AgendaGererNote")
    private boolean canUpdateNote;
    @SerializedName("AgendaGererTache")
    private boolean canUpdateTask;
    @SerializedName("AgendaGererRendezVous")
    private boolean canUpdateMeeting;
    @SerializedName("BulletinPresent")
    private boolean showStudentDocument;
    /**
     * An int current step sits beside the Etapes list below; no method here checks that this
     * number matches an entry in stepList.
     */
    @SerializedName("EtapeCourante")
    private int step;
    @SerializedName("Etapes")
    private List<NetworkStep> stepList;
    @SerializedName("SaisieAbsencesPrimaire")
    private boolean absencePrimaire;
    /**
     * Read through two getters, isCanReportAbsence and isReportAbsence, that both return this
     * field; setReportAbsence is its only setter method, so any value it writes is seen through
     * both getters.
     */
    @SerializedName("SaisieAbsencesEnsAgenda")
    private boolean reportAbsence;
    /**
     * Defaults to false when ServicesAffichesParEleve is missing; nothing in this class chooses
     * between the two displayed-service lists based on it.
     */
    @SerializedName("ServicesAffichesParEleve")
    private boolean servicesDisplayByStudent;
    @SerializedName("Liens")
    private List<NetworkMenuLink> menuLinkList;
    /**
     * Both lists are parsed element by element from JSON arrays under Liens and Collants into
     * NetworkMenuLink and NetworkSticker objects.
     */
    @SerializedName("Collants")
    private List<NetworkSticker> stickerList;

    /**
     * The four lists under Responsables, Repondants, Eleve and Foyers each map a JSON array to
     * their own element type; a missing key leaves that list null rather than empty, so code
     * iterating them has to handle null.
     */
    @SerializedName("Responsables")
    private List<NetworkInfoParent> parentList;
    @SerializedName("Repondants")
    private List<NetworkInfoRepondant> repondantList;
    /**
     * Gson needs a JSON array under Eleve here, whereas NetworkStudent reads the same key as a
     * single String.
     */
    @SerializedName("Eleve")
    private List<NetworkInfoStudent> studentList;
    @SerializedName("Foyers")
    private List<NetworkInfoFoyer> foyerList;
    /**
     * The explicit false matches Java's default. Gson builds this class through its implicit
     * no-argument constructor, so the initializer runs, and in any case a missing key leaves
     * false.
     */
    @SerializedName("SuiviNePasAfficherLesPoints")
    private boolean followUpHidePoints = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getBarcodeUrl() {
        return barcodeUrl;
    }

    public void setBarcodeUrl(String barcodeUrl) {
        this.barcodeUrl = barcodeUrl;
    }

    public String getPeriodStudySchedule() {
        return periodStudySchedule;
    }

    public void setPeriodStudySchedule(String periodStudySchedule) {
        this.periodStudySchedule = periodStudySchedule;
    }

    public boolean isShowRang5() {
        return showRang5;
    }

    public void setShowRang5(boolean showRang5) {
        this.showRang5 = showRang5;
    }

    public boolean isShowAverage() {
        return showAverage;
    }

    public void setShowAverage(boolean showAverage) {
        this.showAverage = showAverage;
    }

    public String getWebserviceVersion() {
        return webserviceVersion;
    }

    public void setWebserviceVersion(String webserviceVersion) {
        this.webserviceVersion = webserviceVersion;
    }

    public int getMinimalSupportedVersion() {
        return minimalSupportedVersion;
    }

    public void setMinimalSupportedVersion(int minimalSupportedVersion) {
        this.minimalSupportedVersion = minimalSupportedVersion;
    }

    public String getSupportedLangs() {
        return supportedLangs;
    }

    public void setSupportedLangs(String supportedLangs) {
        this.supportedLangs = supportedLangs;
    }

    public double getSolde() {
        return solde;
    }

    public void setSolde(double solde) {
        this.solde = solde;
    }

    public List<NetworkBlockedFeature> getBlockedFeatureList() {
        return blockedFeatureList;
    }

    public void setBlockedFeatureList(List<NetworkBlockedFeature> blockedFeatureList) {
        this.blockedFeatureList = blockedFeatureList;
    }

    public List<String> getEnableFeatureList() {
        return enableFeatureList;
    }

    public void setEnableFeatureList(List<String> enableFeatureList) {
        this.enableFeatureList = enableFeatureList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSoftware() {
        return software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in
     * toString.
     */
    public List<NetworkInfoParent> getParentList() {
        return parentList;
    }

    public void setParentList(List<NetworkInfoParent> parentList) {
        this.parentList = parentList;
    }

    public List<NetworkInfoStudent> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<NetworkInfoStudent> studentList) {
        this.studentList = studentList;
    }

    public String getFoyer() {
        return foyer;
    }

    public void setFoyer(String foyer) {
        this.foyer = foyer;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isAbsencePrimaire() {
        return absencePrimaire;
    }

    public void setAbsencePrimaire(boolean absencePrimaire) {
        this.absencePrimaire = absencePrimaire;
    }

    /**
     * Returns the same reportAbsence field as isReportAbsence further down.
     */
    public boolean isCanReportAbsence() {
        return reportAbsence;
    }

    public void setReportAbsence(boolean reportAbsence) {
        this.reportAbsence = reportAbsence;
    }

    public List<NetworkInfoFoyer> getFoyerList() {
        return foyerList;
    }

    public void setFoyerList(List<NetworkInfoFoyer> foyerList) {
        this.foyerList = foyerList;
    }

    public List<String> getEnableStudentFeatureList() {
        return enableStudentFeatureList;
    }

    public void setEnableStudentFeatureList(List<String> enableStudentFeatureList) {
        this.enableStudentFeatureList = enableStudentFeatureList;
    }

    /**
     * Returns the Etapes list as parsed, with elements in the same order as the JSON array.
     */
    public List<NetworkStep> getStepList() {
        return stepList;
    }

    public void setStepList(List<NetworkStep> stepList) {
        this.stepList = stepList;
    }

    public String getHelpFileUrl() {
        return helpFileUrl;
    }

    public void setHelpFileUrl(String helpFileUrl) {
        this.helpFileUrl = helpFileUrl;
    }

    public String getInboxSign() {
        return inboxSign;
    }

    public void setInboxSign(String inboxSign) {
        this.inboxSign = inboxSign;
    }

    public boolean isCanUpdateNote() {
        return canUpdateNote;
    }

    public void setCanUpdateNote(boolean canUpdateNote) {
        this.canUpdateNote = canUpdateNote;
    }

    public boolean isCanUpdateTask() {
        return canUpdateTask;
    }

    public void setCanUpdateTask(boolean canUpdateTask) {
        this.canUpdateTask = canUpdateTask;
    }

    public boolean isCanUpdateMeeting() {
        return canUpdateMeeting;
    }

    public void setCanUpdateMeeting(boolean canUpdateMeeting) {
        this.canUpdateMeeting = canUpdateMeeting;
    }

    public String getLocker() {
        return locker;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }

    public boolean isShowStudentDocument() {
        return showStudentDocument;
    }

    public void setShowStudentDocument(boolean showStudentDocument) {
        this.showStudentDocument = showStudentDocument;
    }

    public String getIdCardValue1() {
        return idCardValue1;
    }

    public void setIdCardValue1(String idCardValue1) {
        this.idCardValue1 = idCardValue1;
    }

    public String getIdCardValue2() {
        return idCardValue2;
    }

    public void setIdCardValue2(String idCardValue2) {
        this.idCardValue2 = idCardValue2;
    }

    public String getIdCardValue3() {
        return idCardValue3;
    }

    public void setIdCardValue3(String idCardValue3) {
        this.idCardValue3 = idCardValue3;
    }

    public String getIdCardValue4() {
        return idCardValue4;
    }

    public void setIdCardValue4(String idCardValue4) {
        this.idCardValue4 = idCardValue4;
    }

    public String getIdCardValue5() {
        return idCardValue5;
    }

    public void setIdCardValue5(String idCardValue5) {
        this.idCardValue5 = idCardValue5;
    }

    public String getIdCardValue6() {
        return idCardValue6;
    }

    public void setIdCardValue6(String idCardValue6) {
        this.idCardValue6 = idCardValue6;
    }

    public List<NetworkMenuLink> getMenuLinkList() {
        return menuLinkList;
    }

    public void setMenuLinkList(List<NetworkMenuLink> menuLinkList) {
        this.menuLinkList = menuLinkList;
    }

    public List<NetworkSticker> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<NetworkSticker> stickerList) {
        this.stickerList = stickerList;
    }

    public String getInfoTakePhoto() {
        return infoTakePhoto;
    }

    public void setInfoTakePhoto(String infoTakePhoto) {
        this.infoTakePhoto = infoTakePhoto;
    }

    public boolean isServicesDisplayByStudent() {
        return servicesDisplayByStudent;
    }

    public void setServicesDisplayByStudent(boolean servicesDisplayByStudent) {
        this.servicesDisplayByStudent = servicesDisplayByStudent;
    }

    /**
     * A second accessor for reportAbsence, giving the same result as isCanReportAbsence.
     */
    public boolean isReportAbsence() {
        return reportAbsence;
    }

    public List<NetworkInfoRepondant> getRepondantList() {
        return repondantList;
    }

    public void setRepondantList(List<NetworkInfoRepondant> repondantList) {
        this.repondantList = repondantList;
    }

    /**
     * Returns false unless the payload sent SuiviNePasAfficherLesPoints as true or the setter
     * changed it.
     */
    public boolean isFollowUpHidePoints() {
        return followUpHidePoints;
    }

    public void setFollowUpHidePoints(boolean followUpHidePoints) {
        this.followUpHidePoints = followUpHidePoints;
    }

    /**
     * Prints every field declared in this class, in an order unlike the declarations, and nothing
     * from BaseNetworkModel. Lists are rendered through their element types' toString, and null
     * fields or lists appear as "null".
     */
    @Override
    public String toString() {
        return "NetworkUser{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", firstname='" + firstname + '\'' +
                ", email='" + email + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", barcodeUrl='" + barcodeUrl + '\'' +
                ", idCardValue1='" + idCardValue1 + '\'' +
                ", idCardValue2='" + idCardValue2 + '\'' +
                ", idCardValue3='" + idCardValue3 + '\'' +
                ", idCardValue4='" + idCardValue4 + '\'' +
                ", idCardValue5='" + idCardValue5 + '\'' +
                ", idCardValue6='" + idCardValue6 + '\'' +
                ", periodStudySchedule='" + periodStudySchedule + '\'' +
                ", showRang5=" + showRang5 +
                ", showAverage=" + showAverage +
                ", webserviceVersion='" + webserviceVersion + '\'' +
                ", minimalSupportedVersion=" + minimalSupportedVersion +
                ", supportedLangs='" + supportedLangs + '\'' +
                ", solde=" + solde +
                ", type='" + type + '\'' +
                ", foyer='" + foyer + '\'' +
                ", helpFileUrl='" + helpFileUrl + '\'' +
                ", inboxSign='" + inboxSign + '\'' +
                ", school='" + school + '\'' +
                ", software='" + software + '\'' +
                ", locker='" + locker + '\'' +
                ", infoTakePhoto='" + infoTakePhoto + '\'' +
                ", canUpdateNote=" + canUpdateNote +
                ", canUpdateTask=" + canUpdateTask +
                ", canUpdateMeeting=" + canUpdateMeeting +
                ", showStudentDocument=" + showStudentDocument +
                ", step=" + step +
                ", stepList=" + stepList +
                ", absencePrimaire=" + absencePrimaire +
                ", reportAbsence=" + reportAbsence +
                ", enableStudentFeatureList=" + enableStudentFeatureList +
                ", servicesDisplayByStudent=" + servicesDisplayByStudent +
                ", blockedFeatureList=" + blockedFeatureList +
                ", menuLinkList=" + menuLinkList +
                ", stickerList=" + stickerList +
                ", enableFeatureList=" + enableFeatureList +
                ", parentList=" + parentList +
                ", repondantList=" + repondantList +
                ", studentList=" + studentList +
                ", foyerList=" + foyerList +
                ", followUpHidePoints=" + followUpHidePoints +
                '}';
    }
}
