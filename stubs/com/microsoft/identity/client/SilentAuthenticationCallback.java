package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for com.microsoft.identity.client.SilentAuthenticationCallback (MSAL): the answer to a
 * token request.
 */
public interface SilentAuthenticationCallback {

    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);
}
