package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.SessionResource;

/**
 * Interface definition for a callback to be invoked when one of the elements of the session resource widget is clicked.
 */

public interface SessionResourceWidgetListener {

    /**
     * Each method receives the resource whose widget element was clicked.
     */
    void onSendMail(SessionResource resource);

    void onOpen(SessionResource resource);

}
