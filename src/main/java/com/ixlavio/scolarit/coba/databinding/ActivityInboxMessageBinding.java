/*
 * Binds the inbox message screen's inflated layout to typed fields. Callers reach the header
 * texts, four action buttons and their menu, the warning icon and the WebView without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind checks
 * every required view and only then calls the private constructor. The layout root must be a
 * CoordinatorLayout, and it also fills the coordinatorLayout field. A returned binding never holds
 * a null field, because bind stops and throws at the first missing view.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityInboxMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to coordinatorLayout, so the two
   * fields always hold one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final FloatingActionButton deleteFab;

  @NonNull
  public final FloatingActionButton forwardFab;

  @NonNull
  public final FloatingActionButton moveFab;

  @NonNull
  public final FloatingActionButton replyFab;

  @NonNull
  public final FloatingActionsMenu rightLabels;

  @NonNull
  public final WTextView sentByText;

  @NonNull
  public final WTextView sentCcText;

  @NonNull
  public final WTextView sentCciText;

  @NonNull
  public final WTextView sentToText;

  @NonNull
  public final WTextView subjectText;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInboxMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WTextView dateText,
      @NonNull FloatingActionButton deleteFab, @NonNull FloatingActionButton forwardFab,
      @NonNull FloatingActionButton moveFab, @NonNull FloatingActionButton replyFab,
      @NonNull FloatingActionsMenu rightLabels, @NonNull WTextView sentByText,
      @NonNull WTextView sentCcText, @NonNull WTextView sentCciText, @NonNull WTextView sentToText,
      @NonNull WTextView subjectText, @NonNull ImageView warningImage, @NonNull WebView webview) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.dateText = dateText;
    this.deleteFab = deleteFab;
    this.forwardFab = forwardFab;
    this.moveFab = moveFab;
    this.replyFab = replyFab;
    this.rightLabels = rightLabels;
    this.sentByText = sentByText;
    this.sentCcText = sentCcText;
    this.sentCciText = sentCciText;
    this.sentToText = sentToText;
    this.subjectText = subjectText;
    this.warningImage = warningImage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because true would make inflate return the parent
    // instead of the layout root that bind needs. Attaching by hand afterwards keeps that root,
    // and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // absent view in this order. For example, if both subject_text and webview are missing,
    // subject_text is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_text;
      // findChildViewById is generic, so a view with the right id but another class fails this
      // assignment with ClassCastException, not with the missing-id error.
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_fab;
      FloatingActionButton deleteFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteFab == null) {
        break missingId;
      }

      id = R.id.forward_fab;
      FloatingActionButton forwardFab = ViewBindings.findChildViewById(rootView, id);
      if (forwardFab == null) {
        break missingId;
      }

      id = R.id.move_fab;
      FloatingActionButton moveFab = ViewBindings.findChildViewById(rootView, id);
      if (moveFab == null) {
        break missingId;
      }

      id = R.id.reply_fab;
      FloatingActionButton replyFab = ViewBindings.findChildViewById(rootView, id);
      if (replyFab == null) {
        break missingId;
      }

      id = R.id.right_labels;
      FloatingActionsMenu rightLabels = ViewBindings.findChildViewById(rootView, id);
      if (rightLabels == null) {
        break missingId;
      }

      id = R.id.sent_by_text;
      WTextView sentByText = ViewBindings.findChildViewById(rootView, id);
      if (sentByText == null) {
        break missingId;
      }

      id = R.id.sent_cc_text;
      WTextView sentCcText = ViewBindings.findChildViewById(rootView, id);
      if (sentCcText == null) {
        break missingId;
      }

      id = R.id.sent_cci_text;
      WTextView sentCciText = ViewBindings.findChildViewById(rootView, id);
      if (sentCciText == null) {
        break missingId;
      }

      id = R.id.sent_to_text;
      WTextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.subject_text;
      WTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityInboxMessageBinding((CoordinatorLayout) rootView, coordinatorLayout,
          dateText, deleteFab, forwardFab, moveFab, replyFab, rightLabels, sentByText, sentCcText,
          sentCciText, sentToText, subjectText, warningImage, webview);
    }
    // getResourceName gives the full "package:type/entry" name. For example, a missing WebView
    // reports "com.ixlavio.scolarit.coba:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, because the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
