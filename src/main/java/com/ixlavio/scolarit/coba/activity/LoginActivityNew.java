/*
 * Runs a single-account MSAL sign-in screen. onCreate writes a JSON client configuration to a
 * cache file and passes it to PublicClientApplication, which builds mSingleAccountApp
 * asynchronously; both creation callbacks delete the file, and success then calls loadAccount.
 * Each click handler returns at once while mSingleAccountApp is null, so the buttons do nothing
 * until creation succeeds. Sign-in, silent refresh, sign-out and account loading all report
 * through callbacks that call updateUI or set the same three button visibilities. A separate push
 * path advances the progress bar, may send the stored push token, and ends in onPushDone, which
 * opens MainActivity and finishes this screen.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.io.FileWriter;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivityNew extends BaseActivity {

    private static final String TAG = LoginActivityNew.class.getCanonicalName();

    /**
     * Passed only to acquireTokenSilentAsync in onRefreshClick; its tenant id is the one written
     * into the JSON configuration in onCreate.
     */
    static final String AUTHORITY = "https://login.microsoftonline.com/YOUR_TENANT_ID";

    /**
     * The same scopes are requested by interactive sign-in and by silent refresh, so a refreshed
     * token covers the permissions granted at sign-in.
     */
    private static final String[] SCOPES = {
            "Files.Read"
    };

    /**
     * Set only in onCreated, after the asynchronous creation finishes. It stays null if creation
     * fails or writing the config throws, and every handler checks for that.
     */
    private ISingleAccountPublicClientApplication mSingleAccountApp;

    @BindView(R.id.header_text)
    TextView mHeaderText;

    @BindView(R.id.validate_button)
    Button mValidateButton;

    @BindView(R.id.refresh_button)
    Button mRefreshButton;

    @BindView(R.id.logout_button)
    Button mLogoutButton;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.home_image)
    ImageView mHomeImage;

    @BindView(R.id.background_linear)
    LinearLayout mBackgroundLinear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        trackGA(R.string.ga_screen_activity_login);

        loadImages();
        loadColor();
        initPiwik();

        // Refresh and logout start hidden, which gives the signed-out layout until loadAccount
        // reports an account through updateUI.
        mRefreshButton.setVisibility(View.GONE);
        mLogoutButton.setVisibility(View.GONE);

        // The creation API reads its configuration from a File, so the JSON is written to the
        // cache dir first and deleted in both onCreated and onError.
        final File cacheFile = new File(getCacheDir(), "auth_config_custom.json");
        try {
            //Injection of config
            FileWriter fileWriter = new FileWriter(cacheFile);
            // The SINGLE account mode matches the single-account factory called below, and the
            // AzureADMyOrg audience limits sign-in to the one tenant named here.
            String config = "{"
                    +"  \"client_id\" : \"YOUR_CLIENT_ID\","
                    +"  \"authorization_user_agent\" : \"DEFAULT\","
                    +"  \"redirect_uri\" : \"msauth://com.ixlavio.scolarit.coba/YOUR_SIGNATURE_HASH\","
                    +"  \"account_mode\" : \"SINGLE\","
                    +"  \"authorities\" : ["
                    +"    {"
                    +"      \"type\": \"AAD\","
                    +"      \"audience\": {"
                    +"        \"type\": \"AzureADMyOrg\","
                    +"        \"tenant_id\": \"YOUR_TENANT_ID\""
                    +"      }"
                    +"    }"
                    +"  ]"
                    +"}";
            fileWriter.write(config);
            fileWriter.flush();
            // The writer is closed before the library is asked to read the file, so it sees the
            // complete JSON.
            fileWriter.close();
            // Creation is asynchronous: onCreate returns before either callback runs, and
            // loadAccount only starts once the application exists.
            PublicClientApplication.createSingleAccountPublicClientApplication(getApplicationContext(),
                    cacheFile, new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(ISingleAccountPublicClientApplication application) {
                            mSingleAccountApp = application;
                            cacheFile.delete();
                            loadAccount();
                        }

                        @Override
                        public void onError(MsalException exception) {
                            cacheFile.delete();
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                            Log.d(TAG, "Authentication Config failed: " + exception.toString());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressWarnings("unused")
    private void initPiwik() {

        trackPiwikEvent("Page de connexion");
    }

    @SuppressWarnings("unused")
    private void loadColor() {
        mBackgroundLinear.setBackgroundColor(ColorManager.getPrimaryColor());
    }

    @SuppressWarnings("unused")
    private void loadImages() {
        // When no logo path is stored, mHomeImage keeps whatever the layout gives it.
        String homeImagePath = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_LOGIN", null);
        if (homeImagePath != null) {
            File imgFile = new File(homeImagePath);
            // fit() with centerInside() scales the file image down to the view's bounds and keeps
            // its aspect ratio.
            Picasso.get().load(imgFile).fit().centerInside().into(mHomeImage);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to ChooseTypeActivity, and finish removes this screen so it is not left
        // underneath.
        Intent goToHome = new Intent(this, ChooseTypeActivity.class);
        startActivity(goToHome);
        finish();
    }

    @OnClick(R.id.validate_button)
    void onValidateClick() {
        if (null == mSingleAccountApp){
            return;
        }
        // A null login hint lets the user pick the account in the interactive flow; the result
        // arrives through getAuthInteractiveCallback.
        mSingleAccountApp.signIn(this, null, SCOPES, getAuthInteractiveCallback());
    }

    @OnClick(R.id.refresh_button)
    void onRefreshClick() {
        if (null == mSingleAccountApp){
            return;
        }
        // Uses the account already cached by the application. updateUI shows the refresh button
        // only when an account is present.
        mSingleAccountApp.acquireTokenSilentAsync(SCOPES,
                AUTHORITY, getAuthSilentCallback());
    }

    @OnClick(R.id.logout_button)
    void onLogoutClick() {
        if (mSingleAccountApp == null){
            return;
        }
        mSingleAccountApp.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {

            @Override
            public void onSignOut() {
                // Restores the same signed-out layout that updateUI(null) produces.
                showAlertDialog(R.string.general_success, "", R.string.general_ok, null);
                Log.d(TAG, "Successfully logout");
                mValidateButton.setVisibility(View.VISIBLE);
                mRefreshButton.setVisibility(View.GONE);
                mLogoutButton.setVisibility(View.GONE);
            }

            @Override
            public void onError(@NonNull MsalException exception) {
                Log.d(TAG, "Logout failed: " + exception.toString());
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
            }
        });
    }

    @Override
    @Subscribe
    @SuppressWarnings("unused")
    public void noInternetEvent(NoInternetEvent event) {
        super.noInternetEvent(event);
        // Hiding the progress bar when the connection is lost brings the validate button back,
        // unless an account is signed in.
        showProgressBar(false);
        // showProgressBar(false) has just made validate visible; a visible logout button means
        // updateUI last saw an account, so validate is hidden again.
        if (mLogoutButton.getVisibility() == View.VISIBLE) {
            mValidateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the validate button and the progress bar: true hides validate and shows the
     * bar, false does the reverse.
     */
    private void showProgressBar(boolean isDisplayingProgressBar) {
        mValidateButton.setVisibility(isDisplayingProgressBar ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(isDisplayingProgressBar ? View.VISIBLE : View.GONE);
    }

    private void updateProgressBar(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Reports 80 before deciding, and onPushDone later reports 100. Without chosen categories it
     * goes straight to onPushDone.
     */
    protected void startPushRegistrationProcess() {
        Logg.i(TAG, "gcm IxlavioServerHelper.getPushToken = " + IxlavioServerHelper.getPushToken());
        if (!(IxlavioServerHelper.hasChooseCategories())) {
            Logg.i("push", "no action");
            onPushDone();
        } else {
            updateProgressBar(80);
            // Does the token change from the previous one ?
            String firebaseToken = Prefs.getString("PREF_FIREBASE_TOKEN", null);
            // Skips sending when no token is stored, or the stored token equals the helper's, and
            // no forced send is pending. For example, stored "a" and current "a" go to onPushDone,
            // while stored "a" and current "b" call sendPushToken.
            if ((firebaseToken == null
                    || firebaseToken.equals(IxlavioServerHelper.getPushToken()))
                    && !(IxlavioServerHelper.getForceSendToServer())) {
                // Not change
                onPushDone();
            } else {
                sendPushToken();
            }
        }
    }

    private void sendPushToken() {
        // Sends the token from preferences, not the helper's. A failure hides the progress bar,
        // kills the session and shows the push failure message instead of finishing the login.
        IxlavioServerHelper.registerPushToken(Prefs.getString("PREF_FIREBASE_TOKEN", null),
                new GenericCallback() {
                    @Override
                    public void onSuccess() {
                        onPushDone();
                    }

                    @Override
                    public void onError() {
                        showProgressBar(false);
                        killSession();

                        showAlertDialog(R.string.login_fail_title,
                                mLangUtils.getString(R.string.login_fail_push_message), R.string.general_ok, null);
                    }


                });
    }

    /**
     * Sets the bar to 100 before closing the dialog and moving on to MainActivity, which also
     * finishes this activity.
     */
    protected void onPushDone() {
        updateProgressBar(100);
        hideProgressDialog();
        loginFinished();
    }

    @SuppressWarnings("unused")
    private void loginFinished() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * A non-null account gives the signed-in layout (refresh and logout shown); null gives the
     * signed-out layout with only validate shown.
     */
    private void updateUI(@Nullable final IAccount account) {
        if (account != null) {
            mValidateButton.setVisibility(View.GONE);
            mRefreshButton.setVisibility(View.VISIBLE);
            mLogoutButton.setVisibility(View.VISIBLE);
        } else {
            mValidateButton.setVisibility(View.VISIBLE);
            mRefreshButton.setVisibility(View.GONE);
            mLogoutButton.setVisibility(View.GONE);
        }
    }

    private void loadAccount() {
        if (mSingleAccountApp == null) {
            return;
        }

        // onAccountLoaded always refreshes the buttons. onAccountChanged reacts only when the new
        // account is null, so a change to another non-null account leaves the buttons as they are.
        mSingleAccountApp.getCurrentAccountAsync(new ISingleAccountPublicClientApplication.CurrentAccountCallback() {
            @Override
            public void onAccountLoaded(@Nullable IAccount activeAccount) {
                updateUI(activeAccount);
            }

            @Override
            public void onAccountChanged(@Nullable IAccount priorAccount, @Nullable IAccount currentAccount) {
                if (currentAccount == null){
                    updateUI(null);
                }
            }

            @Override
            public void onError(@NonNull MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception.toString());
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
            }
        });
    }

    /**
     * Used by onValidateClick. A cancel only logs, so the buttons stay in the signed-out layout.
     */
    private AuthenticationCallback getAuthInteractiveCallback() {
        return new AuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                /* Successfully got a token. */
                showAlertDialog(R.string.general_success, "", R.string.general_ok, null);
                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "IAuthenticationResult : accessToken received");

                /* Update UI */
                updateUI(authenticationResult.getAccount());

            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                Log.d(TAG, "Authentication failed: " + exception.toString());
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
            }

            @Override
            public void onCancel() {
                /* User canceled the authentication */
                Log.d(TAG, "User cancelled login.");
            }
        };
    }

    /**
     * Used by onRefreshClick. Success shows the same dialog as interactive sign-in and refreshes
     * the buttons from the returned account.
     */
    private SilentAuthenticationCallback getAuthSilentCallback() {
        return new SilentAuthenticationCallback() {

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                /* Successfully got a token. */
                showAlertDialog(R.string.general_success, "", R.string.general_ok, null);
                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "IAuthenticationResult : accessToken received");

                /* Update UI */
                updateUI(authenticationResult.getAccount());
            }

            @Override
            public void onError(MsalException exception) {
                /* Failed to acquireToken */
                Log.d(TAG, "Refresh failed: " + exception.toString());
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                // A failed silent refresh reloads the current account, so the buttons match the
                // actual sign-in state.
                loadAccount();
            }
        };
    }

}
