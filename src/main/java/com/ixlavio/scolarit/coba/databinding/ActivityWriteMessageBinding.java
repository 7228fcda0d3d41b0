/*
 * Connects the write-message layout to typed fields. inflate builds the view tree from
 * R.layout.activity_write_message and hands its root to bind. bind looks up each required view by
 * id under that root, in a fixed order, and stops at the first one it cannot find. It then throws
 * a NullPointerException naming that id, so no partly filled binding is ever returned. When every
 * lookup succeeds, the private constructor stores the views in public final fields, and getRoot
 * returns the top view for the caller to show or attach.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Instances come only from bind, and all fields are final, so a binding keeps the same view
 * references for its whole life.
 */
public final class ActivityWriteMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding interface.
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

  @NonNull
  public final LinearLayout addAttachmentLayout;

  @NonNull
  public final LinearLayout allOptionLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final WTextView attachmentText;

  @NonNull
  public final WButton ccButton;

  @NonNull
  public final TextView ccLayout;

  @NonNull
  public final WButton cciButton;

  @NonNull
  public final TextView cciLayout;

  /**
   * Holds the same object as rootView: bind casts the root itself and does not look it up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView fullOptionButton;

  @NonNull
  public final RichEditor messageText;

  @NonNull
  public final LinearLayout optionViewgroup;

  @NonNull
  public final WEditText subjectText;

  @NonNull
  public final WButton toButton;

  @NonNull
  public final TextView toLayout;

  @NonNull
  public final WCheckBox urgentCheckbox;

  /**
   * Takes the root plus one view per public field, in field order; bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityWriteMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBgColor, @NonNull ImageView actionBold,
      @NonNull ImageView actionInsertCheckbox, @NonNull ImageView actionInsertLink,
      @NonNull ImageView actionItalic, @NonNull ImageView actionRedo,
      @NonNull ImageView actionTxtColor, @NonNull ImageView actionUnderline,
      @NonNull ImageView actionUndo, @NonNull LinearLayout addAttachmentLayout,
      @NonNull LinearLayout allOptionLayout, @NonNull ImageView attachmentImage,
      @NonNull WTextView attachmentText, @NonNull WButton ccButton, @NonNull TextView ccLayout,
      @NonNull WButton cciButton, @NonNull TextView cciLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab,
      @NonNull ImageView fullOptionButton, @NonNull RichEditor messageText,
      @NonNull LinearLayout optionViewgroup, @NonNull WEditText subjectText,
      @NonNull WButton toButton, @NonNull TextView toLayout, @NonNull WCheckBox urgentCheckbox) {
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
    this.addAttachmentLayout = addAttachmentLayout;
    this.allOptionLayout = allOptionLayout;
    this.attachmentImage = attachmentImage;
    this.attachmentText = attachmentText;
    this.ccButton = ccButton;
    this.ccLayout = ccLayout;
    this.cciButton = cciButton;
    this.cciLayout = cciLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.fullOptionButton = fullOptionButton;
    this.messageText = messageText;
    this.optionViewgroup = optionViewgroup;
    this.subjectText = subjectText;
    this.toButton = toButton;
    this.toLayout = toLayout;
    this.urgentCheckbox = urgentCheckbox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityWriteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_write_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error below.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw only with id set to the missing view.
    missingId: {
      id = R.id.action_bg_color;
      // findChildViewById searches below rootView and gives null when no view has the id; a view
      // of another class at that id fails the implicit cast with ClassCastException instead.
      ImageView actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      // The order decides what is reported: if action_bg_color exists but action_bold does not, id
      // is R.id.action_bold at the break, and any later missing view stays unreported until this
      // one is present.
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

      id = R.id.add_attachment_layout;
      LinearLayout addAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.all_option_layout;
      LinearLayout allOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (allOptionLayout == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      WTextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.cc_button;
      WButton ccButton = ViewBindings.findChildViewById(rootView, id);
      if (ccButton == null) {
        break missingId;
      }

      id = R.id.cc_layout;
      TextView ccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccLayout == null) {
        break missingId;
      }

      id = R.id.cci_button;
      WButton cciButton = ViewBindings.findChildViewById(rootView, id);
      if (cciButton == null) {
        break missingId;
      }

      id = R.id.cci_layout;
      TextView cciLayout = ViewBindings.findChildViewById(rootView, id);
      if (cciLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, but only after the
      // 17 lookups above have succeeded, so an earlier missing view is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.full_option_button;
      ImageView fullOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fullOptionButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      RichEditor messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.option_viewgroup;
      LinearLayout optionViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (optionViewgroup == null) {
        break missingId;
      }

      id = R.id.subject_text;
      WEditText subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.to_button;
      WButton toButton = ViewBindings.findChildViewById(rootView, id);
      if (toButton == null) {
        break missingId;
      }

      id = R.id.to_layout;
      TextView toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.urgent_checkbox;
      WCheckBox urgentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (urgentCheckbox == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView is cast again, giving the same object
      // as coordinatorLayout.
      return new ActivityWriteMessageBinding((CoordinatorLayout) rootView, actionBgColor,
          actionBold, actionInsertCheckbox, actionInsertLink, actionItalic, actionRedo,
          actionTxtColor, actionUnderline, actionUndo, addAttachmentLayout, allOptionLayout,
          attachmentImage, attachmentText, ccButton, ccLayout, cciButton, cciLayout,
          coordinatorLayout, fab, fullOptionButton, messageText, optionViewgroup, subjectText,
          toButton, toLayout, urgentCheckbox);
    }
    // Turns the numeric id into its resource name, such as "com.ixlavio.scolarit.coba:id/fab",
    // so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the full resource name built just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
