package com.ixlavio.scolarit.coba.model.network;

/**
 * Result handed to the caller of NetworkManager.getNotifications once the history is stored. It
 * carries nothing: the notifications themselves are read back from the database.
 */
public class NetworkNotificationsResponse {
}
