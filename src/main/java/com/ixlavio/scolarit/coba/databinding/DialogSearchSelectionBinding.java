/*
 * Binds the dialog_search_selection layout. bind locates ten named views (six images, two linear
 * layouts and two text views) under a LinearLayout root and builds the binding, while inflate
 * creates the tree and then calls bind. Any missing id makes bind throw, so the public fields are
 * never null.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class DialogSearchSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agendaImage;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView infosImage;

  @NonNull
  public final ImageView medicalImage;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final ImageView sessionImage;

  @NonNull
  public final WTextView titleText;

  /**
   * Typed as the framework TextView, so the view under unavailable may be any TextView subclass,
   * unlike titleText, which must be a WTextView.
   */
  @NonNull
  public final TextView unavailable;

  /**
   * Only bind calls this, and its argument list must keep this parameter order, since the six
   * ImageView parameters could be swapped without a compile error.
   */
  private DialogSearchSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agendaImage, @NonNull ImageView followImage, @NonNull LinearLayout header,
      @NonNull ImageView infosImage, @NonNull ImageView medicalImage,
      @NonNull ImageView parentImage, @NonNull LinearLayout servicesLayout,
      @NonNull ImageView sessionImage, @NonNull WTextView titleText, @NonNull TextView unavailable) {
    this.rootView = rootView;
    this.agendaImage = agendaImage;
    this.followImage = followImage;
    this.header = header;
    this.infosImage = infosImage;
    this.medicalImage = medicalImage;
    this.parentImage = parentImage;
    this.servicesLayout = servicesLayout;
    this.sessionImage = sessionImage;
    this.titleText = titleText;
    this.unavailable = unavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot in a
   * container.
   */
  @NonNull
  public static DialogSearchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects; a non-null parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_search_selection, parent, false);
    // Setting attachToParent with a null parent fails on addView; with a real parent the root is
    // appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, so when several views are missing, the first
      // one in that order is the one reported.
      id = R.id.agenda_image;
      ImageView agendaImage = ViewBindings.findChildViewById(rootView, id);
      if (agendaImage == null) {
        break missingId;
      }

      id = R.id.follow_image;
      ImageView followImage = ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infos_image;
      ImageView infosImage = ViewBindings.findChildViewById(rootView, id);
      if (infosImage == null) {
        break missingId;
      }

      id = R.id.medical_image;
      ImageView medicalImage = ViewBindings.findChildViewById(rootView, id);
      if (medicalImage == null) {
        break missingId;
      }

      id = R.id.parent_image;
      ImageView parentImage = ViewBindings.findChildViewById(rootView, id);
      if (parentImage == null) {
        break missingId;
      }

      id = R.id.servicesLayout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.session_image;
      ImageView sessionImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      WTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unavailable;
      TextView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // The root cast is the last check: all lookups can succeed and this still throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogSearchSelectionBinding((LinearLayout) rootView, agendaImage, followImage,
          header, infosImage, medicalImage, parentImage, servicesLayout, sessionImage, titleText,
          unavailable);
    }
    // Turns the failed id into its full resource name, such as one ending in id/unavailable, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
