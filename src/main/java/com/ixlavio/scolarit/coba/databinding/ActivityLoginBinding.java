/*
 * Binds the login screen's LinearLayout-rooted layout to typed fields. These cover the login and
 * password fields, the header and image, a second sign-in option made of a LinearLayoutCompat with
 * its own icon and text, the or_text label, two progress bars and the validate button. The inflate
 * overloads build activity_login and hand the root to bind. bind checks thirteen views in a fixed
 * order and reaches the constructor only when all are present. No field aliases the root; it is
 * reachable only through getRoot.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the layout, and the view whose descendants bind searches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout backgroundLinear;

  @NonNull
  public final LinearLayoutCompat connectionOptionBis;

  @NonNull
  public final WTextView headerText;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final WEditText loginText;

  @NonNull
  public final LinearLayoutCompat microsoftButton;

  @NonNull
  public final AppCompatImageView microsoftButtonIcon;

  @NonNull
  public final AppCompatTextView microsoftButtonText;

  @NonNull
  public final TextView orText;

  @NonNull
  public final WEditText passwordText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarBis;

  @NonNull
  public final WButton validateButton;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLinear,
      @NonNull LinearLayoutCompat connectionOptionBis, @NonNull WTextView headerText,
      @NonNull ImageView homeImage, @NonNull WEditText loginText,
      @NonNull LinearLayoutCompat microsoftButton, @NonNull AppCompatImageView microsoftButtonIcon,
      @NonNull AppCompatTextView microsoftButtonText, @NonNull TextView orText,
      @NonNull WEditText passwordText, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarBis, @NonNull WButton validateButton) {
    this.rootView = rootView;
    this.backgroundLinear = backgroundLinear;
    this.connectionOptionBis = connectionOptionBis;
    this.headerText = headerText;
    this.homeImage = homeImage;
    this.loginText = loginText;
    this.microsoftButton = microsoftButton;
    this.microsoftButtonIcon = microsoftButtonIcon;
    this.microsoftButtonText = microsoftButtonText;
    this.orText = orText;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.progressBarBis = progressBarBis;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. Manual attaching
    // follows, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast waits until the return statement. A root that is not a LinearLayout, with
      // all thirteen views present, therefore throws ClassCastException only after every lookup
      // has run.
      id = R.id.background_linear;
      LinearLayout backgroundLinear = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinear == null) {
        break missingId;
      }

      id = R.id.connection_option_bis;
      LinearLayoutCompat connectionOptionBis = ViewBindings.findChildViewById(rootView, id);
      if (connectionOptionBis == null) {
        break missingId;
      }

      id = R.id.header_text;
      WTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.home_image;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.login_text;
      // Because findChildViewById is generic, a view with this id but not a WEditText throws
      // ClassCastException on assignment instead of the missing-view error.
      WEditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The button container, its icon and its text are three separate required ids. Removing any
      // one of them from the layout makes bind throw even if the other two remain.
      id = R.id.microsoft_button;
      LinearLayoutCompat microsoftButton = ViewBindings.findChildViewById(rootView, id);
      if (microsoftButton == null) {
        break missingId;
      }

      id = R.id.microsoft_button_icon;
      AppCompatImageView microsoftButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (microsoftButtonIcon == null) {
        break missingId;
      }

      id = R.id.microsoft_button_text;
      AppCompatTextView microsoftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (microsoftButtonText == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.password_text;
      WEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_bis;
      ProgressBar progressBarBis = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBis == null) {
        break missingId;
      }

      id = R.id.validate_button;
      WButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, backgroundLinear,
          connectionOptionBis, headerText, homeImage, loginText, microsoftButton,
          microsoftButtonIcon, microsoftButtonText, orText, passwordText, progressBar,
          progressBarBis, validateButton);
    }
    // Names the first missing view, for example "com.ixlavio.scolarit.coba:id/progress_bar_bis".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order reaches the message; ids after it are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
