/*
 * Binds the dialog_follow_up layout, giving typed access to fifteen child views under a
 * LinearLayout root. Besides the header and text fields, these include a confirmation container
 * with a date spinner, a send button and a progress bar. inflate builds the tree and passes it to
 * bind, which resolves each id in order and constructs the binding only after all succeed;
 * otherwise it throws. The references share the lifetime of that one view tree.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class DialogFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView confirmDateLabel;

  @NonNull
  public final WButton confirmSendButton;

  @NonNull
  public final WTextView confirmTitleText;

  @NonNull
  public final LinearLayout confirmationContainer;

  @NonNull
  public final AppCompatSpinner confirmationDateSpinner;

  @NonNull
  public final ProgressBar confirmationProgressBar;

  @NonNull
  public final WTextView consequenceText;

  @NonNull
  public final WTextView detailText;

  @NonNull
  public final WTextView groupingText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final WTextView pointsText;

  @NonNull
  public final WTextView teacherText;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final WTextView timeText;

  @NonNull
  public final WTextView titleText;

  /**
   * Parameter order mirrors bind's constructor call; many adjacent parameters are WTextView, so a
   * swapped pair would compile and bind the wrong views.
   */
  private DialogFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView confirmDateLabel, @NonNull WButton confirmSendButton,
      @NonNull WTextView confirmTitleText, @NonNull LinearLayout confirmationContainer,
      @NonNull AppCompatSpinner confirmationDateSpinner,
      @NonNull ProgressBar confirmationProgressBar, @NonNull WTextView consequenceText,
      @NonNull WTextView detailText, @NonNull WTextView groupingText, @NonNull LinearLayout header,
      @NonNull WTextView pointsText, @NonNull WTextView teacherText, @NonNull ImageView timeImage,
      @NonNull WTextView timeText, @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.confirmDateLabel = confirmDateLabel;
    this.confirmSendButton = confirmSendButton;
    this.confirmTitleText = confirmTitleText;
    this.confirmationContainer = confirmationContainer;
    this.confirmationDateSpinner = confirmationDateSpinner;
    this.confirmationProgressBar = confirmationProgressBar;
    this.consequenceText = consequenceText;
    this.detailText = detailText;
    this.groupingText = groupingText;
    this.header = header;
    this.pointsText = pointsText;
    this.teacherText = teacherText;
    this.timeImage = timeImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent to resolve its layout_
   * attributes against and is left unattached for the caller to place.
   */
  @NonNull
  public static DialogFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_follow_up, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree without inflating anything, and fails on the first id in
   * the alphabetical list that has no matching descendant.
   */
  @NonNull
  public static DialogFollowUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_date_label;
      WTextView confirmDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateLabel == null) {
        break missingId;
      }

      // confirm_send_button must resolve to a WButton; a view of another class under this id
      // throws ClassCastException at this assignment instead of taking the break.
      id = R.id.confirm_send_button;
      WButton confirmSendButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSendButton == null) {
        break missingId;
      }

      id = R.id.confirm_title_text;
      WTextView confirmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleText == null) {
        break missingId;
      }

      id = R.id.confirmation_container;
      LinearLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      // The confirmation views are required like every other: if confirm_date_label is absent,
      // bind throws before any later lookup runs.
      id = R.id.confirmation_date_spinner;
      AppCompatSpinner confirmationDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDateSpinner == null) {
        break missingId;
      }

      id = R.id.confirmation_progress_bar;
      ProgressBar confirmationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmationProgressBar == null) {
        break missingId;
      }

      id = R.id.consequence_text;
      WTextView consequenceText = ViewBindings.findChildViewById(rootView, id);
      if (consequenceText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      WTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.grouping_text;
      WTextView groupingText = ViewBindings.findChildViewById(rootView, id);
      if (groupingText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.points_text;
      WTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.teacher_text;
      WTextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.time_image;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      WTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      WTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fifteen lookups; a root of another
      // type passes the lookups and then throws ClassCastException.
      return new DialogFollowUpBinding((LinearLayout) rootView, confirmDateLabel, confirmSendButton,
          confirmTitleText, confirmationContainer, confirmationDateSpinner,
          confirmationProgressBar, consequenceText, detailText, groupingText, header, pointsText,
          teacherText, timeImage, timeText, titleText);
    }
    // The resource name, for example one ending in id/teacher_text, lets the message point at the
    // absent view; getResourceName throws Resources.NotFoundException for an id these resources do
    // not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind and of both inflate
    // overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
