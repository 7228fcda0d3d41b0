package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.Session;

/**
 * Interface definition for a callback to be invoked when one of the elements of the session widget is clicked.
 */

public interface SessionWidgetListener {

    /**
     * Each method receives the session whose widget element was clicked.
     */
    void onGoLessons(Session s);

    void onGoEvaluation(Session s);

    void onSendMail(Session s);

    void onShowAvailabilities(Session s);

    void onShowDocumentList(Session s);

    void onShowLinkList(Session s);

    void onStudentList(Session s);

}
