/*
 * Binds a contact row's parent container and checkbox from a source view, so that a click anywhere
 * on the parent calls onParentClick; unbind drops both references and the click listener, and
 * throws if called twice.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class InboxContactWidget_ViewBinding implements Unbinder {
  private InboxContactWidget target;

  private View view7f0901ef;

  public InboxContactWidget_ViewBinding(InboxContactWidget target) {
    this(target, target);
  }

  public InboxContactWidget_ViewBinding(final InboxContactWidget target, View source) {
    this.target = target;

    View view;
    // The parent serves both as a field and as a click target, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.parent, "field 'mParent' and method 'onParentClick'");
    target.mParent = Utils.castView(view, R.id.parent, "field 'mParent'", ViewGroup.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClick();
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    InboxContactWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mCheckbox = null;

    // Detaching the listener stops clicks from reaching a widget whose views were released.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
