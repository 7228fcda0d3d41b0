package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when user click on the photo in toolbar
 */
public class OnToolbarPhotoClick {
}
