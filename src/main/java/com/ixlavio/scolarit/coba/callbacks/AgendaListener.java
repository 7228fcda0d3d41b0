package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.AgendaBase;

/**
 * Interface definition for a callback to be invoked when an agenda item of the agenda is clicked.
 */

public interface AgendaListener {
    /**
     * Receives the agenda item whose event was clicked.
     */
    void onAgendaClick(AgendaBase agenda);
}
