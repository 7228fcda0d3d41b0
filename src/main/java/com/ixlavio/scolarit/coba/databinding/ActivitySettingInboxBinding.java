/*
 * Holds typed references to the views of the inbox settings screen layout: a row of formatting
 * action icons, an options container, a label and a RichEditor signature field. Callers get an
 * instance through inflate, which turns the layout resource into a view tree and passes it to
 * bind, or they call bind directly on a tree they already have. bind looks up each child by
 * resource id in a fixed order and stops at the first absent one, so an instance exists only when
 * every expected view was found. All fields are final and set once by the private constructor, so
 * the binding never changes after it is built.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * ViewBinding implementation for activity_setting_inbox.xml
 */
public final class ActivitySettingInboxBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is the same object as
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBgColor;

  @NonNull
  public final ImageView actionBold;

  @NonNull
  public final ImageView actionInsertCheckbox;

  @NonNull
  public final ImageView actionInsertLink;

  @NonNull
  public final ImageView actionItalic;

  @NonNull
  public final ImageView actionRedo;

  @NonNull
  public final ImageView actionTxtColor;

  @NonNull
  public final ImageView actionUnderline;

  @NonNull
  public final ImageView actionUndo;

  /**
   * Not found by an id lookup: bind fills this by casting the root itself, so it and getRoot refer
   * to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout optionViewgroup;

  @NonNull
  public final TextView preferenceInboxSign;

  @NonNull
  public final RichEditor signatureText;

  private ActivitySettingInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBgColor, @NonNull ImageView actionBold,
      @NonNull ImageView actionInsertCheckbox, @NonNull ImageView actionInsertLink,
      @NonNull ImageView actionItalic, @NonNull ImageView actionRedo,
      @NonNull ImageView actionTxtColor, @NonNull ImageView actionUnderline,
      @NonNull ImageView actionUndo, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout optionViewgroup, @NonNull TextView preferenceInboxSign,
      @NonNull RichEditor signatureText) {
    this.rootView = rootView;
    this.actionBgColor = actionBgColor;
    this.actionBold = actionBold;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertLink = actionInsertLink;
    this.actionItalic = actionItalic;
    this.actionRedo = actionRedo;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.coordinatorLayout = coordinatorLayout;
    this.optionViewgroup = optionViewgroup;
    this.preferenceInboxSign = preferenceInboxSign;
    this.signatureText = signatureText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching is done by hand below so that bind runs on the layout's own root rather than on
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_setting_inbox, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id missing under rootView; no partial
   * binding is ever returned.
   */
  @NonNull
  public static ActivitySettingInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result breaks out with id still naming the
      // missing view for the message below. For example, if action_bold is absent, id still holds
      // R.id.action_bold when control reaches getResourceName.
      id = R.id.action_bg_color;
      ImageView actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageView actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_insert_checkbox;
      ImageView actionInsertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertCheckbox == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageView actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageView actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      ImageView actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageView actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      // The cast happens only after the nine icon lookups succeed, so a root that is not a
      // CoordinatorLayout shows up as ClassCastException here rather than as the missing-view
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.option_viewgroup;
      LinearLayout optionViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (optionViewgroup == null) {
        break missingId;
      }

      id = R.id.preference_inbox_sign;
      TextView preferenceInboxSign = ViewBindings.findChildViewById(rootView, id);
      if (preferenceInboxSign == null) {
        break missingId;
      }

      id = R.id.signature_text;
      RichEditor signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      // Reached only if all twelve lookups returned non-null; rootView is passed both as the root
      // and, through the earlier cast, as coordinatorLayout.
      return new ActivitySettingInboxBinding((CoordinatorLayout) rootView, actionBgColor, actionBold,
          actionInsertCheckbox, actionInsertLink, actionItalic, actionRedo, actionTxtColor,
          actionUnderline, actionUndo, coordinatorLayout, optionViewgroup, preferenceInboxSign,
          signatureText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like :id/signature_text; it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
