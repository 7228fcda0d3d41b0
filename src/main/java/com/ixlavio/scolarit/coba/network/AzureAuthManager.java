/*
 * Manages sign-in through an MSAL single-account client whose settings are fetched from the
 * server. loadConfig must run first. It fetches and validates the configuration through
 * NetworkManager, then stores the scope, authenticator and a localized button label. It also
 * writes a temporary config file, and createClient builds the client from it before reporting
 * success. signIn, loadAccount, refreshToken and signOut then work through the shared
 * mSingleAccountApp field, and each successful token acquisition stores the access token and its
 * expiry in Prefs. The single instance is held in a static holder, so this state is shared by
 * every caller.
 */
package com.ixlavio.scolarit.coba.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.network.NetworkAzureConfig;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.utils.AzureConfigUtils;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.util.Locale;

public class AzureAuthManager {

    private static final String TAG = AzureAuthManager.class.getName();
    /**
     * Null until createClient succeeds and again after killSession. loadAccount and refreshToken
     * check it first, while signIn and signOut expect it to be set already.
     */
    private ISingleAccountPublicClientApplication mSingleAccountApp;
    private NetworkManager mNetworkManager;
    /**
     * Temporary file holding the client id, tenant and redirect URI. It is deleted as soon as
     * client creation finishes, whether creation succeeded or failed.
     */
    private File azureConfigFile;
    /**
     * Raw authenticator value from the server configuration, returned unchanged by
     * getAuthenticator.
     */
    private String mAuthenticator;
    /**
     * Login label chosen in loadConfig; it stays null until a configuration has been accepted.
     */
    private String mButtonText;

    /**
     * Scopes is the list of resources you wish to access within a particular tenant
     * Eg. {"User.Read","Files.Read","Files.ReadWrite"..}
     */
    private static String[] SCOPES = {};

    /**
     * Authority used for silent token requests.
     */
    static final String AUTHORITY = "https://login.microsoftonline.com/00000000-0000-0000-0000-000000000000";

    /**
     * Private, so the only instance is the one built by SingletonHolder; it fetches the
     * NetworkManager singleton once.
     */
    private AzureAuthManager() {
        mNetworkManager = NetworkManager.getInstance();
    }

    /**
     * The JVM initializes this holder only on the first access to INSTANCE, so the manager is
     * built once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final AzureAuthManager INSTANCE = new AzureAuthManager();
    }

    /**
     * AzureAuthManager singleton instance
     *
     * @return instance
     */
    public static AzureAuthManager getInstance() {
        return AzureAuthManager.SingletonHolder.INSTANCE;
    }

    /**
     * Chargement de la configuration du service.
     * @param context contexte d'execution
     * @param callback callback de reponse
     */
    public void loadConfig(Context context, GenericCallback callback) {
        // Initialize minimal required SCOPES
        SCOPES = new String[] {};
        // Retrieve the authentication config from the server
        mNetworkManager.getAzureAuthInfo(new GenericNetworkCallback<NetworkAzureConfig>() {
            @Override
            public void onNetworkResult(NetworkAzureConfig data) {
                // Client id, tenant id and redirect URI are all mandatory, and a null or empty
                // value for any of them fails the load before anything is stored. Earlier fields
                // then keep their values, except SCOPES, which was already emptied before the
                // request.
                if (data == null || data.getClientId() == null || data.getTenantId() == null || data.getRedirectUri() == null ||
                        data.getClientId().isEmpty() || data.getTenantId().isEmpty() || data.getRedirectUri().isEmpty()) {
                    Logg.d(TAG, "load authentication config failed: data is null");
                    callback.onError();
                    return;
                }

                // Only one scope is used: the array always has exactly one element, the value sent
                // by the server.
                SCOPES = new String[]{data.getScope()};
                azureConfigFile = AzureConfigUtils.createAzureConfigFile(data.getClientId(), data.getTenantId(), data.getRedirectUri(), context);
                mAuthenticator = data.getAuthenticator();

                // Pick the login button text from the device language
                Configuration config = context.getResources().getConfiguration();
                Locale locale = config.locale;
                String langue = locale.getLanguage();
                String connexionLibelleEN = data.getLibelleConnexionEn();
                String connexionLibelleFR = data.getLibelleConnexionFr();
                // Example: a device language of fr with an empty French label falls through to the
                // bundled login_with_microsoft string, and a language such as de always does,
                // since only en and fr are checked.
                if (langue.equals("en") && connexionLibelleEN != null && !connexionLibelleEN.isEmpty())
                    mButtonText = connexionLibelleEN;
                else if (langue.equals("fr") && connexionLibelleFR != null && !connexionLibelleFR.isEmpty()) {
                    mButtonText = connexionLibelleFR;
                } else {
                    mButtonText = context.getString(R.string.login_with_microsoft) ;
                }

                // Success is reported to the caller only after the client exists, so onSuccess
                // means signIn and loadAccount can be used.
                createClient(context, callback);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // error may be null; the caller is notified either way.
                if (error != null) {
                    Logg.d(TAG, "load authentication config failed: " + error.getError());
                }
                callback.onError();
            }
        });
    }

