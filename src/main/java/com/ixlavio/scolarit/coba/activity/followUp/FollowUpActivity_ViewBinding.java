/*
 * Binds the single content container of FollowUpActivity from the window's decor view, or a given
 * root, and nulls it again in unbind. A second unbind throws.
 */
package com.ixlavio.scolarit.coba.activity.followUp;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class FollowUpActivity_ViewBinding implements Unbinder {
  private FollowUpActivity target;

  public FollowUpActivity_ViewBinding(FollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpActivity_ViewBinding(FollowUpActivity target, View source) {
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FollowUpActivity target = this.target;
    // Guards against unbinding twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
  }
}
