/*
 * Connects a MessageWidget's view fields to the views inside a given root and later disconnects
 * them, following ButterKnife's Unbinder contract. The constructor looks up eight views by
 * resource id and assigns them straight into the widget's package-visible fields. unbind() clears
 * the same eight fields and drops the stored widget, so each binder instance can be unbound only
 * once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class MessageWidget_ViewBinding implements Unbinder {
  private MessageWidget target;

  /**
   * Uses the widget itself as the search root, for a widget whose child views were inflated into
   * itself.
   */
  public MessageWidget_ViewBinding(MessageWidget target) {
    this(target, target);
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent under source or the
   * view found is not of the requested type, so a layout lacking any of these ids makes
   * construction fail.
   */
  public MessageWidget_ViewBinding(MessageWidget target, View source) {
    this.target = target;

    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateText'", TextView.class);
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubjectText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageText'", TextView.class);
    target.mUsernameText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameText'", TextView.class);
    target.mWarningImage = Utils.findRequiredViewAsType(source, R.id.warning_image, "field 'mWarningImage'", ImageView.class);
    target.mStateImage = Utils.findRequiredViewAsType(source, R.id.read_state_image, "field 'mStateImage'", ImageView.class);
    target.mAttachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_image, "field 'mAttachmentImage'", ImageView.class);
    target.mBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackgroundLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MessageWidget target = this.target;
    // Nulling target before clearing the fields makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mSubjectText = null;
    target.mMessageText = null;
    target.mUsernameText = null;
    target.mWarningImage = null;
    target.mStateImage = null;
    target.mAttachmentImage = null;
    target.mBackgroundLayout = null;
  }
}
