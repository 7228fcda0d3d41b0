/*
 * Gives typed access to the settings screen layout: three WTextView entries for inbox, news and
 * notifications settings, plus a separator view, under a ScrollView root. inflate builds the tree
 * and passes it to bind, which resolves the four children in order and throws with the name of the
 * first id it cannot find.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * ViewBinding implementation for activity_settings.xml
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WTextView inboxSettings;

  @NonNull
  public final View inboxSettingsSeparator;

  @NonNull
  public final WTextView newsSettings;

  @NonNull
  public final WTextView notificationsSettings;

  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull WTextView inboxSettings,
      @NonNull View inboxSettingsSeparator, @NonNull WTextView newsSettings,
      @NonNull WTextView notificationsSettings) {
    this.rootView = rootView;
    this.inboxSettings = inboxSettings;
    this.inboxSettingsSeparator = inboxSettingsSeparator;
    this.newsSettings = newsSettings;
    this.notificationsSettings = notificationsSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned root is the inflated ScrollView and
    // not parent; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.inbox_settings;
      WTextView inboxSettings = ViewBindings.findChildViewById(rootView, id);
      if (inboxSettings == null) {
        break missingId;
      }

      // The separator is bound as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.inbox_settings_separator;
      View inboxSettingsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inboxSettingsSeparator == null) {
        break missingId;
      }

      id = R.id.news_settings;
      WTextView newsSettings = ViewBindings.findChildViewById(rootView, id);
      if (newsSettings == null) {
        break missingId;
      }

      id = R.id.notifications_settings;
      WTextView notificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettings == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all four lookups succeed, so a root of
      // another type fails with ClassCastException only once every child was found.
      return new ActivitySettingsBinding((ScrollView) rootView, inboxSettings,
          inboxSettingsSeparator, newsSettings, notificationsSettings);
    }
    // On a miss, id holds the last id tried. For example, if the first two views are found and
    // news_settings is not, id is R.id.news_settings and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
