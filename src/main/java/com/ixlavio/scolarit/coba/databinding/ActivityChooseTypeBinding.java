/*
 * Binds the views of the activity_choose_type layout: a LinearLayout root holding another
 * LinearLayout, an image, a WTextView and two WButton views. Both inflate methods build the tree
 * and hand it to bind, which finds each child by id and either returns a complete binding or
 * throws on the first absent one.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityChooseTypeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLinear;

  @NonNull
  public final WTextView changeCollegeButton;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final WButton loginButton;

  @NonNull
  public final WButton visitorButton;

  private ActivityChooseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLinear, @NonNull WTextView changeCollegeButton,
      @NonNull ImageView homeImage, @NonNull WButton loginButton,
      @NonNull WButton visitorButton) {
    this.rootView = rootView;
    this.backgroundLinear = backgroundLinear;
    this.changeCollegeButton = changeCollegeButton;
    this.homeImage = homeImage;
    this.loginButton = loginButton;
    this.visitorButton = visitorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attachment;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of id name, background_linear first and visitor_button
    // last. If both login_button and visitor_button are absent, only login_button is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.background_linear;
      LinearLayout backgroundLinear = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinear == null) {
        break missingId;
      }

      id = R.id.change_college_button;
      WTextView changeCollegeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCollegeButton == null) {
        break missingId;
      }

      id = R.id.home_image;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.login_button;
      WButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.visitor_button;
      WButton visitorButton = ViewBindings.findChildViewById(rootView, id);
      if (visitorButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChooseTypeBinding((LinearLayout) rootView, backgroundLinear,
          changeCollegeButton, homeImage, loginButton, visitorButton);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
