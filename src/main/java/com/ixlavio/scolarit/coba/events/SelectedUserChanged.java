package com.ixlavio.scolarit.coba.events;

/**
 * Event triggered when the selected user (a parent's child) has changed
 */

public class SelectedUserChanged {

    private final String loginName;

    /**
     * @param loginName the login name of the newly selected user
     */
    public SelectedUserChanged(String loginName) {
        this.loginName = loginName;
    }
}
