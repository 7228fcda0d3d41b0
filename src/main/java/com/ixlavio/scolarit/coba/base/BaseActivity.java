/*
 * Common base for the app's activities. On creation it gets the analytics trackers, fixes the
 * orientation by device class, colours the system bars and action bar from the theme colours,
 * stores the messaging token in preferences and sets up the connectivity checker. Between onResume
 * and onPause it listens on the event bus and for connectivity changes. Subclasses get the shared
 * managers as protected fields, plus helpers for dialogs, snackbars, titles, analytics, network
 * errors and logout. A change in connectivity starts at most one upload of read follow-ups every
 * five minutes.
 */
package com.ixlavio.scolarit.coba.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.ChooseTypeActivity;
import com.ixlavio.scolarit.coba.activity.ProblemActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.events.EventManager;
import com.ixlavio.scolarit.coba.events.LogoutEvent;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkUser;
import com.ixlavio.scolarit.coba.network.AzureAuthManager;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.TrackHelper;

public abstract class BaseActivity extends AppCompatActivity implements InternetConnectivityListener {
    private static final String TAG = BaseActivity.class.getCanonicalName();

    private TextView mToolbarTitle;
    /**
     * Holds the dialog from the latest showProgressDialog call. hideProgressDialog dismisses it
     * and sets it to null, so a second hide does nothing.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the isTablet boolean resource, so its value depends on the device's resource
     * configuration.
     */
    protected boolean mIsTablet;

    protected com.google.android.gms.analytics.Tracker mTracker; //GA
    private Tracker mPiwikTracker;

    /**
     * Each field holds the shared singleton instance, taken when the activity object is
     * constructed.
     */
    protected EventManager mEventManager = EventManager.getInstance();
    protected NetworkManager mNetworkManager = NetworkManager.getInstance();
    protected DatabaseManager mDatabaseManager = DatabaseManager.getInstance();
    protected ColorManager mColorManager = ColorManager.getInstance();
    protected LangUtils mLangUtils = LangUtils.getInstance();
    protected AzureAuthManager mAzureAuthManager = AzureAuthManager.getInstance();

