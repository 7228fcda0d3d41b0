/*
 * Holds typed references to the about screen's root LinearLayout and its two WButton children.
 * Both inflate overloads build the view tree from the activity_about layout and pass it to bind.
 * bind looks up each child by id, then either returns a binding or throws an exception naming the
 * first id it could not find.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WButton declinButton;

  @NonNull
  public final WButton validateButton;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull WButton declinButton,
      @NonNull WButton validateButton) {
    this.rootView = rootView;
    this.declinButton = declinButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the code after the block can report that name.
    missingId: {
      id = R.id.declin_button;
      WButton declinButton = ViewBindings.findChildViewById(rootView, id);
      if (declinButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      WButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, declinButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
