package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.Student;

/**
 * Interface definition for a callback to be invoked when one of the fields of the add absence widget changes.
 */

public interface AddAbsenceCheckListener {

    /**
     * isChecked is the new state of the student's check box; minutes, reasonKey and absenceType are
     * the values shown in the widget at that moment.
     */
    void onCheck(Student s, boolean isChecked, int minutes, String reasonKey, int absenceType);

    void onChangeMinutes(Student s, int minutes);

    /**
     * reasonKey is null when no reason is selected.
     */
    void onChangeReason(Student s, String reasonKey, int absenceType);

}
