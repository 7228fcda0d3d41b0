/*
 * Fills and clears the four view fields of a NotificationWidget under ButterKnife's Unbinder
 * contract. Construction looks each field's view up under the source view, and unbind() nulls the
 * fields and the stored widget.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class NotificationWidget_ViewBinding implements Unbinder {
  private NotificationWidget target;

  public NotificationWidget_ViewBinding(NotificationWidget target) {
    this(target, target);
  }

  public NotificationWidget_ViewBinding(NotificationWidget target, View source) {
    this.target = target;

    // The colour strip is needed only as a plain View, so it is found without a type check; the
    // other three views must be TextViews.
    target.mColorView = Utils.findRequiredView(source, R.id.color_view, "field 'mColorView'");
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'mCategoryText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationWidget target = this.target;
    // Guards against a second unbind() on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorView = null;
    target.mCategoryText = null;
    target.mMessageText = null;
    target.mDateText = null;
  }
}
