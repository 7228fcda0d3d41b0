/*
 * Binds LoginActivity's views and click handlers for ButterKnife. Required views found under the
 * source root are cast into the target's fields, including the login and password edit texts, two
 * progress bars, the option layout and the logo image. Two views are clickable: validate_button
 * calls onValidateClick and microsoft_button calls onMicrosoftLoginClick, each through
 * DebouncingOnClickListener. Those two views are also kept in fields so unbind can remove their
 * listeners after clearing every target field. A second unbind throws.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * view7f0902e6 and view7f090186 hold the validate and microsoft_button views so unbind can
   * detach their click listeners.
   */
  private View view7f0902e6;

  private View view7f090186;

  /**
   * Uses the window's decor view as the root, which only works after the activity has set its
   * content view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    target.mLoginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'mLoginText'", AppCompatEditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'mPasswordText'", AppCompatEditText.class);
    // One lookup serves both the field and the click method, so the description names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.validate_button, "field 'mValidateButton' and method 'onValidateClick'");
    target.mValidateButton = Utils.castView(view, R.id.validate_button, "field 'mValidateButton'", Button.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarBis = Utils.findRequiredViewAsType(source, R.id.progress_bar_bis, "field 'mProgressBarBis'", ProgressBar.class);
    // The option container is bound as a plain ViewGroup, so any layout type under that id casts
    // successfully.
    target.mConnectionOptionBisLayout = Utils.findRequiredViewAsType(source, R.id.connection_option_bis, "field 'mConnectionOptionBisLayout'", ViewGroup.class);
    target.mOrText = Utils.findRequiredViewAsType(source, R.id.or_text, "field 'mOrText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.microsoft_button, "field 'mMicrosoftButton' and method 'onMicrosoftLoginClick'");
    // microsoft_button is cast to ViewGroup, so the clickable target is a container, and its icon
    // and text are bound separately below.
    target.mMicrosoftButton = Utils.castView(view, R.id.microsoft_button, "field 'mMicrosoftButton'", ViewGroup.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicrosoftLoginClick();
      }
    });
    target.mMicrosoftButtonIcon = Utils.findRequiredViewAsType(source, R.id.microsoft_button_icon, "field 'mMicrosoftButtonIcon'", ImageView.class);
    target.mMicrosoftButtonText = Utils.findRequiredViewAsType(source, R.id.microsoft_button_text, "field 'mMicrosoftButtonText'", TextView.class);
    target.mHomeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'mHomeImage'", ImageView.class);
    target.mBackgroundLinear = Utils.findRequiredViewAsType(source, R.id.background_linear, "field 'mBackgroundLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; calling it again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderText = null;
    target.mLoginText = null;
    target.mPasswordText = null;
    target.mValidateButton = null;
    target.mProgressBar = null;
    target.mProgressBarBis = null;
    target.mConnectionOptionBisLayout = null;
    target.mOrText = null;
    target.mMicrosoftButton = null;
    target.mMicrosoftButtonIcon = null;
    target.mMicrosoftButtonText = null;
    target.mHomeImage = null;
    target.mBackgroundLinear = null;

    // Clearing the listeners after nulling the fields leaves no reference from either button back
    // to the activity.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
