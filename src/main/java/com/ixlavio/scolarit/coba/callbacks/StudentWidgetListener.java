package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.Student;

/**
 * Interface definition for a callback to be invoked when one of the elements of the student widget is clicked.
 */

public interface StudentWidgetListener {

    /**
     * isChecked is the new state of the student's check box.
     */
    void onCheck(Student s, boolean isChecked);

    void onShowInfo(Student s);

    void onSendMail(Student s);

    void onShowEvaluations(Student s);

    void onShowFollowUp(Student s);

    /**
     * Queried by the student widget from its listener.
     */
    int getSessionColor();
}
