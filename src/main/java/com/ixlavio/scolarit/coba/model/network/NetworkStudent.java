/*
 * Holds one student record parsed from JSON by Gson, which sets each private field by reflection
 * from the key in its SerializedName annotation, so the setters are not needed for parsing. A key
 * missing from the payload leaves its String field null and the int field 0, and the getters
 * return those values unchanged. toString prints every field, with nulls shown as "null".
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkStudent extends BaseNetworkModel {

    @SerializedName("CleUnique")
    private String key;
    /**
     * Read from its own key, CleUniqueEleve, apart from CleUnique, so key and studentKey can hold
     * different values for the same record.
     */
    @SerializedName("CleUniqueEleve")
    private String studentKey;
    /**
     * Stored as the raw string received; nothing here parses or escapes the markup it may contain.
     */
    @SerializedName("AutresInformations")
    private String informationsHTML;
    @SerializedName("NoSeqWeb")
    private String number;
    @SerializedName("Nom")
    private String lastname;
    @SerializedName("Prenom")
    private String firstname;
    @SerializedName("Eleve")
    private String student;
    /**
     * Declared int, so Gson fails the whole parse when Ecole holds a non-numeric value such as
     * letters; NetworkUser reads the same key as a String.
     */
    @SerializedName("Ecole")
    private int school;
    @SerializedName("Foyer")
    private String foyer;
    @SerializedName("Photographie")
    private String image;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getInformationsHTML() {
        return informationsHTML;
    }

    public void setInformationsHTML(String informationsHTML) {
        this.informationsHTML = informationsHTML;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public void setStudentKey(String studentKey) {
        this.studentKey = studentKey;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public int getSchool() {
        return school;
    }

    public void setSchool(int school) {
        this.school = school;
    }

    public String getFoyer() {
        return foyer;
    }

    public void setFoyer(String foyer) {
        this.foyer = foyer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Fields print in a different order from their declarations (key, studentKey, student,
     * lastname, firstname, image, number, school, foyer, informationsHTML), and school is the only
     * value printed without quotes.
     */
    @Override
    public String toString() {
        return "NetworkStudent{" +
                "key='" + key + '\'' +
                ", studentKey='" + studentKey + '\'' +
                ", student='" + student + '\'' +
                ", lastname='" + lastname + '\'' +
                ", firstname='" + firstname + '\'' +
                ", image='" + image + '\'' +
                ", number='" + number + '\'' +
                ", school=" + school +
                ", foyer='" + foyer + '\'' +
                ", informationsHTML='" + informationsHTML + '\'' +
                '}';
    }
}
