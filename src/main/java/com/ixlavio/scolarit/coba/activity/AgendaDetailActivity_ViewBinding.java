/*
 * Fills the detail screen's view fields and wires its send and load-absence-type buttons to the
 * activity's handlers, then undoes both on unbind. The constructor looks up each view by id in the
 * given root, checks its type and stores it in the activity. The two buttons are also kept here as
 * plain views so their listeners can be removed later. unbind clears every assigned field, then
 * the listeners, and works once per binding.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class AgendaDetailActivity_ViewBinding implements Unbinder {
  private AgendaDetailActivity target;

  /**
   * Same object as the activity's send button field, kept so unbind can still detach its listener
   * after that field is nulled.
   */
  private View sendButtonView;

  /**
   * Kept for the same reason for the load-absence-type button.
   */
  private View loadAbsenceTypeButtonView;

  @UiThread
  public AgendaDetailActivity_ViewBinding(AgendaDetailActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaDetailActivity_ViewBinding(final AgendaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, with no type check.
    target.mAbsenceSeparator = Utils.findRequiredView(source, R.id.absence_separator, "field 'mAbsenceSeparator'");
    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message. A layout change that drops or retypes one of these views therefore
    // fails here, at creation.
    target.mTeacherImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'mTeacherImage'", ImageView.class);
    target.mCodeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'mCodeImage'", ImageView.class);
    target.mTimeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'mTimeImage'", ImageView.class);
    target.mPlaceImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'mPlaceImage'", ImageView.class);
    target.mNotificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'mNotificationImage'", ImageView.class);
    target.mMemoImage = Utils.findRequiredViewAsType(source, R.id.memo_image, "field 'mMemoImage'", ImageView.class);
    target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'mCloseImage'", ImageView.class);
    target.mAbsenceImage = Utils.findRequiredViewAsType(source, R.id.absence_image, "field 'mAbsenceImage'", ImageView.class);
    target.mLoadAbsenceTypeText = Utils.findRequiredViewAsType(source, R.id.load_absence_type_text, "field 'mLoadAbsenceTypeText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", TextView.class);
    target.mTeacherText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'mTeacherText'", TextView.class);
    target.mPlaceText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'mPlaceText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mPeriodText = Utils.findRequiredViewAsType(source, R.id.period_text, "field 'mPeriodText'", TextView.class);
    target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'mNotificationText'", TextView.class);
    target.mAbsenceText = Utils.findRequiredViewAsType(source, R.id.absence_text, "field 'mAbsenceText'", TextView.class);
    target.mNotificationLayout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'mNotificationLayout'", ViewGroup.class);
    target.mMemoEditText = Utils.findRequiredViewAsType(source, R.id.memo_text, "field 'mMemoEditText'", AppCompatEditText.class);
    target.mPlaceLayout = Utils.findRequiredViewAsType(source, R.id.place_layout, "field 'mPlaceLayout'", ViewGroup.class);
    target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'mPersonLayout'", ViewGroup.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", ViewGroup.class);
    target.mAbsenceLayout = Utils.findRequiredViewAsType(source, R.id.absence_layout, "field 'mAbsenceLayout'", ViewGroup.class);
    // WCheckBox and WEditText are checked against those exact classes, so a layout that uses a
    // different widget for these ids fails the cast.
    target.mAbsenceCheckbox = Utils.findRequiredViewAsType(source, R.id.absence_checkbox, "field 'mAbsenceCheckbox'", WCheckBox.class);
    target.mAbsenceSpinner = Utils.findRequiredViewAsType(source, R.id.absence_spinner, "field 'mAbsenceSpinner'", AppCompatSpinner.class);
    target.mAbsenceStudentEditor = Utils.findRequiredViewAsType(source, R.id.absence_student_editor, "field 'mAbsenceStudentEditor'", WEditText.class);
    target.mAbsenceCommentAdministrationEditor = Utils.findRequiredViewAsType(source, R.id.absence_comment_editor, "field 'mAbsenceCommentAdministrationEditor'", EditText.class);
    // Looked up once as a View, then cast to WButton for the activity field; both references point
    // to the same object.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'mSendAbsenceButton' and method 'sendAgendaAbsence'");
    target.mSendAbsenceButton = Utils.castView(view, R.id.send_button, "field 'mSendAbsenceButton'", WButton.class);
    sendButtonView = view;
    // The debouncing listener helps keep a quick double tap from calling sendAgendaAbsence twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAgendaAbsence();
      }
    });
    // Same pattern as the send button: one lookup, one cast, and the plain view kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.load_absence_type_button, "field 'mLoadAbsenceTypeButton' and method 'onLoadAbsenceTypeButtonClicked'");
    target.mLoadAbsenceTypeButton = Utils.castView(view, R.id.load_absence_type_button, "field 'mLoadAbsenceTypeButton'", WButton.class);
    loadAbsenceTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadAbsenceTypeButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so this.target can be cleared before the fields, which makes any later
    // unbind throw.
    AgendaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must be added here
    // too, or it keeps its view after unbind.
    target.mAbsenceSeparator = null;
    target.mTeacherImage = null;
    target.mCodeImage = null;
    target.mTimeImage = null;
    target.mPlaceImage = null;
    target.mNotificationImage = null;
    target.mMemoImage = null;
    target.mCloseImage = null;
    target.mAbsenceImage = null;
    target.mLoadAbsenceTypeText = null;
    target.mTitleText = null;
    target.mCodeText = null;
    target.mTeacherText = null;
    target.mPlaceText = null;
    target.mTimeText = null;
    target.mPeriodText = null;
    target.mNotificationText = null;
    target.mAbsenceText = null;
    target.mNotificationLayout = null;
    target.mMemoEditText = null;
    target.mPlaceLayout = null;
    target.mPersonLayout = null;
    target.mCodeLayout = null;
    target.mAbsenceLayout = null;
    target.mAbsenceCheckbox = null;
    target.mAbsenceSpinner = null;
    target.mAbsenceStudentEditor = null;
    target.mAbsenceCommentAdministrationEditor = null;
    target.mSendAbsenceButton = null;
    target.mLoadAbsenceTypeButton = null;

    // Listeners are removed through the views held by this binding, because the activity's button
    // fields were already nulled above.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    loadAbsenceTypeButtonView.setOnClickListener(null);
    loadAbsenceTypeButtonView = null;
  }
}
