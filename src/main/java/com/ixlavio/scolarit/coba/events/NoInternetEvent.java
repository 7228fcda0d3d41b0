package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when a request is not sent because no network is available
 */

public class NoInternetEvent {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public NoInternetEvent() {
    }
}
