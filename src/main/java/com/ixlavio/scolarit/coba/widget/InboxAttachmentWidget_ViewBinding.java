/*
 * Finds the attachment row's icon, file name and parent views under a source view and wires the
 * delete button's click to onDeleteClick. unbind clears those references and detaches the click
 * listener, and it may run only once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class InboxAttachmentWidget_ViewBinding implements Unbinder {
  private InboxAttachmentWidget target;

  /**
   * Kept so unbind can remove the click listener it installed on the delete button.
   */
  private View view7f0900df;

  public InboxAttachmentWidget_ViewBinding(InboxAttachmentWidget target) {
    this(target, target);
  }

  public InboxAttachmentWidget_ViewBinding(final InboxAttachmentWidget target, View source) {
    this.target = target;

    target.mFileText = Utils.findRequiredViewAsType(source, R.id.file_text, "field 'mFileText'", TextView.class);
    target.mAttachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_image, "field 'mAttachmentImage'", ImageView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    View view;
    // The delete button has no field of its own; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onDeleteClick'");
    view7f0900df = view;
    // The debounced listener filters rapid repeated clicks before it calls the widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    InboxAttachmentWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileText = null;
    target.mAttachmentImage = null;
    target.mParent = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
