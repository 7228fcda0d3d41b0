/*
 * Fills AbsenceWidget's four view fields by id and clears them again. Construction looks each view
 * up in the source view and casts it to the field's type. unbind sets the fields to null and can
 * run only once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class AbsenceWidget_ViewBinding implements Unbinder {
  private AbsenceWidget target;

  public AbsenceWidget_ViewBinding(AbsenceWidget target) {
    // With one argument, the widget itself is searched for the views.
    this(target, target);
  }

  public AbsenceWidget_ViewBinding(AbsenceWidget target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws an exception whose message names the field.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TextView.class);
    target.mPeriodText = Utils.findRequiredViewAsType(source, R.id.period_text, "field 'mPeriodText'", TextView.class);
  }

  @Override
  public void unbind() {
    AbsenceWidget target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mDateText = null;
    target.mCommentText = null;
    target.mPeriodText = null;
  }
}
