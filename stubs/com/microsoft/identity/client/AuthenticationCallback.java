package com.microsoft.identity.client;

/**
 * Stand-in for com.microsoft.identity.client.AuthenticationCallback (MSAL): the answer to an
 * interactive sign-in, which the user can also cancel.
 */
public interface AuthenticationCallback extends SilentAuthenticationCallback {

    void onCancel();
}
