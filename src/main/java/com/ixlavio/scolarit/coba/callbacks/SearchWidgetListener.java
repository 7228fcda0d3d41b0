package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.network.NetworkSearch;

/**
 * Interface definition for a callback to be invoked when one of the elements of the network search widget is clicked.
 */

public interface SearchWidgetListener {

    /**
     * isChecked is the new state of the search result's check box.
     */
    void onCheck(NetworkSearch s, boolean isChecked);

    void onSendMail(NetworkSearch s);

    void onShowFollowUp(NetworkSearch s);

}
