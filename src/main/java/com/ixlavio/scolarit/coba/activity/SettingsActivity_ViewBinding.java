/*
 * Wires SettingsActivity to its layout. The constructor looks up each required view under a source
 * view, stores two TextViews and a separator view into the activity's fields, and attaches
 * debounced click listeners that call showNotificationSettings, showInboxSettings and
 * showNewsSettings. The clicked views are also kept in this object's own fields so that unbind can
 * detach their listeners later. unbind clears the activity reference first, so a second call
 * throws IllegalStateException.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f0901e2;

  private View view7f090155;

  private View view7f0901c4;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout has to be
   * set before this constructor runs or the required-view lookups fail.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notifications_settings, "field 'mNotificationsSettings' and method 'showNotificationSettings'");
    target.mNotificationsSettings = Utils.castView(view, R.id.notifications_settings, "field 'mNotificationsSettings'", TextView.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotificationSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.inbox_settings, "field 'mInboxSettings' and method 'showInboxSettings'");
    target.mInboxSettings = Utils.castView(view, R.id.inbox_settings, "field 'mInboxSettings'", TextView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInboxSettings();
      }
    });
    target.mInboxSettingsSeparator = Utils.findRequiredView(source, R.id.inbox_settings_separator, "field 'mInboxSettingsSeparator'");
    // The news row has no field on the activity; only its click listener is bound, so view7f0901c4
    // is the sole reference to it, kept for unbinding.
    view = Utils.findRequiredView(source, R.id.news_settings, "method 'showNewsSettings'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewsSettings();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationsSettings = null;
    target.mInboxSettings = null;
    target.mInboxSettingsSeparator = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
