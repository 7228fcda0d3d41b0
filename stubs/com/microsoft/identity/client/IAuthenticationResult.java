package com.microsoft.identity.client;

import java.util.Date;

/**
 * Stand-in for com.microsoft.identity.client.IAuthenticationResult (MSAL): the access token of a
 * sign-in or silent token request, with its expiry and account.
 */
public interface IAuthenticationResult {

    String getAccessToken();

    Date getExpiresOn();

    IAccount getAccount();
}
