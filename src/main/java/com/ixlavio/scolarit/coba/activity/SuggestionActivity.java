/*
 * Collects a category and free text from the user, appends stored profile and device details, and
 * sends the whole text as one suggestion through the shared network manager. onCreate sets up the
 * two-entry category spinner and the up arrow, and the options menu's send item triggers
 * sendSuggestion. sendSuggestion rejects empty text, shows a progress dialog and hands a callback
 * to the network call. The callback hides the dialog in both outcomes. It then either records an
 * analytics event and closes the screen on a zero status, or shows an error dialog and leaves the
 * screen open.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.views.WEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Activité de soumission de suggestion
 */
public class SuggestionActivity extends BaseActivity {
    /** Coordinator layout */
    @BindView(R.id.coordinator_layout)          CoordinatorLayout mCoordinatorLayout;
    /**
     * Holds the two category labels set by initSpinner; the selected label is written into the
     * message and compared again when the send succeeds.
     */
    @BindView(R.id.category_spinner)            Spinner mCategorySpinner;
    /**
     * Free-text body of the suggestion; an empty value blocks sending.
     */
    @BindView(R.id.message)                     WEditText mMessageEditText;

    // METHODES
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On met en place la vue
        setContentView(R.layout.activity_suggestion);

        // Binding
        ButterKnife.bind(this);

        // Methode mere
        super.onCreate(savedInstanceState);

        // Parametrage de la vue
        setTitle(R.string.sidebar_suggestion);
        trackGA(R.string.ga_screen_activity_suggestion);

        // Initialisation du spinner
        initSpinner();

        // La toolbar
        if (getSupportActionBar() != null) {
            // The up arrow is only enabled when an action bar exists, so a layout without one does
            // not hit a null action bar here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the send action; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The send item starts submission and consumes the event; any other item falls through
            // to the parent class's handling.
            case R.id.send:
                sendSuggestion();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Methode qui met en places les valeurs du spinner
     */
    private void initSpinner() {
        // Order matters: position 0 is the category_0 label, which onNetworkResult compares
        // against to choose the analytics event name.
        List<String> spinnerArray =  new ArrayList<>();
        spinnerArray.add(mLangUtils.getString(R.string.suggestion_category_0));
        spinnerArray.add(mLangUtils.getString(R.string.suggestion_category_1));

        // Uses the platform's stock spinner layouts for the closed item and for the drop-down
        // rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mCategorySpinner.setAdapter(adapter);
    }

    /**
     * Methode qui soumet une suggestion
     */
    private void sendSuggestion() {
        // On recupere le texte
        String message = mMessageEditText.getText().toString();

        // Only an exactly empty string is rejected; text made of spaces only is still sent.
        if(message.isEmpty()) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.suggestion_message_empty), R.string.general_ok, null);
        } else {
            // On affiche le dialog de chargement
            showProgressDialog();

            // On recupere toutes les infos utiles
            String userId = Prefs.getString("PREF_USER_ID", "");
            // Each profile value falls back to an empty string when the preference was never
            // stored, so the message keeps every label, just with a blank value.
            String userLastName = Prefs.getString("PREF_USER_LASTNAME", "");
            String userFirstName = Prefs.getString("PREF_USER_FIRSTNAME", "");
            String userType = Prefs.getString("PREF_USER_TYPE", "");
            String userSoftware = Prefs.getString("PREF_USER_SOFTWARE", "");

            // Read from a boolean resource, so the value depends on which resource qualifier
            // matched the device.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            int androidVersion = Build.VERSION.SDK_INT;

            // Stays empty when the package lookup fails; otherwise it becomes versionName followed
            // by the build number, e.g. name 2.3 and code 45 give 2.3(b45).
            String appVersion = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersion = pInfo.versionName + "(b" + pInfo.versionCode + ")";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Le message a partir des informations recuperees
            String finalMessage = "Catégorie: " + mCategorySpinner.getSelectedItem().toString() + "\n" +
                "Message: " + message + "\n" +
                "Id: " + userId + "\n" +
                "Prénom: " + userFirstName + "\n" +
                "Nom: " + userLastName + "\n" +
                "Type individu: " + userType + "\n" +
                "Logiciel: " + userSoftware + "\n" +
                "Version: " + appVersion + "\n" +
                "Type appareil: " + (isTablet ? "tablette Android" : "smartphone Android\nVersion Android: " + androidVersion);

            // Envoi de la suggestion
            mNetworkManager.sendSuggestion(finalMessage, new GenericNetworkCallback<NetworkGenericResponse>() {
                @Override
                public void onNetworkResult(final NetworkGenericResponse data) {
                    // The progress dialog is dismissed first on both paths, so it never stays on
                    // top of the result or the error dialog.
                    hideProgressDialog();
                    // A status of 0 means success; any other value shows a generic error and keeps
                    // the screen open with the typed text.
                    if (data.getStatut() == 0) {          // OK
                        // Picks the event name by checking whether the selected label equals the
                        // category_0 text; any other selection is counted as a suggestion.
                        trackPiwikEvent(mLangUtils.getString(R.string.suggestion_category_0).equals(mCategorySpinner.getSelectedItem()) ? "Soumettre un problème" : "Soumettre une suggestion");
                        // The screen closes only after a successful send.
                        finish();
                    } else {                                        // ERROR -> on affiche une message d'erreur
                        showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_cancel, null);
                    }
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    // Transport failures go to the shared handler in BaseActivity instead of the
                    // generic dialog used for non-zero statuses.
                    handleNetworkError(error);
                }
            });
        }
    }
}
