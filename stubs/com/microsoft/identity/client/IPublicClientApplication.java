package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for com.microsoft.identity.client.IPublicClientApplication (MSAL): a sign-in client.
 */
public interface IPublicClientApplication {

    /**
     * Told whether a single-account client could be created from its configuration.
     */
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