    /**
     * Set in onResume and used in onPause. The lifecycle always runs onResume before onPause, so
     * it is set by the time it is read.
     */
    private InternetAvailabilityChecker mInternetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTracker = ((BaseApplication) getApplication()).getDefaultTracker();
        mIsTablet = getResources().getBoolean(R.bool.isTablet);
        // Tablets follow the sensor within landscape, phones within portrait. A subclass that
        // returns false from isRotationShouldBeAutomatic keeps its own orientation setting.
        if (isRotationShouldBeAutomatic()) {
            setRequestedOrientation(mIsTablet ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        mPiwikTracker = ((BaseApplication) getApplication()).getTracker();


        // Setting the status and navigation bar colours needs API 21, so older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(ColorManager.getPrimaryColor());
            window.setStatusBarColor(ColorManager.getPrimaryDarkColor());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorManager.getPrimaryColor()));
        }
        // The token arrives asynchronously. If the request fails it is only logged, and the token
        // stored earlier in preferences stays unchanged.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Logg.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Prefs.putString("PREF_FIREBASE_TOKEN", token);
                    }
                });
        // Must run before InternetAvailabilityChecker.getInstance in onResume.
        InternetAvailabilityChecker.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause means bus events such as NoInternetEvent
        // and LogoutEvent reach only the activity in the foreground.
        mEventManager.registerToBus(this);

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        mEventManager.unRegisterToBus(this);

        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        // Any progress dialog still open is dismissed when the activity leaves the foreground.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Any pending progress dialog is closed before the alert, so the user is never left behind an
     * endless spinner.
     */
    @Subscribe
    public void noInternetEvent(NoInternetEvent event) {
        hideProgressDialog();
        showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_no_internet), R.string.general_ok, null);
    }

    @Subscribe
    public void logoutEvent(LogoutEvent event) {
        logout(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through to the superclass, whose result is
        // returned. Subclasses such as the news preference screen override this to intercept home
        // first.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int titleId) {
        // String resources are resolved through LangUtils, then passed to setTitle(String) so the
        // custom toolbar title is updated too.
        setTitle(mLangUtils.getString(titleId));
    }

    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // mToolbarTitle is assigned inside the condition. If the toolbar or its toolbar_title view
        // is missing, the method returns early and the action bar keeps showing its default title.
        if (getSupportActionBar() == null || toolbar == null || (mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title)) == null) {
            return;
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Calls setTitle again with the current title so the text is copied into the custom
        // toolbar view.
        setTitle(getTitle() == null ? null : getTitle().toString());
    }

    public void setTitle(String title) {
        super.setTitle(title);

        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    public void showProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(mLangUtils.getString(R.string.general_progress_dialog_title));
        mProgressDialog.setMessage(mLangUtils.getString(R.string.general_progress_dialog_message));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // isDestroyed guards against dismissing a dialog whose window is already gone, for example
        // when a network callback arrives after onDestroy.
        if (!isDestroyed() && mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void showAlertDialog(int title, String message, int positiveButton, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(mLangUtils.getString(title))
                .setMessage(message)
                .setPositiveButton(mLangUtils.getString(positiveButton), positiveListener)
                .setCancelable(false);

        // The dialog is not shown once the activity is finishing. Because it cannot be cancelled,
        // the user must press a button to close it.
        if (getApplicationContext() != null && !isFinishing()) {
            alertDialog.create().show();
        }
    }

    public void showAlertDialog(int title, String message, int positiveButton, DialogInterface.OnClickListener positiveListener, int negativeButton, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(mLangUtils.getString(title))
                .setMessage(message)
                .setPositiveButton(mLangUtils.getString(positiveButton), positiveListener)
                .setNegativeButton(mLangUtils.getString(negativeButton), negativeListener)
                .setCancelable(false);

        if (getApplicationContext() != null && !isFinishing()) {
            alertDialog.create().show();
        }
    }

    protected void trackGA(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        ((BaseApplication) getApplication()).getDefaultTracker();
    }

    protected void trackGA(int screenName) {
        trackGA(getString(screenName));
    }

    protected void trackPiwikEvent(String action, String name) {
        // The event category is the user type from Utils.getAnalyticsUserType, so the same action
        // is grouped by kind of user.
        TrackHelper.track().event(Utils.getAnalyticsUserType(), action).name(name).with(mPiwikTracker);
    }

    protected void trackPiwikEvent(String action) {
        TrackHelper.track().event(Utils.getAnalyticsUserType(), action).with(mPiwikTracker);
    }

    public void checkTokenValidity() {
        if (!NetworkManager.isTokenValid()) {
            // An invalid token leads straight to the same session clear and redirect as a logout,
            // with no dialog.
            finishLogout();
        }
    }

    /**
     * cette méthode efface la session de l'utilisateur
     * - tokens + sessionManager Azure
     */
    public void killSession() {
        deleteToken();
        //azure
        mAzureAuthManager.killSession();
    }

    public void deleteToken() {
        // Clears the token and user type to empty strings and the token validity to zero.
        Prefs.putString("PREF_TOKEN", "");
        Prefs.putLong("PREF_TOKEN_VALIDITY", 0);
        Prefs.putString("PREF_USER_TYPE", "");
    }

    public void logout(final boolean unregister) {
        showProgressDialog();
        // With unregister true, the push token is removed from the server first, and the session
        // is cleared only if that succeeds. LogoutEvent passes false and logs out at once.
        if (unregister) {
            IxlavioServerHelper.unRegisterPushToken(new GenericCallback() {
                @Override
                public void onSuccess() {
                    Logg.i(TAG, "finishLogout");
                    hideProgressDialog();
                    finishLogout();
                }

                @Override
                public void onError() {
                    hideProgressDialog();
                    // On failure the session is kept and the user stays on the current screen.
                    showAlertDialog(R.string.logout_fail_title, mLangUtils.getString(R.string.logout_fail_message), R.string.general_ok, null);
                }
            });
        } else {
            hideProgressDialog();
            finishLogout();
        }
    }

    private void finishLogout() {
        // Clears the local tokens and the auth manager session, opens the account-type chooser and
        // closes this activity.
        killSession();
        startActivity(new Intent(this, ChooseTypeActivity.class));
        finish();
    }


    protected void openProblemActivity() {
        startActivity(new Intent(this, ProblemActivity.class));
        finish();
    }

    protected void refreshProfile(final boolean silent, final CoordinatorLayout coordinatorLayout) {
        // In silent mode no dialog or snackbar is shown and network errors are ignored. A
        // non-silent call with a null layout still hides the dialog but shows no snackbar.
        if (!silent) {
            showProgressDialog();
        }
        mNetworkManager.getInformations(new GenericNetworkCallback<NetworkUser>() {
            @Override
            public void onNetworkResult(NetworkUser networkUser) {
                if (!silent) {
                    hideProgressDialog();
                    if (coordinatorLayout != null) {
                        showSnackBar(coordinatorLayout, R.string.general_update_done);
                    }
                }
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                if (!silent) {
                    hideProgressDialog();
                    handleNetworkError(networkError);
                }
            }
        });
    }

    protected boolean handleNetworkError(NetworkError networkError) {
        // Returns true whenever an error object is given and false for null. Code 423 shows the
        // system-update message. Otherwise the server's description is shown if it is non-empty,
        // and if not, a generic message is shown and the error is logged.
        if (networkError != null) {
            if (networkError.getCode() == 423) {
                showAlertDialog(R.string.update_system_title, mLangUtils.getString(R.string.update_system_message), R.string.general_ok, null);
            } else if (networkError.getError_description() != null && !networkError.getError_description().isEmpty()) {
                showAlertDialog(R.string.general_error, networkError.getError_description(), R.string.general_ok, null);
            } else {
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_update_error), R.string.general_ok, null);
                Logg.w(TAG, "error = " + networkError);
            }
            return true;
        }
        return false;
    }

    public void showSnackBar(CoordinatorLayout coordinatorLayout, String msg) {
        Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackBar(CoordinatorLayout coordinatorLayout, int stringRes) {
        Snackbar.make(coordinatorLayout, mLangUtils.getString(stringRes), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Logg.d("app", "Network connectivity change");
        Logg.d("app", "isConnected = " + isConnected);

        long lastSendFollowUp = Prefs.getLong(Constants.PREF_LAST_SEND_FOLLOWUP, -1);
        // A value of -1 means nothing has been sent yet. Otherwise the upload waits five minutes
        // (300000 ms): a last send at t allows the next at t + 300000. This runs on both connect
        // and disconnect events.
        if (lastSendFollowUp == -1
                || lastSendFollowUp + 1000 * 60 * 5 <= Calendar.getInstance().getTimeInMillis()) {
            sendFolloUpRead();
        }
    }

    private void sendFolloUpRead() {
        // The timestamp is stored before the upload and even when the network manager is not
        // ready, so either way the next attempt waits another five minutes.
        Prefs.putLong(Constants.PREF_LAST_SEND_FOLLOWUP, Calendar.getInstance().getTimeInMillis());
        List<FollowUp> listToSend = mDatabaseManager.getFollowUpReadList();
        List<String> keyList = new ArrayList<>();
        for (FollowUp followUp : listToSend) {
            keyList.add(followUp.getKey());
        }
        if (mNetworkManager.networkManagerInitialized()) {
            mNetworkManager.setFollowUpRead(keyList);
        }
    }

    /**
     * utilisé pour refuser l'auto-rotation
     */
    protected boolean isRotationShouldBeAutomatic() {
        // Returns true by default, which turns on the device-class orientation lock in onCreate.
        return true;
    }
}
