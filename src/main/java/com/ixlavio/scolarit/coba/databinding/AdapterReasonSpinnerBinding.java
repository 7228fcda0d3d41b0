/*
 * Binds the adapter_reason_spinner layout, whose root is itself a TextView. bind does no lookup:
 * it casts the root and stores it as both rootView and textView, so both fields refer to one
 * object.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlavio.scolarit.coba.R;

public final class AdapterReasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private AdapterReasonSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's TextView root instead of parent.
    View root = inflater.inflate(R.layout.adapter_reason_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReasonSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored with no
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new AdapterReasonSpinnerBinding((TextView) rootView, textView);
  }
}
