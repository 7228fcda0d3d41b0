/*
 * Binds the dialog_evaluation_detail layout. bind finds eight named views under a LinearLayout
 * root and hands them to the private constructor, and the inflate overloads build the tree first
 * and then call bind. An instance exists only when all eight were found; otherwise bind throws and
 * returns nothing.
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
import com.ixlavio.scolarit.coba.views.WTextView;

public final class DialogEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WTextView ecartTypeText;

  @NonNull
  public final WTextView finalNoteText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final WTextView note100Text;

  @NonNull
  public final WTextView noteText;

  @NonNull
  public final WTextView rang5Text;

  @NonNull
  public final WTextView titleText;

  /**
   * Most parameters are WTextView, so their order must match the call in bind exactly, or values
   * land in the wrong fields without a compile error.
   */
  private DialogEvaluationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView dateText, @NonNull WTextView ecartTypeText,
      @NonNull WTextView finalNoteText, @NonNull LinearLayout header, @NonNull WTextView note100Text,
      @NonNull WTextView noteText, @NonNull WTextView rang5Text, @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.ecartTypeText = ecartTypeText;
    this.finalNoteText = finalNoteText;
    this.header = header;
    this.note100Text = note100Text;
    this.noteText = noteText;
    this.rang5Text = rang5Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root. The optional parent
    // only supplies LayoutParams, and attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluationDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go alphabetically by id; with both note_text and title_text absent, the error names
    // note_text because it is reached first.
    missingId: {
      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ecart_type_text;
      WTextView ecartTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ecartTypeText == null) {
        break missingId;
      }

      id = R.id.final_note_text;
      WTextView finalNoteText = ViewBindings.findChildViewById(rootView, id);
      if (finalNoteText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.note_100_text;
      WTextView note100Text = ViewBindings.findChildViewById(rootView, id);
      if (note100Text == null) {
        break missingId;
      }

      id = R.id.note_text;
      WTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.rang5_text;
      WTextView rang5Text = ViewBindings.findChildViewById(rootView, id);
      if (rang5Text == null) {
        break missingId;
      }

      id = R.id.title_text;
      WTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogEvaluationDetailBinding((LinearLayout) rootView, dateText, ecartTypeText,
          finalNoteText, header, note100Text, noteText, rang5Text, titleText);
    }
    // Produces a name ending in, for example, id/date_text, so the message identifies the absent
    // view; an id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
