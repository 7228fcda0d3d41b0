/*
 * Binds the widget_add_absence layout, a LinearLayout root with a WCheckBox, a WEditText for
 * minutes late and a WTextView used as a select button. The inflate methods create the view and
 * hand it to bind. bind resolves each child by id, fails on the first missing one, and returns an
 * object exposing all of them plus the root.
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
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetAddAbsenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WCheckBox checkbox;

  @NonNull
  public final WEditText minuteLateEditText;

  /**
   * The same object as the root, cast to LinearLayout, not a child found by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView selectButton;

  private WidgetAddAbsenceBinding(@NonNull LinearLayout rootView, @NonNull WCheckBox checkbox,
      @NonNull WEditText minuteLateEditText, @NonNull LinearLayout parent,
      @NonNull WTextView selectButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.minuteLateEditText = minuteLateEditText;
    this.parent = parent;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is attached afterwards by
    // addView only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_add_absence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddAbsenceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    // Lookups run in order: checkbox, then minute_late_edit_text, then select_button. A break
    // leaves id holding the one that failed; for example, a missing checkbox reports checkbox even
    // if the others are also absent.
    missingId: {
      id = R.id.checkbox;
      WCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.minute_late_edit_text;
      WEditText minuteLateEditText = ViewBindings.findChildViewById(rootView, id);
      if (minuteLateEditText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException here, before
      // select_button is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.select_button;
      WTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new WidgetAddAbsenceBinding((LinearLayout) rootView, checkbox, minuteLateEditText,
          parent, selectButton);
    }
    // The message names the first missing id in resource-name form, built from the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
