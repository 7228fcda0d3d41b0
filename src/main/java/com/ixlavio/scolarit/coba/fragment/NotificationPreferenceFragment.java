/*
 * Settings screen for notification preferences, loaded from an XML resource. onCreate loads the
 * preferences, finds the notification category, attaches one shared change listener, and then
 * relabels or hides each entry using ScolarITFactory.generateSettings(). Any accepted change sets
 * mHasChanges, which callers read through hasChanges().
 */
package com.ixlavio.scolarit.coba.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.SettingsItem;

public class NotificationPreferenceFragment extends PreferenceFragment {

    private PreferenceCategory mPrefCategory;
    /**
     * Reset to false in onCreate, so it covers only changes made since the screen was created.
     */
    private boolean mHasChanges;

    public NotificationPreferenceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The XML must be loaded first; until then every findPreference call below returns null.
        addPreferencesFromResource(R.xml.settings_notifications);

        mHasChanges = false;

        mPrefCategory = (PreferenceCategory) findPreference("category_notification");

        setupView();
        initLabels();
    }

    private void initLabels() {
        // Each SettingsItem id is used as a preference key.
        for (SettingsItem settingsItem: ScolarITFactory.generateSettings()) {
            initLabel(settingsItem.getId(), settingsItem.getTitle(),
                    settingsItem.getDescription(), settingsItem.isVisible());
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initLabel(String id, String title, String description, boolean visible) {
        Preference preference = findPreference(id);
        // Hidden items are removed from category_notification, while visible ones that exist get
        // their title and summary replaced.
        if (!visible) {
            mPrefCategory.removePreference(preference);
        } else if (preference != null) {
            preference.setTitle(title);
            preference.setSummary(description);
        }
    }

    /**
     * setup the preference fragment
     */
    private void setupView() {
        // These eight keys must exist in the XML, since a null result here throws
        // NullPointerException; only notification_agenda_auto is optional. mChangeListener is a
        // field initializer, so it is already set when onCreate calls this method.
        findPreference("notification_new_message").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_new_college_message").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_new_resource").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_new_result").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_canceled_session").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_session_move").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_session_absence").setOnPreferenceChangeListener(mChangeListener);
        findPreference("notification_session_follow_up").setOnPreferenceChangeListener(mChangeListener);

        Preference notificationPref = findPreference("notification_agenda_auto");
        if (notificationPref != null)
            notificationPref.setOnPreferenceChangeListener(mChangeListener);
    }

    /**
     * change listener for all settings items
     */
    private Preference.OnPreferenceChangeListener mChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Returning true lets the new value be saved; the listener records only that something
            // changed, not which key changed.
            mHasChanges = true;
            return true;
        }
    };

    /**
     * Stays true once set, even if the user later restores the original value.
     */
    public boolean hasChanges() {
        return mHasChanges;
    }
}
