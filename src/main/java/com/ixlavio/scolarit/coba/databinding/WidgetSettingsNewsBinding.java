/*
 * Binds the widget_settings_news layout: a LinearLayout root with a checkbox and a title text
 * view. The inflate overloads inflate the layout and pass the root to bind. bind finds the two
 * children by ID, reuses the root as parent, and returns the instance. If either child is missing,
 * bind throws with that child's resource name.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

public final class WidgetSettingsNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout parent;

  /**
   * The view is found by the ID title_title.
   */
  @NonNull
  public final TextView titleTitle;

  /**
   * Private; bind passes the root both as rootView and as parent.
   */
  private WidgetSettingsNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout parent,
      @NonNull TextView titleTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.parent = parent;
    this.titleTitle = titleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_settings_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsNewsBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the exception names checkbox if both are absent, because checkbox is tried
    // first.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This cast runs before title_title is looked up, so a non-LinearLayout root fails here even
      // when the title view is missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title_title;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      return new WidgetSettingsNewsBinding((LinearLayout) rootView, checkbox, parent, titleTitle);
    }
    // Converts the ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
