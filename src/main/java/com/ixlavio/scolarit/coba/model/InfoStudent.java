/*
 * Holds a student's profile as a Realm-persisted object. It can be filled field by field through
 * the no-argument constructor and setters, or in one step from a NetworkInfoStudent. The network
 * constructor copies each scalar field across and flattens the service list into a single string,
 * so the stored form keeps services as text rather than as a list. The key field is the primary
 * key that identifies the record in the Realm store, while id is a separate copied value.
 */
package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkInfoStudent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class InfoStudent extends RealmObject {

    /**
     * Primary key of the stored record, taken from the network object's key and not from its id.
     */
    @PrimaryKey private String key;
    @Getter @Setter private String id;
    @Getter @Setter private boolean displayAverage;
    @Getter @Setter private String name;
    @Getter @Setter private String firstname;
    @Getter @Setter private String photo;
    @Getter @Setter private String school;
    @Getter @Setter private String enabledServiceList;
    @Getter @Setter private boolean showStudentDocument;

    public InfoStudent() {
    }

    /**
     * Requires getEnabledServiceList() to return a non-null list, since its size is read before
     * the loop starts.
     */
    public InfoStudent(NetworkInfoStudent networkInfoStudent){
        key = networkInfoStudent.getKey();
        name = networkInfoStudent.getName();
        firstname = networkInfoStudent.getFirstname();
        photo = networkInfoStudent.getPhoto();
        school = networkInfoStudent.getSchool();
        // Services are stored as a comma-separated string
        StringBuilder sb = new StringBuilder();
        // i counts the services already appended, so a separator follows every element except the
        // last; for ["a","b","c"] (size 3) commas follow i=0 and i=1 only, giving "a,b,c", and an
        // empty list gives an empty string.
        int i = 0;
        int size = networkInfoStudent.getEnabledServiceList().size();
        for(String service : networkInfoStudent.getEnabledServiceList()){
            sb.append(service);
            if(i < size - 1) sb.append(",");
            i++;
        }
        enabledServiceList = sb.toString();
        id = networkInfoStudent.getId();
        displayAverage = networkInfoStudent.isDisplayAverage();
        showStudentDocument = networkInfoStudent.isShowStudentDocument();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEnabledServiceList() {
        return enabledServiceList;
    }

    public void setEnabledServiceList(String enabledServiceList) {
        this.enabledServiceList = enabledServiceList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDisplayAverage() {
        return displayAverage;
    }

    public void setDisplayAverage(boolean displayAverage) {
        this.displayAverage = displayAverage;
    }

    public boolean isShowStudentDocument() {
        return showStudentDocument;
    }

    public void setShowStudentDocument(boolean showStudentDocument) {
        this.showStudentDocument = showStudentDocument;
    }

    @Override
    public String toString() {
        // Prints every field, including key and the joined service string, with null fields shown
        // as "null".
        return "InfoStudent{key='" + key + "', id='" + id + "', displayAverage="
                + displayAverage + ", name='" + name + "', firstname='" + firstname
                + "', photo='" + photo + "', school='" + school + "', enabledServiceList='"
                + enabledServiceList + "', showStudentDocument=" + showStudentDocument + "}";
    }
}
