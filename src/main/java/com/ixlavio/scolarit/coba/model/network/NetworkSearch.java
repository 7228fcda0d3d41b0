/*
 * Holds one search result describing a student, read by Gson. Equality and hashing use only key,
 * so two results with the same key count as one in a HashSet or as map keys even when names or
 * schools differ. All other fields are plain data with unchecked accessors.
 */
package com.ixlavio.scolarit.coba.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkSearch extends BaseNetworkModel {
    /**
     * Bound to "CleUniqueEleve", not the "CleUnique" key used by the other classes here, and it is
     * the only field that decides equality.
     */
    @SerializedName("CleUniqueEleve")
    private String key;
    @SerializedName("Eleve")
    private int student;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Prenom")
    private String firstname;
    /**
     * An int here but a String in NetworkInfoStudent for the same "NoSeqWeb" key.
     */
    @SerializedName("NoSeqWeb")
    private int noSeqWeb;
    @SerializedName("Ecole")
    private int school;
    @SerializedName("Foyer")
    private String foyer;
    @SerializedName("RechercheViaResponsable")
    private boolean searchFromParent;
    @SerializedName("Photographie")
    private String avatar;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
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

    public int getNoSeqWeb() {
        return noSeqWeb;
    }

    public void setNoSeqWeb(int noSeqWeb) {
        this.noSeqWeb = noSeqWeb;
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

    public boolean isSearchFromParent() {
        return searchFromParent;
    }

    public void setSearchFromParent(boolean searchFromParent) {
        this.searchFromParent = searchFromParent;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses as well, so a subclass instance with the same key compares
        // equal.
        if (!(o instanceof NetworkSearch)) return false;
        NetworkSearch that = (NetworkSearch) o;
        // Null-safe: two results whose keys are both null are equal, and a null key never equals a
        // non-null one.
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal keys give equal hashes, and every null-key result hashes
        // to 0.
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Numbers and booleans are wrapped in quotes like strings, so student 5 prints as
        // student='5'.
        return "NetworkSearch{" +
                "key='" + key + '\'' +
                ", student='" + student + '\'' +
                ", name='" + name + '\'' +
                ", firstname='" + firstname + '\'' +
                ", noSeqWeb='" + noSeqWeb + '\'' +
                ", school='" + school + '\'' +
                ", foyer='" + foyer + '\'' +
                ", searchFromParent='" + searchFromParent + '\'' +
                '}';
    }
}