    private void createClient(Context context, GenericCallback callback) {
        // Without a config file there is nothing to build the client from, so the caller is told
        // at once.
        if (azureConfigFile != null) {
            PublicClientApplication.createSingleAccountPublicClientApplication(context, azureConfigFile,
                    new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(ISingleAccountPublicClientApplication application) {
                            // The file is removed as soon as MSAL has reported back, on both
                            // outcomes, so the client settings do not stay on storage.
                            azureConfigFile.delete();
                            // Assigned before onSuccess, so isClientCreated already returns true
                            // inside the caller's callback.
                            mSingleAccountApp = application;
                            callback.onSuccess();
                        }

                        @Override
                        public void onError(MsalException exception) {
                            azureConfigFile.delete();
                            Logg.d(TAG, "Authentication Config failed: " + exception.toString());
                            callback.onError();
                        }
                    });
        } else {
            callback.onError();
        }
    }

    /**
     * Kill session
     */
    public void killSession() {
        // Sign-out runs asynchronously and its result is only logged. The field is cleared right
        // away, so isClientCreated turns false without waiting, and a new loadConfig is needed
        // before signing in again.
        if (mSingleAccountApp != null) {
            signOut(new GenericCallback() {
                @Override
                public void onSuccess() {
                    Logg.d(TAG, "sign out success");
                }

                @Override
                public void onError() {
                    Logg.d(TAG, "sign out failed");
                }
            });
            mSingleAccountApp = null;
        }
    }

    /**
     * Client is created or not
     * @return true if is created
     */
    public boolean isClientCreated() {
        return mSingleAccountApp != null;
    }

    /**
     * Usefull to know if there is already a logged user
     * @return if there is already an active user
     */
    public boolean isCurrentAccount() {
        // Any exception from getCurrentAccount, including one thrown when the client was never
        // created, is treated as having no account.
        boolean res = false;
        try {
            if (mSingleAccountApp.getCurrentAccount() != null) {
                res = true;
            }
        } catch (Exception e) {

        }

        return res;
    }

    /**
     * Realise l'action de se connecter via une redirection vers une page de login du service retourne
     * @param activity contexte d'execution
     * @param callback callback de reponse
     */
    public void signIn(Activity activity, final GenericCallback callback) {
        // Passes a null login hint so the user chooses the account; SCOPES must already hold the
        // scope set by loadConfig.
        mSingleAccountApp.signIn(activity, null, SCOPES, getAuthInteractiveCallback(callback));
    }

    /**
     * Deconniexion de l'utilisateur
     * @param callback callback de reponse
     */
    public void signOut(final GenericCallback callback) {
        // Maps the MSAL sign-out result onto the generic callback; the exception detail is not
        // passed on.
        mSingleAccountApp.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
            @Override
            public void onSignOut() {
                callback.onSuccess();
            }

            @Override
            public void onError(MsalException exception) {
                callback.onError();
            }
        });
    }

    /**
     * Recuperation du compte utilisateur
     * @param activity activity
     * @param callback callback de reponse
     */
    public void loadAccount(final Activity activity, final GenericCallback callback) {
        if (mSingleAccountApp == null) {
            Logg.d(TAG, "loadAccount failed");
            callback.onError();
            return;
        }
        mSingleAccountApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(IAccount activeAccount) {
                // Rechecks the client because killSession may have cleared it while the account
                // lookup was running.
                if (activeAccount != null && mSingleAccountApp != null) {
                    Logg.d(TAG, "Account: " + activeAccount.getUsername());
                    // A known account gets a silent token request against AUTHORITY; the wrapper
                    // only forwards both outcomes to the caller.
                    mSingleAccountApp.acquireTokenSilentAsync(SCOPES, AUTHORITY, getAuthSilentCallback(new GenericCallback() {
                        @Override
                        public void onSuccess() {
                            callback.onSuccess();
                        }

                        @Override
                        public void onError() {
                            callback.onError();
                        }
                    }));
                } else {
                    Logg.d(TAG, "No account found.");
                    // With no account, falls back to interactive sign-in when an activity is
                    // given. A null activity turns this into a plain failure, so callers without a
                    // screen never open a login page.
                    if (activity != null) {
                        signIn(activity, callback);
                    } else {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onAccountChanged(IAccount priorAccount, IAccount currentAccount) {
                // Only the loss of the account is reported; a switch to another account triggers
                // no callback here.
                if (currentAccount == null) {
                    callback.onError();
                }
            }

            @Override
            public void onError(MsalException exception) {
                Logg.d(TAG, "Authentication failed: " + exception.toString());
                callback.onError();
            }
        });
    }

    /**
     * Raffraichissement du token stocke.
     * @param callback callback de reponse
     */
    public void refreshToken(final GenericCallback callback) {
        if (mSingleAccountApp == null) {
            Logg.d(TAG, "refreshToken failed");
            callback.onError();
            return;
        }
        // Unlike loadAccount there is no interactive fallback: if the silent request fails, the
        // caller only gets onError.
        mSingleAccountApp.acquireTokenSilentAsync(SCOPES, AUTHORITY, getAuthSilentCallback(callback));
    }

    /**
     * Callback used for interactive request.
     * Prefs the access token in PREF_TOKEN
     */
    private AuthenticationCallback getAuthInteractiveCallback(final GenericCallback callback) {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "IAuthenticationResult : accessToken received");

                // PREF_TOKEN holds the raw access token. PREF_TOKEN_VALIDITY holds the expiry in
                // seconds: the milliseconds from getExpiresOn are divided by 1000 with truncation,
                // so 12,345,678 ms is stored as 12,345.
                Prefs.putString("PREF_TOKEN", authenticationResult.getAccessToken());
                Prefs.putLong("PREF_TOKEN_VALIDITY", authenticationResult.getExpiresOn().getTime() / 1000);

                // Tags later crash reports with the signed-in username.
                FirebaseCrashlytics.getInstance().setUserId(authenticationResult.getAccount().getUsername());

                callback.onSuccess();
            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                Logg.d(TAG, "Authentication failed: " + exception.toString());
                callback.onError();
            }

            @Override
            public void onCancel() {
                Logg.d(TAG, "User cancelled login.");
                // Cancellation is reported as a plain error, so callers cannot tell it apart from
                // a failed login.
                callback.onError();
            }
        };
    }

    /**
     * Callback used for silent acquireToken calls.
     * Prefs the access token in PREF_TOKEN
     */
    private SilentAuthenticationCallback getAuthSilentCallback(final GenericCallback callback) {
        return new SilentAuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                Logg.d(TAG, "Successfully authenticated");
                Logg.d(TAG, "IAuthenticationResult : accessToken received");

                // Same keys and units as the interactive path, so readers of PREF_TOKEN need not
                // know which path produced the token.
                Prefs.putString("PREF_TOKEN", authenticationResult.getAccessToken());
                Prefs.putLong("PREF_TOKEN_VALIDITY", authenticationResult.getExpiresOn().getTime() / 1000);

                FirebaseCrashlytics.getInstance().setUserId(authenticationResult.getAccount().getUsername());

                callback.onSuccess();
            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                Logg.d(TAG, "Refresh failed: " + exception.toString());
                callback.onError();
            }
        };
    }

    /**
     * Both getters return values from the last configuration that passed validation, and return
     * null before one has.
     */
    public String getAuthenticator() {
        return mAuthenticator;
    }

    public String getButtonText() {
        return mButtonText;
    }
}
