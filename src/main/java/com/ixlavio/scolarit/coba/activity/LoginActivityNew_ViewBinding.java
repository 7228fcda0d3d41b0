/*
 * Binds LoginActivityNew's views and click handlers for ButterKnife. The two-argument constructor
 * looks up each required view under the source root and casts it into the matching target field.
 * It wires the validate, refresh and logout buttons to onValidateClick, onRefreshClick and
 * onLogoutClick through DebouncingOnClickListener. The three clickable views are kept in fields so
 * that unbind can remove their listeners. unbind nulls the target and every bound field, and a
 * second call throws.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class LoginActivityNew_ViewBinding implements Unbinder {
  private LoginActivityNew target;

  /**
   * view7f0902e6, view7f09021b and view7f09017b hold the validate, refresh and logout buttons so
   * that unbind can detach their listeners.
   */
  private View view7f0902e6;

  private View view7f09021b;

  private View view7f09017b;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNew_ViewBinding(final LoginActivityNew target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given field description when the view is missing from the
    // layout, instead of leaving the field null.
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validate_button, "field 'mValidateButton' and method 'onValidateClick'");
    target.mValidateButton = Utils.castView(view, R.id.validate_button, "field 'mValidateButton'", Button.class);
    view7f0902e6 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so signIn is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_button, "field 'mRefreshButton' and method 'onRefreshClick'");
    target.mRefreshButton = Utils.castView(view, R.id.refresh_button, "field 'mRefreshButton'", Button.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'mLogoutButton' and method 'onLogoutClick'");
    target.mLogoutButton = Utils.castView(view, R.id.logout_button, "field 'mLogoutButton'", Button.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mHomeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'mHomeImage'", ImageView.class);
    target.mBackgroundLinear = Utils.findRequiredViewAsType(source, R.id.background_linear, "field 'mBackgroundLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNew target = this.target;
    // The target being null marks bindings that were already cleared; repeating unbind is an
    // error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderText = null;
    target.mValidateButton = null;
    target.mRefreshButton = null;
    target.mLogoutButton = null;
    target.mProgressBar = null;
    target.mHomeImage = null;
    target.mBackgroundLinear = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable after unbind.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
