/*
 * Connects AddAbsenceFragment's view fields to its inflated layout and attaches click handlers to
 * five of those views, then undoes both in unbind. Each required lookup throws when the id is
 * missing or the view has another type. For the five clickable views this object keeps its own
 * reference, because unbind removes their listeners after the fragment fields have been nulled.
 * The handlers forward clicks to onChangeDate, hasAbsenceClick, onValidatePrimaire, sendClicked
 * and onChangeDatePrimaire.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class AddAbsenceFragment_ViewBinding implements Unbinder {
  private AddAbsenceFragment target;

  /**
   * This and the next four fields hold the clickable views so unbind can still reach them to
   * detach listeners.
   */
  private View sessionLayoutView;

  private View hasAbsencesLayoutView;

  private View validateLayoutView;

  private View sendLayoutView;

  private View changeDateImagePrimaireView;

  public AddAbsenceFragment_ViewBinding(final AddAbsenceFragment target, View source) {
    this.target = target;

    target.mSessionText = Utils.findRequiredViewAsType(source, R.id.session_text, "field 'mSessionText'", WTextView.class);
    target.mPeriodText = Utils.findRequiredViewAsType(source, R.id.period_text, "field 'mPeriodText'", WTextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", WTextView.class);
    target.mDatePrimaireText = Utils.findRequiredViewAsType(source, R.id.date_primaire_text, "field 'mDatePrimaireText'", TextView.class);
    target.mLateText = Utils.findRequiredViewAsType(source, R.id.late_text, "field 'mLateText'", WTextView.class);
    target.mAbsenceText = Utils.findRequiredViewAsType(source, R.id.absences_text, "field 'mAbsenceText'", WTextView.class);
    target.mHeaderRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'mHeaderRightText'", WTextView.class);
    // mCircleColor is looked up as a plain View, so no type check applies.
    target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
    View view;
    // findRequiredView followed by castView: the same view fills the field and receives the click
    // handler, with the type checked in the cast.
    view = Utils.findRequiredView(source, R.id.session_layout, "field 'mSessionLayout' and method 'onChangeDate'");
    target.mSessionLayout = Utils.castView(view, R.id.session_layout, "field 'mSessionLayout'", ViewGroup.class);
    sessionLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a quick double tap calls onChangeDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDate();
      }
    });
    target.mSessionPrimaireLayout = Utils.findRequiredViewAsType(source, R.id.session_primaire_layout, "field 'mSessionPrimaireLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.has_absences_layout, "field 'mHasAbsencesLayout' and method 'hasAbsenceClick'");
    target.mHasAbsencesLayout = Utils.castView(view, R.id.has_absences_layout, "field 'mHasAbsencesLayout'", ViewGroup.class);
    hasAbsencesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasAbsenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_layout, "field 'mValidateLayout' and method 'onValidatePrimaire'");
    target.mValidateLayout = Utils.castView(view, R.id.validate_layout, "field 'mValidateLayout'", ViewGroup.class);
    validateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidatePrimaire();
      }
    });
    target.mAmRadioButton = Utils.findRequiredViewAsType(source, R.id.am_radio_button, "field 'mAmRadioButton'", RadioButton.class);
    target.mPmRadioButton = Utils.findRequiredViewAsType(source, R.id.pm_radio_button, "field 'mPmRadioButton'", RadioButton.class);
    target.mJrRadioButton = Utils.findRequiredViewAsType(source, R.id.jr_radio_button, "field 'mJrRadioButton'", RadioButton.class);
    target.mFoyerSpinner = Utils.findRequiredViewAsType(source, R.id.foyer_spinner, "field 'mFoyerSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.send_layout, "field 'mSendLayout' and method 'sendClicked'");
    target.mSendLayout = Utils.castView(view, R.id.send_layout, "field 'mSendLayout'", ViewGroup.class);
    sendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClicked();
      }
    });
    // mChangeDateImage gets no click handler, unlike mChangeDateImagePrimaire below.
    target.mChangeDateImage = Utils.findRequiredViewAsType(source, R.id.change_date_image, "field 'mChangeDateImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_date_image_primaire, "field 'mChangeDateImagePrimaire' and method 'onChangeDatePrimaire'");
    target.mChangeDateImagePrimaire = Utils.castView(view, R.id.change_date_image_primaire, "field 'mChangeDateImagePrimaire'", ImageView.class);
    changeDateImagePrimaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDatePrimaire();
      }
    });
    target.mAbsenceSessionCheckbox = Utils.findRequiredViewAsType(source, R.id.absence_session_checkbox, "field 'mAbsenceSessionCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddAbsenceFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSessionText = null;
    target.mPeriodText = null;
    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mSwipeRefreshLayout = null;
    target.mDateText = null;
    target.mDatePrimaireText = null;
    target.mLateText = null;
    target.mAbsenceText = null;
    target.mHeaderRightText = null;
    target.mCircleColor = null;
    target.mSessionLayout = null;
    target.mSessionPrimaireLayout = null;
    target.mHasAbsencesLayout = null;
    target.mValidateLayout = null;
    target.mAmRadioButton = null;
    target.mPmRadioButton = null;
    target.mJrRadioButton = null;
    target.mFoyerSpinner = null;
    target.mSendLayout = null;
    target.mChangeDateImage = null;
    target.mChangeDateImagePrimaire = null;
    target.mAbsenceSessionCheckbox = null;

    // Listeners are removed through the views kept here, since the fragment fields were nulled
    // above.
    sessionLayoutView.setOnClickListener(null);
    sessionLayoutView = null;
    hasAbsencesLayoutView.setOnClickListener(null);
    hasAbsencesLayoutView = null;
    validateLayoutView.setOnClickListener(null);
    validateLayoutView = null;
    sendLayoutView.setOnClickListener(null);
    sendLayoutView = null;
    changeDateImagePrimaireView.setOnClickListener(null);
    changeDateImagePrimaireView = null;
  }
}
