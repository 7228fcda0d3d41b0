package com.ixlavio.scolarit.coba.model;

import java.util.List;

/**
 * The students of a teacher's absence sheet, sent as one form field. Retrofit sends a field's
 * toString, so the text is the list of the items' own text: "[{Eleve='…', TypeAbsence=1,
 * NbMinutesRetard=0, MotifAbsence=…}, …]".
 */
public class TeacherAbsenceList {

    private List<TeacherAbsenceItem> studentList;

    public void setStudentList(List<TeacherAbsenceItem> studentList) {
        this.studentList = studentList;
    }

    @Override
    public String toString() {
        return String.valueOf(studentList);
    }
}
