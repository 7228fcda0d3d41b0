/*
 * Wraps the simple_spinner_item_white layout, whose single TextView is also its root, in a
 * ViewBinding so callers can reach the text as text1. The two inflate methods create the view and
 * hand it to bind; a view that is already inflated can go straight to bind.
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

public final class SimpleSpinnerItemWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * rootView and text1 always arrive as one and the same object, so getRoot and text1 return the
   * same view.
   */
  private SimpleSpinnerItemWhiteBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply while the returned view
    // stays the layout root. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.simple_spinner_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other view type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemWhiteBinding((TextView) rootView, text1);
  }
}
