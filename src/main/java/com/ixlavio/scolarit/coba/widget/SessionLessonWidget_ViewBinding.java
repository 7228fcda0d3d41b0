/*
 * Assigns a SessionLessonWidget's parent and description fields from its layout. It throws if
 * either id is missing or has the wrong type. unbind clears both fields and may be called only
 * once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SessionLessonWidget_ViewBinding implements Unbinder {
  private SessionLessonWidget target;

  public SessionLessonWidget_ViewBinding(SessionLessonWidget target) {
    // The widget serves as its own source view.
    this(target, target);
  }

  public SessionLessonWidget_ViewBinding(SessionLessonWidget target, View source) {
    this.target = target;

    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", WTextView.class);
  }

  @Override
  public void unbind() {
    SessionLessonWidget target = this.target;
    // Calling unbind again throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mDescriptionText = null;
  }
}
