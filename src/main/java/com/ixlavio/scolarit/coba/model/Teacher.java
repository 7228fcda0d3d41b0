package com.ixlavio.scolarit.coba.model;

import com.ixlavio.scolarit.coba.model.network.NetworkTeacher;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAvailability;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A teacher of a session or agenda entry. It has no primary key, so each session or entry keeps
 * its own row, availabilities included.
 */
public class Teacher extends RealmObject {

    /**
     * The teacher's NoSeqWeb, the id messages are addressed to.
     */
    private String id;
    private String name;
    private String place;
    private boolean showAvailabilities;
    private RealmList<TeacherAvailability> teacherAvailabilityList;

    public Teacher() {
    }

    /**
     * The availability list is always created; it stays empty when the server sent none.
     */
    public Teacher(NetworkTeacher networkTeacher) {
        this.id = networkTeacher.getId();
        this.name = networkTeacher.getName();
        this.place = networkTeacher.getPlace();
        this.showAvailabilities = networkTeacher.isShowAvailabilities();
        this.teacherAvailabilityList = new RealmList<>();
        if (networkTeacher.getTeacherAvailabilityList() != null) {
            for (NetworkTeacherAvailability networkTeacherAvailability : networkTeacher.getTeacherAvailabilityList()) {
                this.teacherAvailabilityList.add(new TeacherAvailability(networkTeacherAvailability));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public boolean isShowAvailabilities() {
        return showAvailabilities;
    }

    public RealmList<TeacherAvailability> getTeacherAvailabilityList() {
        return teacherAvailabilityList;
    }

    @Override
    public String toString() {
        return "Teacher{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", place='" + place + '\'' +
                ", showAvailabilities=" + showAvailabilities +
                ", teacherAvailabilityList=" + teacherAvailabilityList +
                '}';
    }
}
