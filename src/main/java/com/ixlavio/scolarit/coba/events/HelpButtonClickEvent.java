package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when an help button is clicked
 */

public class HelpButtonClickEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public HelpButtonClickEvent() {
    }
}
