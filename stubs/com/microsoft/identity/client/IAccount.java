package com.microsoft.identity.client;

/**
 * Stand-in for com.microsoft.identity.client.IAccount (MSAL): a signed-in account.
 */
public interface IAccount {

    String getUsername();
}
