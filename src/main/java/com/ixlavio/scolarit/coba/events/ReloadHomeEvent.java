package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when the home data (features, links, images) has been refreshed and the home must be rebuilt
 */

public class ReloadHomeEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public ReloadHomeEvent() {
    }
}
