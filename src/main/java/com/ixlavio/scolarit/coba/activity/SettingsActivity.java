/*
 * Settings hub that opens the notification, inbox and news preference screens. The inbox entry and
 * its separator are hidden when the EMAILS feature is disabled.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.news.NewsPreferenceActivity;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.NavigationManager;

public class SettingsActivity extends BaseActivity {

    private static final String TAG = SettingsActivity.class.getCanonicalName();

    @BindView(R.id.inbox_settings)
    TextView mInboxSettings;

    /**
     * Hidden together with the inbox entry so no separator is left without an entry.
     */
    @BindView(R.id.inbox_settings_separator)
    View mInboxSettingsSeparator;
    @BindView(R.id.notifications_settings)
    TextView mNotificationsSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // The action bar is optional, so up navigation is enabled only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(R.string.preference_activity);
        // Records the settings screen with trackGA on each create.
        trackGA(R.string.ga_screen_fragment_settings);

        initViews();
    }

    private void initViews() {
        // NavigationManager decides whether the EMAILS feature is enabled; the entries stay
        // visible otherwise.
        if (!NavigationManager.enabled(Constants.FEATURE.EMAILS)) {
            mInboxSettings.setVisibility(View.GONE);
            mInboxSettingsSeparator.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.notifications_settings)
    public void showNotificationSettings() {
        // Opened without a request code, so no result comes back.
        startActivity(new Intent(this, NotificationPreferenceActivity.class));
    }

    @OnClick(R.id.inbox_settings)
    public void showInboxSettings() {
        // Request code REQUEST_CODE_INBOX_PREFERENCE is only meaningful to onActivityResult below.
        startActivityForResult(new Intent(this, InboxPreferenceActivity.class), Constants.REQUEST_CODE_INBOX_PREFERENCE);
    }

    @OnClick(R.id.news_settings)
    public void showNewsSettings() {
        // Opened without a request code, so no result comes back.
        startActivity(new Intent(this, NewsPreferenceActivity.class));
    }

    /**
     * Every result, including request REQUEST_CODE_INBOX_PREFERENCE, is discarded here. The base
     * implementation is not invoked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
