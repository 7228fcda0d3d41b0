/*
 * Shows a searched student's name and a row of service icons, each opening a different view of
 * that student's data. The caller sets the student with setData before show(). Which icons appear
 * is decided by initVisibilities. That happens at once, or after a per-student services request
 * when the PREF_SERVICES_DISPLAY_BY_STUDENT preference is on. The info, parents and medical icons
 * fetch text from the server and open it in WebViewActivity. The agenda, session and follow-up
 * icons start their activities with the student key.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaActivity;
import com.ixlavio.scolarit.coba.activity.SessionActivity;
import com.ixlavio.scolarit.coba.activity.WebViewActivity;
import com.ixlavio.scolarit.coba.activity.followUp.FollowUpActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkSearch;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentInfos;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentServices;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.Utils;

import org.piwik.sdk.extra.TrackHelper;

public class SearchSelectionDialog extends Dialog {

    private static final String TAG = SearchSelectionDialog.class.getCanonicalName();
    public Activity activity;
    /**
     * This field and mUnavailableText are filled by ButterKnife.bind in onCreate and stay null
     * until then.
     */
    @BindView(R.id.servicesLayout)
    LinearLayout mServicesLayout;
    @BindView(R.id.unavailable)
    TextView     mUnavailableText;

    private NetworkSearch      mNetworkSearch;
    private Constants.FEATURE  mFeature;
    private ColorManager mColorManager = ColorManager.getInstance();

    public SearchSelectionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search_selection);
        // Binding must come after setContentView so the bound views exist; mServicesLayout is used
        // on the very next step.
        ButterKnife.bind(this);
        LangUtils langUtils = LangUtils.getInstance();

        ViewGroup header = findViewById(R.id.header);
        TextView titleText = findViewById(R.id.title_text);
        ImageView infosImage = findViewById(R.id.infos_image);
        ImageView parentImage = findViewById(R.id.parent_image);
        ImageView medicalImage = findViewById(R.id.medical_image);
        ImageView agendaImage = findViewById(R.id.agenda_image);
        ImageView sessionImage = findViewById(R.id.session_image);
        ImageView suiviImage = findViewById(R.id.follow_image);

        // The services row stays hidden until the visibilities are decided, so the icons don't
        // show before that.
        mServicesLayout.setVisibility(View.GONE);

        // The formatter gets the last name first and then the first name.
        titleText.setText(langUtils.getString(R.string.student_list_name_formatter, mNetworkSearch.getName(), mNetworkSearch.getFirstname()));

        // The preference defaults to false. With it on, the icons stay hidden until the services
        // request succeeds; if the request fails, they remain hidden.
        if (Prefs.getBoolean("PREF_SERVICES_DISPLAY_BY_STUDENT", false)) {
            getServicesByStudent();
        } else {
            initVisibilities();
        }

        // All six icons take the primary colour as a colour filter.
        infosImage.setColorFilter(mColorManager.getPrimaryColor());
        parentImage.setColorFilter(mColorManager.getPrimaryColor());
        medicalImage.setColorFilter(mColorManager.getPrimaryColor());
        agendaImage.setColorFilter(mColorManager.getPrimaryColor());
        sessionImage.setColorFilter(mColorManager.getPrimaryColor());
        suiviImage.setColorFilter(mColorManager.getPrimaryColor());

        // Each of the three information icons records an analytics event under the lower-cased
        // user type, then passes its own numeric type and a translated title to
        // loadStudentInformation.
        infosImage.setOnClickListener(v -> {
            TrackHelper.track().event(Utils.getUserType().name().toLowerCase(), "Consulter les informations personnelles");
            loadStudentInformation(3, langUtils.getString(R.string.search_dialog_infos));
        });
        parentImage.setOnClickListener(v -> {
            TrackHelper.track().event(Utils.getUserType().name().toLowerCase(), "Consulter les répondants");
            loadStudentInformation(1, langUtils.getString(R.string.search_dialog_parent));
        });
        medicalImage.setOnClickListener(v -> {
            TrackHelper.track().event(Utils.getUserType().name().toLowerCase(), "Consulter la fiche médicale");
            loadStudentInformation(2, langUtils.getString(R.string.search_dialog_medical));
        });
        // The agenda and session activities receive only the student key; the follow-up activity
        // also receives the student's school.
        agendaImage.setOnClickListener(v -> {
            Intent agendaActivity = new Intent(getContext(), AgendaActivity.class);
            agendaActivity.putExtra("EXTRA_STUDENT_KEY", mNetworkSearch.getKey());
            activity.startActivity(agendaActivity);
        });
        sessionImage.setOnClickListener(v -> {
            Intent sessionActivity = new Intent(getContext(), SessionActivity.class);
            sessionActivity.putExtra("EXTRA_STUDENT_KEY", mNetworkSearch.getKey());
            activity.startActivity(sessionActivity);
        });
        suiviImage.setOnClickListener(v -> {
            Intent followUpActivity = new Intent(getContext(), FollowUpActivity.class);
            followUpActivity.putExtra("EXTRA_STUDENT_KEY", mNetworkSearch.getKey());
            followUpActivity.putExtra("EXTRA_STUDENT_SCHOOL_KEY", mNetworkSearch.getSchool());
            activity.startActivity(followUpActivity);
        });


        header.setBackgroundColor(ColorManager.getPrimaryColor());
    }

    /**
     * Each icon is shown only when NavigationManager.enabledTeacherForStudent allows its feature.
     * The views are looked up again because the ones in onCreate are local variables.
     */
    private void initVisibilities() {
        ImageView infosImage = findViewById(R.id.infos_image);
        ImageView parentImage = findViewById(R.id.parent_image);
        ImageView medicalImage = findViewById(R.id.medical_image);
        ImageView agendaImage = findViewById(R.id.agenda_image);
        ImageView sessionImage = findViewById(R.id.session_image);
        ImageView suiviImage = findViewById(R.id.follow_image);

        infosImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.INFO_INFO) ? View.VISIBLE : View.GONE);
        parentImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.INFO_REPONDANT) ? View.VISIBLE : View.GONE);
        medicalImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.INFO_MEDICAL) ? View.VISIBLE : View.GONE);
        agendaImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.AGENDA) ? View.VISIBLE : View.GONE);
        sessionImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.SESSION) ? View.VISIBLE : View.GONE);
        suiviImage.setVisibility(NavigationManager.enabledTeacherForStudent(Constants.FEATURE.SUIVI) ? View.VISIBLE : View.GONE);

        // When all six icons are hidden, the unavailable message replaces the empty row; one
        // visible icon is enough to show the row instead.
        boolean allGone = infosImage.getVisibility() == View.GONE
                && parentImage.getVisibility() == View.GONE
                && medicalImage.getVisibility() == View.GONE
                && agendaImage.getVisibility() == View.GONE
                && sessionImage.getVisibility() == View.GONE
                && suiviImage.getVisibility() == View.GONE;

        if (allGone) {
            mServicesLayout.setVisibility(View.GONE);
            mUnavailableText.setVisibility(View.VISIBLE);
        } else {
            mServicesLayout.setVisibility(View.VISIBLE);
            mUnavailableText.setVisibility(View.GONE);
        }
    }

    /**
     * A progress dialog that can't be cancelled covers the screen until the request ends. On
     * success, the returned informations string and the given title are passed to WebViewActivity;
     * on error the progress dialog simply closes, with no message.
     */
    private void loadStudentInformation(int type, final String title) {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(LangUtils.getInstance().getString(R.string.general_progress_dialog_title));
        dialog.setMessage(LangUtils.getInstance().getString(R.string.general_progress_dialog_message));
        dialog.setCancelable(false);
        dialog.show();

        NetworkManager.getInstance().getStudentInformation(mNetworkSearch.getKey(), type, new GenericNetworkCallback<NetworkStudentInfos>() {
            @Override
            public void onNetworkResult(NetworkStudentInfos data) {
                dialog.dismiss();
                // The outer instance is named explicitly because this code runs inside an
                // anonymous callback class.
                Intent intent = new Intent(SearchSelectionDialog.this.getContext(), WebViewActivity.class);
                intent.putExtra("EXTRA_TITLE", title);
                intent.putExtra("EXTRA_DATA", data.getInformations());
                SearchSelectionDialog.this.activity.startActivity(intent);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The reply body isn't read here: a successful reply only triggers initVisibilities, and an
     * error just closes the progress dialog.
     */
    private void getServicesByStudent() {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(LangUtils.getInstance().getString(R.string.general_progress_dialog_title));
        dialog.setMessage(LangUtils.getInstance().getString(R.string.general_progress_dialog_message));
        dialog.setCancelable(false);
        dialog.show();

        NetworkManager.getInstance().getStudentServices(mNetworkSearch.getKey(), new GenericNetworkCallback<NetworkStudentServices>() {
            @Override
            public void onNetworkResult(NetworkStudentServices data) {
                dialog.dismiss();
                SearchSelectionDialog.this.initVisibilities();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Must be called before show(), since onCreate reads the name, the key and the school from
     * this object.
     */
    public void setData(NetworkSearch networkSearch) {
        mNetworkSearch = networkSearch;
    }

    public Constants.FEATURE getFeature() {
        return mFeature;
    }

    public void setFeature(Constants.FEATURE feature) {
        mFeature = feature;
    }
}
