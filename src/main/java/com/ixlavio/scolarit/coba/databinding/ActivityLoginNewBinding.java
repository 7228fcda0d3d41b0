/*
 * Binds a login layout variant with login and password fields, validate, refresh and logout
 * buttons, a header, an image and a progress bar. inflate creates the view tree from
 * activity_login_new and passes its root to bind. bind looks up nine views in a fixed order and
 * throws on the first missing one. The LinearLayout root is reachable only through getRoot, since
 * no public field aliases it.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Top view of the layout; backgroundLinear is a separate LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLinear;

  @NonNull
  public final WTextView headerText;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final WEditText loginText;

  @NonNull
  public final WButton logoutButton;

  @NonNull
  public final WEditText passwordText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WButton refreshButton;

  @NonNull
  public final WButton validateButton;

  /**
   * Reached only from bind once all nine views have been found.
   */
  private ActivityLoginNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLinear, @NonNull WTextView headerText,
      @NonNull ImageView homeImage, @NonNull WEditText loginText, @NonNull WButton logoutButton,
      @NonNull WEditText passwordText, @NonNull ProgressBar progressBar,
      @NonNull WButton refreshButton, @NonNull WButton validateButton) {
    this.rootView = rootView;
    this.backgroundLinear = backgroundLinear;
    this.headerText = headerText;
    this.homeImage = homeImage;
    this.loginText = loginText;
    this.logoutButton = logoutButton;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. The optional addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the break leave it pointing at the missing view. For
      // example, if logout_button and refresh_button are both absent, logout_button is reported.
      id = R.id.background_linear;
      LinearLayout backgroundLinear = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinear == null) {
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
      WEditText loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // All three buttons are WButton. A view with the right id but another class fails the
      // generic assignment with ClassCastException, not with the missing-view error.
      id = R.id.logout_button;
      WButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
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

      id = R.id.refresh_button;
      WButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      WButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast runs only here, after every lookup, so a wrong root type surfaces last.
      return new ActivityLoginNewBinding((LinearLayout) rootView, backgroundLinear, headerText,
          homeImage, loginText, logoutButton, passwordText, progressBar, refreshButton,
          validateButton);
    }
    // Produces a message such as "Missing required view with ID:
    // com.ixlavio.scolarit.coba:id/refresh_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
