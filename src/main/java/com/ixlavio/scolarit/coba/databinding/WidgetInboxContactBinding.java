/*
 * Gives typed access to the widget_inbox_contact layout, a LinearLayout root holding one
 * AppCompatCheckBox. inflate ends in bind, which returns a holder only when the checkbox is found
 * and otherwise throws with the checkbox's resource name.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

public final class WidgetInboxContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Refers to the root layout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  private WidgetInboxContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInboxContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInboxContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_inbox_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInboxContactBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by an id lookup, so it cannot be missing. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      return new WidgetInboxContactBinding((LinearLayout) rootView, checkbox, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the checkbox is absent, the message ends with the resource name id/checkbox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
