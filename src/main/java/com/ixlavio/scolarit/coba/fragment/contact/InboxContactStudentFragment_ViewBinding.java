/*
 * Wires the student fragment's spinner and parent toggle image to views found in the inflated
 * layout, on top of the base class bindings, and routes taps on the toggle to onShowParentClicked.
 * unbind clears these fields and the click listener before handing over to the base unbind, and
 * may run only once.
 */
package com.ixlavio.scolarit.coba.fragment.contact;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment_ViewBinding;

public class InboxContactStudentFragment_ViewBinding extends BaseInboxContactFragment_ViewBinding {
  private InboxContactStudentFragment target;

  private View showParentImageView;

  @UiThread
  public InboxContactStudentFragment_ViewBinding(final InboxContactStudentFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A required view must exist in the layout with the expected type. The field and method names
    // in the message describe it if the lookup fails.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_parent_image, "field 'mShowParentImage' and method 'onShowParentClicked'");
    target.mShowParentImage = Utils.castView(view, R.id.show_parent_image, "field 'mShowParentImage'", ImageView.class);
    showParentImageView = view;
    // The debouncing listener filters out repeated taps in quick succession before calling
    // onShowParentClicked, so one tap flips the toggle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowParentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboxContactStudentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mShowParentImage = null;

    // Removing the listener means the view no longer holds the fragment through its click handler.
    showParentImageView.setOnClickListener(null);
    showParentImageView = null;

    super.unbind();
  }
}
