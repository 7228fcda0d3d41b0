/*
 * Connects a SessionResourceWidget's view fields and two click handlers to its inflated layout.
 * Views are looked up by id under source, with type checks that throw on a missing or mistyped
 * view. open_image is both the mOpenImageView field and a click source, while teacher_layout is
 * only a click source. The clicked views are kept so unbind can remove their listeners and drop
 * every reference. unbind may run only once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SessionResourceWidget_ViewBinding implements Unbinder {
  private SessionResourceWidget target;

  private View openClickView;

  private View teacherLayoutView;

  public SessionResourceWidget_ViewBinding(SessionResourceWidget target) {
    // The widget is the root that its own layout was inflated into.
    this(target, target);
  }

  public SessionResourceWidget_ViewBinding(final SessionResourceWidget target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", WTextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", WTextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", WTextView.class);
    target.mTeacherText = Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'mTeacherText'", WTextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mEmailImageView = Utils.findRequiredViewAsType(source, R.id.email_image, "field 'mEmailImageView'", ImageView.class);
    // One untyped lookup serves both the field cast and the listener. The description string names
    // both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.open_image, "field 'mOpenImageView' and method 'onOpenClick'");
    target.mOpenImageView = Utils.castView(view, R.id.open_image, "field 'mOpenImageView'", ImageView.class);
    openClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable it posted to the
    // main thread has run. A quick double tap therefore calls onOpenClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick();
      }
    });
    // teacher_layout has no field. It is found only to attach the mail handler.
    view = Utils.findRequiredView(source, R.id.teacher_layout, "method 'onSendMailClick'");
    teacherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMailClick();
      }
    });
  }

  @Override
  public void unbind() {
    SessionResourceWidget target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDateText = null;
    target.mDescriptionText = null;
    target.mTeacherText = null;
    target.mParent = null;
    target.mEmailImageView = null;
    target.mOpenImageView = null;

    // The listeners are removed because each anonymous listener holds target. Detaching them stops
    // the views from keeping the widget reachable.
    openClickView.setOnClickListener(null);
    openClickView = null;
    teacherLayoutView.setOnClickListener(null);
    teacherLayoutView = null;
  }
}
