/*
 * Holds typed references to the views of the activity_choose_school layout: a LinearLayout root
 * with a home image, two step images with two step text views, a WButton, a progress bar and two
 * spinners. Callers either inflate the layout through one of the two inflate methods or wrap a
 * tree they already have with bind, and both inflate paths end in bind. bind resolves each child
 * by id once and stores it in a final field, so a binding is either complete or never constructed.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;

public final class ActivityChooseSchoolBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView imgViewStep1;

  @NonNull
  public final ImageView imgViewStep2;

  @NonNull
  public final WButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner schoolSpinner;

  @NonNull
  public final TextView textViewStep1;

  @NonNull
  public final TextView textViewStep2;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  /**
   * Private so that instances come only from bind, after each reference has been checked non-null.
   */
  private ActivityChooseSchoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeImage,
      @NonNull ImageView imgViewStep1, @NonNull ImageView imgViewStep2,
      @NonNull WButton nextButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatSpinner schoolSpinner, @NonNull TextView textViewStep1,
      @NonNull TextView textViewStep2, @NonNull AppCompatSpinner typeSpinner) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.imgViewStep1 = imgViewStep1;
    this.imgViewStep2 = imgViewStep2;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.schoolSpinner = schoolSpinner;
    this.textViewStep1 = textViewStep1;
    this.textViewStep2 = textViewStep2;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_choose_school, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSchoolBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names the missing view.
    missingId: {
      id = R.id.home_image;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.imgViewStep1;
      ImageView imgViewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStep1 == null) {
        break missingId;
      }

      id = R.id.imgViewStep2;
      ImageView imgViewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewStep2 == null) {
        break missingId;
      }

      id = R.id.next_button;
      WButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.school_spinner;
      AppCompatSpinner schoolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (schoolSpinner == null) {
        break missingId;
      }

      id = R.id.textViewStep1;
      TextView textViewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep1 == null) {
        break missingId;
      }

      id = R.id.textViewStep2;
      TextView textViewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep2 == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChooseSchoolBinding((LinearLayout) rootView, homeImage, imgViewStep1,
          imgViewStep2, nextButton, progressBar, schoolSpinner, textViewStep1, textViewStep2,
          typeSpinner);
    }
    // Reached only through a break. For example, if home_image and imgViewStep1 are found but
    // imgViewStep2 is not, id equals R.id.imgViewStep2 and the message ends with its full resource
    // name; if several views are missing, only the earliest in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
