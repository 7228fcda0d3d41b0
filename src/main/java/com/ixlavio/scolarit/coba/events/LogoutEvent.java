package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when the session token can no longer be renewed and the user must be logged out
 */

public class LogoutEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public LogoutEvent() {
    }
}
