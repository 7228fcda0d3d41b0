/*
 * Connects AddAbsenceWidget's annotated fields and click handlers to views in its layout, and
 * clears them again on unbind. The constructor resolves each required id and fails if a view is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can detach their
 * click listeners.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public class AddAbsenceWidget_ViewBinding implements Unbinder {
  private AddAbsenceWidget target;

  private View parentView;

  private View reasonButtonView;

  public AddAbsenceWidget_ViewBinding(AddAbsenceWidget target) {
    // Uses the widget itself as the root for view lookup.
    this(target, target);
  }

  public AddAbsenceWidget_ViewBinding(final AddAbsenceWidget target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.parent, "field 'mParent' and method 'onParentClick'");
    target.mParent = Utils.castView(view, R.id.parent, "field 'mParent'", ViewGroup.class);
    parentView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClick();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", WCheckBox.class);
    target.mLateMinuteEditText = Utils.findRequiredViewAsType(source, R.id.minute_late_edit_text, "field 'mLateMinuteEditText'", WEditText.class);
    view = Utils.findRequiredView(source, R.id.select_button, "field 'mReasonButton' and method 'onReasonSelectButtonClicked'");
    target.mReasonButton = Utils.castView(view, R.id.select_button, "field 'mReasonButton'", WTextView.class);
    reasonButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonSelectButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAbsenceWidget target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mCheckBox = null;
    target.mLateMinuteEditText = null;
    target.mReasonButton = null;

    parentView.setOnClickListener(null);
    parentView = null;
    reasonButtonView.setOnClickListener(null);
    reasonButtonView = null;
  }
}
