package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when the contact search must be cleared and closed
 */

public class ResetSearchEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public ResetSearchEvent() {
    }
}
