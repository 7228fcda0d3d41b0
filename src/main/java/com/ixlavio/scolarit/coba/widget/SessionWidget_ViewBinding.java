/*
 * Connects SessionWidget's bound fields and click methods to the views of its inflated layout. The
 * constructor looks up each view by id and casts it to the field's type. For the six clickable
 * views it also keeps the view in a field of its own and installs a click listener that calls the
 * matching SessionWidget method. unbind reverses this: it sets every widget field to null, removes
 * the six listeners and drops the target. A second call to unbind therefore throws
 * IllegalStateException.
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
import com.ixlavio.scolarit.coba.views.WButton;

public class SessionWidget_ViewBinding implements Unbinder {
  /**
   * Holds the widget until unbind. A null value marks the bindings as already cleared.
   */
  private SessionWidget target;

  /**
   * The six view fields keep the clickable views so that unbind can remove their listeners after
   * the widget's own fields are set to null.
   */
  private View view7f0b02d1;

  private View view7f0b0139;

  private View view7f0b04f9;

  private View view7f0b00ee;

  private View view7f0b0176;

  private View view7f0b0151;

  /**
   * Uses the widget itself as the lookup root, because SessionWidget inflates its layout into
   * itself.
   */
  public SessionWidget_ViewBinding(SessionWidget target) {
    this(target, target);
  }

  public SessionWidget_ViewBinding(final SessionWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field text is used in that error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mGroupText = Utils.findRequiredViewAsType(source, R.id.group_text, "field 'mGroupText'", TextView.class);
    target.mPlaceText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'mPlaceText'", TextView.class);
    target.mCodeRText = Utils.findRequiredViewAsType(source, R.id.codeR_text, "field 'mCodeRText'", TextView.class);
    target.mWeightText = Utils.findRequiredViewAsType(source, R.id.weight_text, "field 'mWeightText'", TextView.class);
    target.mHoursText = Utils.findRequiredViewAsType(source, R.id.hours_text, "field 'mHoursText'", TextView.class);
    target.mUnitsText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'mUnitsText'", TextView.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", TextView.class);
    target.mNoteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'mNoteText'", TextView.class);
    target.mTeacherText = Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'mTeacherText'", TextView.class);
    target.mDocumentText = Utils.findRequiredViewAsType(source, R.id.document_text, "field 'mDocumentText'", TextView.class);
    target.mLinkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'mLinkText'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    // mCircleColor is a plain View, so no cast step is needed.
    target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
    target.mNewNotification = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'mNewNotification'", TextView.class);
    // For a clickable view, the view is found once, cast for the field, kept for unbind, and given
    // a DebouncingOnClickListener. That listener ignores a second click that follows the first too
    // quickly, so a double tap calls the widget method only once.
    view = Utils.findRequiredView(source, R.id.evaluation_button, "field 'mEvaluationButton' and method 'onEvaluationButtonClick'");
    target.mEvaluationButton = Utils.castView(view, R.id.evaluation_button, "field 'mEvaluationButton'", WButton.class);
    view7f0b00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_button, "field 'mLessonButton' and method 'onLessonButtonClick'");
    target.mLessonButton = Utils.castView(view, R.id.lesson_button, "field 'mLessonButton'", WButton.class);
    view7f0b0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessonButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_layout, "field 'mTeacherLayout' and method 'onSendMailClick'");
    target.mTeacherLayout = Utils.castView(view, R.id.teacher_layout, "field 'mTeacherLayout'", ViewGroup.class);
    view7f0b04f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.documents_layout, "field 'mDocumentsLayout' and method 'onDocumentClick'");
    target.mDocumentsLayout = Utils.castView(view, R.id.documents_layout, "field 'mDocumentsLayout'", ViewGroup.class);
    view7f0b02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_layout, "field 'mLinkLayout' and method 'onLinkClick'");
    target.mLinkLayout = Utils.castView(view, R.id.link_layout, "field 'mLinkLayout'", ViewGroup.class);
    view7f0b0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
    target.mEmailImageView = Utils.findRequiredViewAsType(source, R.id.email_image, "field 'mEmailImageView'", ImageView.class);
    target.mDocumentImageView = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'mDocumentImageView'", ImageView.class);
    target.mLinkImageView = Utils.findRequiredViewAsType(source, R.id.link_image, "field 'mLinkImageView'", ImageView.class);
    target.mAvailabilityImageView = Utils.findRequiredViewAsType(source, R.id.availability_image, "field 'mAvailabilityImageView'", ImageView.class);
    target.mAvailabilityText = Utils.findRequiredViewAsType(source, R.id.teacher_availability_text, "field 'mAvailabilityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacher_availability_layout, "field 'mAvailabilityLayout' and method 'onTeacherAvailabilityButtonClick'");
    target.mAvailabilityLayout = Utils.castView(view, R.id.teacher_availability_layout, "field 'mAvailabilityLayout'", ViewGroup.class);
    view7f0b0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherAvailabilityButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SessionWidget target = this.target;
    // Refuses a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the widget without view references. Any later bind or
    // click-handler use of these fields would then hit null.
    target.mTitleText = null;
    target.mGroupText = null;
    target.mPlaceText = null;
    target.mCodeRText = null;
    target.mWeightText = null;
    target.mHoursText = null;
    target.mUnitsText = null;
    target.mCodeText = null;
    target.mNoteText = null;
    target.mTeacherText = null;
    target.mDocumentText = null;
    target.mLinkText = null;
    target.mParent = null;
    target.mCircleColor = null;
    target.mNewNotification = null;
    target.mEvaluationButton = null;
    target.mLessonButton = null;
    target.mTeacherLayout = null;
    target.mDocumentsLayout = null;
    target.mLinkLayout = null;
    target.mEmailImageView = null;
    target.mDocumentImageView = null;
    target.mLinkImageView = null;
    target.mAvailabilityImageView = null;
    target.mAvailabilityText = null;
    target.mAvailabilityLayout = null;

    // Removing the listeners stops the views from calling the widget through the anonymous
    // listeners, which hold the target.
    view7f0b00ee.setOnClickListener(null);
    view7f0b00ee = null;
    view7f0b0139.setOnClickListener(null);
    view7f0b0139 = null;
    view7f0b04f9.setOnClickListener(null);
    view7f0b04f9 = null;
    view7f0b02d1.setOnClickListener(null);
    view7f0b02d1 = null;
    view7f0b0151.setOnClickListener(null);
    view7f0b0151 = null;
    view7f0b0176.setOnClickListener(null);
    view7f0b0176 = null;
  }
}
