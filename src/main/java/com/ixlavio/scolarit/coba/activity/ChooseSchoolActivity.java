/*
 * Lets the user pick a school in two steps: first a level in the type spinner, then a school from
 * a list filtered by that level, before downloading that school's data. onCreate fetches the
 * remote app list through IxlavioServerHelper. loadLocalApps refills the school spinner from
 * mDatabaseManager when that fetch succeeds and whenever the level changes. Both spinner listeners
 * write mSelectedAppType or mSelectedSchool and then call initDesign, which sets the enabled state
 * of step 2 and of the next button from those two fields. The next button stores the chosen
 * school's settings in Prefs, downloads its data and moves on to SplashscreenActivity.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseSchoolActivity extends BaseActivity {

    @BindView(R.id.type_spinner)
    AppCompatSpinner mTypeSpinner;

    @BindView(R.id.school_spinner)
    AppCompatSpinner mSchoolSpinner;

    @BindView(R.id.next_button)
    AppCompatButton mNextButton;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.imgViewStep1)
    ImageView imgViewStep1;
    @BindView(R.id.textViewStep1)
    TextView textViewStep1;
    @BindView(R.id.imgViewStep2)
    ImageView imgViewStep2;
    @BindView(R.id.textViewStep2)
    TextView textViewStep2;

    /**
     * Chosen school; null while the school spinner shows its prompt or after the level prompt is
     * picked. The next button is enabled only while this is set.
     */
    private App mSelectedSchool;
    /**
     * Zero-based level index passed to getAppList, or -1 while the type spinner shows its prompt
     * entry.
     */
    private int mSelectedAppType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);
        ButterKnife.bind(this);

        trackGA(R.string.ga_screen_activity_choose_type);

        // Status bar colouring is applied only from Lollipop, where setStatusBarColor exists. The
        // translucent flag must be cleared and the bar-background flag added for the colour to
        // show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // initDesign runs before loadAppTypes, while mSelectedAppType still holds its default 0.
        // At this point the next button is disabled because no school has been chosen yet.
        initDesign();
        loadAppTypes();
        // The form controls become visible through loadLocalApps, which is called on fetch success
        // or on a level change. A failed fetch hides them.
        loadApps();
        initPiwik();
    }

    @Override
    protected void onResume() {
        // Each time this screen comes back to the foreground, the stored WEBSERVICE_URL is cleared
        // and UpdateManager is reset, before any school is chosen.
        super.onResume();
        Prefs.putString("WEBSERVICE_URL", null);
        UpdateManager.resetAll();
    }

    /**
     * Init piwik
     */
    private void initPiwik() {
        trackPiwikEvent("Page de s\u00e9lection d'un \u00e9tablissement");
    }

    /**
     * Init design
     */
    private void initDesign() {
        // Step 2, the school choice, is greyed and disabled until a real level is selected,
        // meaning mSelectedAppType is 0 or more.
        boolean selectedType = mSelectedAppType >= 0;
        int color = getResources().getColor(selectedType ? R.color.white : R.color.grey);

        textViewStep2.setTextColor(color);
        textViewStep2.setEnabled(selectedType);
        imgViewStep2.setColorFilter(color);
        mSchoolSpinner.setEnabled(selectedType);

        // Next requires both a level and a school, which keeps onLoginClick from reading a null
        // mSelectedSchool.
        mNextButton.setEnabled(mSelectedAppType >= 0 && mSelectedSchool != null);
    }

    /**
     * Load app types into the type spinner
     */
    private void loadAppTypes() {
        // The spinner has the prompt at position 0, then one entry per level, so the level index
        // is the position minus one.
        mSelectedAppType = 0;
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add(mLangUtils.getString(R.string.login_choose_level));
        spinnerArray.add(mLangUtils.getString(R.string.app_type_0));
        spinnerArray.add(mLangUtils.getString(R.string.app_type_1));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item_white, android.R.id.text1, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeSpinner.setAdapter(adapter);
        mTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the prompt clears both selections, so a school from the previous list
                // cannot stay selected.
                if (position == 0) {
                    mSelectedAppType = -1;
                    mSelectedSchool = null;
                } else {
                    // For example, position 1 gives type 0 and position 2 gives type 1.
                    mSelectedAppType = position - 1;
                }

                // Refilling the school spinner replaces its adapter, its listener and the list
                // that listener indexes, so the new level's list is used from here on.
                loadLocalApps();
                initDesign();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Load apps : download and refresh list
     */
    private void loadApps() {
        Logg.i("loadApps","loadApps START 0") ;
        Logg.i("loadApps","loadApps START") ;
        // The progress dialog stays up until one of the callbacks runs; both paths hide it.
        showProgressDialog();

        // The callback receives no data; on success the spinner is filled from mDatabaseManager.
        IxlavioServerHelper.getAppList(new GenericCallback() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                loadLocalApps();
            }

            @Override
            public void onError() {
                hideProgressDialog();
                // On failure the progress bar and every form control are hidden, leaving the
                // screen with no input.
                mProgressBar.setVisibility(View.GONE);
                mSchoolSpinner.setVisibility(View.GONE);
                mTypeSpinner.setVisibility(View.GONE);
                mNextButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Load local apps => show in form
     */
    private void loadLocalApps() {
        // The list is copied so sorting does not touch the list returned by the database manager.
        // This final copy is the list the school listener indexes.
        final List<App> appList = new ArrayList<>(mDatabaseManager.getAppList(mSelectedAppType));
        // Sorts by type ascending, then by title ignoring case. Titles are compared after
        // TextUtils.normalize, and every type 0 entry comes before any type 1 entry.
        Collections.sort(appList, (app1, app2) -> {
            if (app1.getType() == app2.getType()) {
                return TextUtils.normalize(app1.getTitle()).compareToIgnoreCase(TextUtils.normalize(app2.getTitle()));
            } else {
                return app1.getType() > app2.getType() ? 1 : -1;
            }
        });

        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add(mLangUtils.getString(R.string.login_choose_school));
        for (App app : appList) {
            spinnerArray.add(app.getTitle());
        }
        // Items use the grey layout while no level is chosen and the white layout otherwise,
        // matching the greyed step 2.
        int resources = (mSelectedAppType == -1) ? R.layout.simple_spinner_item_grey : R.layout.simple_spinner_item_white;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ChooseSchoolActivity.this,
                resources, android.R.id.text1, spinnerArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSchoolSpinner.setAdapter(adapter);
        mSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so position 3 selects appList.get(2), the third school
                // in sorted order.
                if (position > 0) {
                    mSelectedSchool = appList.get(position - 1);
                } else {
                    mSelectedSchool = null;
                }

                initDesign();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Shows the form and hides the progress bar once the school list is in place.
        mProgressBar.setVisibility(View.GONE);
        mSchoolSpinner.setVisibility(View.VISIBLE);
        mTypeSpinner.setVisibility(View.VISIBLE);
        mNextButton.setVisibility(View.VISIBLE);
    }

    /**
     * On click on button
     */
    @OnClick(R.id.next_button)
    void onLoginClick() {
        // The school's settings are written to Prefs before the download starts, so they stay
        // stored even if the download fails. Color.parseColor throws IllegalArgumentException when
        // a colour string is in no recognised format.
        Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", mSelectedSchool.getName());
        Prefs.putInt("EXTRA_SELECTED_SCHOOL_OPEN_INFORMATION", mSelectedSchool.getInformationPageMode());
        Prefs.putInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY", Color.parseColor(mSelectedSchool.getColorPrimary()));
        Prefs.putInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK", Color.parseColor(mSelectedSchool.getColorPrimaryDark()));
        Prefs.putInt("EXTRA_SELECTED_SCHOOL_PIWIK_PROJECT_ID", mSelectedSchool.getPiwikProjectId());

        showProgressDialog();
        mNetworkManager.downloadAppData(mSelectedSchool, new GenericCallback() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
                //Refresh images
                Picasso.get().invalidate(new File(Prefs.getString("PREF_LOCAL_SCHOOL_PHOTO_INFO", "")));
                Picasso.get().invalidate(new File(Prefs.getString("PREF_LOCAL_SCHOOL_PHOTO_HOME", "")));
                Picasso.get().invalidate(new File(Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_TOOLBAR", "")));
                Picasso.get().invalidate(new File(Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_LOGIN", "")));

                ((BaseApplication) getApplication()).initPiwik();

                Intent intent = new Intent(ChooseSchoolActivity.this, SplashscreenActivity.class);
                startActivity(intent);
                // finish removes this screen, so pressing back on the splash screen does not
                // return to school selection.
                finish();
            }

            @Override
            public void onError() {
                hideProgressDialog();
                // On failure the user stays here with the selections kept and can press next
                // again.
                showAlertDialog(R.string.general_error, getString(R.string.general_error_occurred), R.string.general_cancel, null);
            }
        });

    }
}
