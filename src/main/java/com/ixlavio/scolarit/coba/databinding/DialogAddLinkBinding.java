/*
 * Binds the dialog_add_link layout, a LinearLayout with two EditText fields. inflate creates the
 * tree and bind looks up link_edit_text and then text_edit_text under the root. If either is
 * absent, bind throws a NullPointerException naming it. Otherwise the private constructor keeps
 * both fields, and getRoot returns the LinearLayout for a caller to show.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

public final class DialogAddLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final EditText textEditText;

  private DialogAddLinkBinding(@NonNull LinearLayout rootView, @NonNull EditText linkEditText,
      @NonNull EditText textEditText) {
    this.rootView = rootView;
    this.linkEditText = linkEditText;
    this.textEditText = textEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's LinearLayout instead of parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_add_link, parent, false);
    // Calls addView on parent without a check, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLinkBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error below.
    int id;
    // The link field is checked first, so when both views are absent the error names
    // link_edit_text.
    missingId: {
      id = R.id.link_edit_text;
      // findChildViewById searches below rootView and returns null when the id is absent; a
      // non-EditText at that id fails the implicit cast instead.
      EditText linkEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.text_edit_text;
      EditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new DialogAddLinkBinding((LinearLayout) rootView, linkEditText, textEditText);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.ixlavio.scolarit.coba:id/text_edit_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
