package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.FollowUp;

/**
 * Interface definition for a callback to be invoked when the delete button of the follow-up widget is clicked.
 */

public interface FollowUpWidgetListener {
    /**
     * Receives the follow-up whose delete button was clicked.
     */
    void onDeleteClick(FollowUp followUp);
}
