/*
 * Declares only part of MSAL's single-account client: account lookup, sign-in, sign-out and silent
 * tokens, without its interactive token requests.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Stand-in for com.microsoft.identity.client.ISingleAccountPublicClientApplication (MSAL): a
 * sign-in client holding at most one signed-in account.
 */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    ICurrentAccountResult getCurrentAccount() throws InterruptedException, MsalException;

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);

    void signOut(SignOutCallback callback);

    void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback);

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
