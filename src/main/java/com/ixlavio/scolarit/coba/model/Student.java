package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkStudent;
import com.ixlavio.scolarit.coba.utils.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A student of a session's class list. period holds the key of the session the list was fetched
 * for. key is the row's own key (CleUnique); studentKey is the student's key (CleUniqueEleve),
 * the one follow-ups and absences name.
 */
public class Student extends RealmObject {

    @PrimaryKey
    private String key;
    private String studentKey;
    /**
     * The student's NoSeqWeb, the id messages are addressed to.
     */
    private String id;
    private String firstname;
    private String lastname;
    /**
     * "lastname firstname" without accents and in lower case, so that the list sorts by last
     * name, then first name, whatever the accents and case.
     */
    private String normalizedName;
    private String period;
    private String informationsHTML;
    private int school;
    private String image;

    public Student() {
    }

    public Student(NetworkStudent networkStudent, String period) {
        this.key = networkStudent.getKey();
        this.studentKey = networkStudent.getStudentKey();
        this.id = networkStudent.getNumber();
        this.firstname = networkStudent.getFirstname();
        this.lastname = networkStudent.getLastname();
        this.normalizedName = TextUtils.normalize(lastname + " " + firstname).toLowerCase();
        this.period = period;
        this.informationsHTML = networkStudent.getInformationsHTML();
        this.school = networkStudent.getSchool();
        this.image = networkStudent.getImage();
    }

    public String getKey() {
        return key;
    }

    public String getStudentKey() {
        return studentKey;
    }

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getInformationsHTML() {
        return informationsHTML;
    }

    public int getSchool() {
        return school;
    }

    public String getImage() {
        return image;
    }

    /**
     * Two students are the same row when their keys match, so a checked student is still found
     * after the list is read again from the database.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Student)) return false;

        Student that = (Student) o;

        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Student{" +
                "key='" + key + '\'' +
                ", studentKey='" + studentKey + '\'' +
                ", id='" + id + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", period='" + period + '\'' +
                ", school=" + school +
                '}';
    }
}
