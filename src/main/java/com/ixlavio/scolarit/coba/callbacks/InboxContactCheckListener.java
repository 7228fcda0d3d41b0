package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.InboxReceiver;

/**
 * Interface definition for a callback to be invoked when the check box of the inbox contact widget is checked.
 */

public interface InboxContactCheckListener {
    /**
     * check is the new state of the contact's check box.
     */
    void onCheck(InboxReceiver inboxReceiver, boolean check);
}
