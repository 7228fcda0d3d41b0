/*
 * Connects InboxMessageActivity's annotated fields to the views in its layout and wires its four
 * floating buttons to their click handlers. The constructor resolves every view by id and fails if
 * a required one is missing. It also keeps the four clickable views so that unbind can detach
 * their listeners and clear the activity's fields.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.ixlavio.scolarit.coba.R;

public class InboxMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private InboxMessageActivity target;

  /**
   * The view7f fields hold the delete, move, forward and reply views in that order, and exist only
   * so unbind can clear their listeners.
   */
  private View view7f0900e0;

  private View view7f090196;

  private View view7f090126;

  private View view7f09021f;

  public InboxMessageActivity_ViewBinding(InboxMessageActivity target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InboxMessageActivity_ViewBinding(final InboxMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'mSubjectText'", TextView.class);
    target.mSentByText = Utils.findRequiredViewAsType(source, R.id.sent_by_text, "field 'mSentByText'", TextView.class);
    target.mSentToText = Utils.findRequiredViewAsType(source, R.id.sent_to_text, "field 'mSentToText'", TextView.class);
    target.mSentCcText = Utils.findRequiredViewAsType(source, R.id.sent_cc_text, "field 'mSentCcText'", TextView.class);
    target.mSentCciText = Utils.findRequiredViewAsType(source, R.id.sent_cci_text, "field 'mSentCciText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mWarningImage = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'mWarningImage'", ImageView.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.right_labels, "field 'mFabMenu'", FloatingActionsMenu.class);
    // Buttons with both a field and a handler are found as plain views first and then cast, so the
    // same view can get its listener.
    view = Utils.findRequiredView(source, R.id.delete_fab, "field 'mDeleteFab' and method 'onDeleteClick'");
    target.mDeleteFab = Utils.castView(view, R.id.delete_fab, "field 'mDeleteFab'", FloatingActionButton.class);
    view7f0900e0 = view;
    // The debouncing listener drops rapid repeat taps before they reach onDeleteClick; the other
    // three buttons are set up the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.move_fab, "field 'mMoveFab' and method 'onMoveClick'");
    target.mMoveFab = Utils.castView(view, R.id.move_fab, "field 'mMoveFab'", FloatingActionButton.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_fab, "field 'mForwardFab' and method 'onForwardClick'");
    target.mForwardFab = Utils.castView(view, R.id.forward_fab, "field 'mForwardFab'", FloatingActionButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_fab, "field 'mReplyFab' and method 'onReplyClick'");
    target.mReplyFab = Utils.castView(view, R.id.reply_fab, "field 'mReplyFab'", FloatingActionButton.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    InboxMessageActivity target = this.target;
    // A second unbind call fails at this point instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectText = null;
    target.mSentByText = null;
    target.mSentToText = null;
    target.mSentCcText = null;
    target.mSentCciText = null;
    target.mDateText = null;
    target.mWebView = null;
    target.mWarningImage = null;
    target.mFabMenu = null;
    target.mDeleteFab = null;
    target.mMoveFab = null;
    target.mForwardFab = null;
    target.mReplyFab = null;

    // Removing each listener releases the anonymous classes that hold a reference to the activity.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
  }
}
