package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when user is in a multiple selection and click on checkbox on toolbar
 */
public class OnToolbarMultipleSelectionClicked {
}
