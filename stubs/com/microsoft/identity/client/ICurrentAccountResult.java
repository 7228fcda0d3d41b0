package com.microsoft.identity.client;

/**
 * Stand-in for com.microsoft.identity.client.ICurrentAccountResult (MSAL): the account signed in
 * to a single-account client, null when there is none.
 */
public interface ICurrentAccountResult {

    IAccount getCurrentAccount();
}
