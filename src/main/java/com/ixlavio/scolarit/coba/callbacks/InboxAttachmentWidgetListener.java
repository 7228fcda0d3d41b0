package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.FileInfo;

/**
 * Interface definition for a callback to be invoked when a delete image button of the InboxAttachmentWidget is clicked.
 */

public interface InboxAttachmentWidgetListener {
    /**
     * Receives the attachment whose delete button was clicked.
     */
    void onDeleteClick(FileInfo file);
}
