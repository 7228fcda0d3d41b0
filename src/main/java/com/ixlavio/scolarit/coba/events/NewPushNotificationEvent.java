/*
 * Carries no data; subscribers react to this event type alone.
 */
package com.ixlavio.scolarit.coba.events;

public class NewPushNotificationEvent {
    public NewPushNotificationEvent() {
    }
}
