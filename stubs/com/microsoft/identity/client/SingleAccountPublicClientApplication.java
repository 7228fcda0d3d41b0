/*
 * Keeps at most one account per client id in the app's shared preferences, read fresh on every
 * call, and answers each asynchronous call through deliver.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.identity.client.exception.MsalException;

import java.util.Date;

/**
 * Stand-in for com.microsoft.identity.client.SingleAccountPublicClientApplication (MSAL): holds at
 * most one signed-in account, kept in the app's shared preferences as MSAL keeps its cache. Sign-in
 * shows no browser: it signs in the account named by the login hint, or else by the JVM system
 * property "msal.username", and is cancelled when there is neither. An access token is
 * "msal." + username and expires one hour after it is handed out.
 */
public class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    static final String USERNAME_PROPERTY = "msal.username";
    private static final String CACHE = "com.microsoft.identity.client.account_cache";
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    SingleAccountPublicClientApplication(Context context, String clientId) {
        super(context, clientId);
    }

    private SharedPreferences cache() {
        return context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    private IAccount signedInAccount() {
        String username = cache().getString("account." + clientId, null);
        return username == null ? null : new Account(username);
    }

    @Override
    public ICurrentAccountResult getCurrentAccount() {
        final IAccount account = signedInAccount();
        return () -> account;
    }

    @Override
    public void getCurrentAccountAsync(final CurrentAccountCallback callback) {
        final IAccount account = signedInAccount();
        deliver(() -> callback.onAccountLoaded(account));
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, final AuthenticationCallback callback) {
        if (signedInAccount() != null) {
            deliver(() -> callback.onError(new MsalException("invalid_parameter",
                    "An account is already signed in.")));
            return;
        }
        String username = loginHint;
        if (username == null || username.isEmpty()) {
            username = System.getProperty(USERNAME_PROPERTY);
        }
        if (username == null || username.isEmpty()) {
            deliver(callback::onCancel);
            return;
        }
        cache().edit().putString("account." + clientId, username).commit();
        final IAuthenticationResult result = new AuthenticationResult(new Account(username));
        deliver(() -> callback.onSuccess(result));
    }

    @Override
    public void signOut(final SignOutCallback callback) {
        if (signedInAccount() == null) {
            deliver(() -> callback.onError(new MsalException("no_current_account",
                    "There is no signed in account.")));
            return;
        }
        cache().edit().remove("account." + clientId).commit();
        deliver(callback::onSignOut);
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority, final SilentAuthenticationCallback callback) {
        final IAccount account = signedInAccount();
        if (account == null) {
            deliver(() -> callback.onError(new MsalException("no_account_found",
                    "No account is signed in: an interactive sign-in is required.")));
            return;
        }
        final IAuthenticationResult result = new AuthenticationResult(account);
        deliver(() -> callback.onSuccess(result));
    }

    private static final class Account implements IAccount {
        private final String username;

        Account(String username) {
            this.username = username;
        }

        @Override
        public String getUsername() {
            return username;
        }
    }

    private static final class AuthenticationResult implements IAuthenticationResult {
        private final IAccount account;
        private final Date expiresOn = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS);

        AuthenticationResult(IAccount account) {
            this.account = account;
        }

        @Override
        public String getAccessToken() {
            return "msal." + account.getUsername();
        }

        @Override
        public Date getExpiresOn() {
            return expiresOn;
        }

        @Override
        public IAccount getAccount() {
            return account;
        }
    }
}
