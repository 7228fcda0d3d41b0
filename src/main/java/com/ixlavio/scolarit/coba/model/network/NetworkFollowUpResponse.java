/*
 * Declares an empty class with no fields or methods.
 */
package com.ixlavio.scolarit.coba.model.network;

public class NetworkFollowUpResponse {
}
