/*
 * Binds the dialog_add_absence_reason layout, whose root is a single CheckedTextView. bind finds
 * no children: it checks the root for null and casts it. It then stores the same object as both
 * rootView and text1.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlavio.scolarit.coba.R;

public final class DialogAddAbsenceReasonBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Is the root view itself, not a child looked up by id.
   */
  @NonNull
  public final CheckedTextView text1;

  private DialogAddAbsenceReasonBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAbsenceReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAbsenceReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the CheckedTextView as the returned root, so bind receives it and not parent.
    View root = inflater.inflate(R.layout.dialog_add_absence_reason, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAbsenceReasonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, because casting null
    // never fails in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new DialogAddAbsenceReasonBinding((CheckedTextView) rootView, text1);
  }
}
