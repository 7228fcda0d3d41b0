/*
 * Binds the widgets of the add-follow-up screen to fields of an AddFollowUpActivity, and later
 * clears them. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set. Both constructors end in the two-argument one, which looks up each
 * view by id and assigns it to the matching field. Utils.findRequiredViewAsType throws if a view
 * is absent or of another type, and the quoted field description names the culprit in that
 * message. unbind clears the stored target first, then nulls every bound field, so views are not
 * held after teardown.
 */
package com.ixlavio.scolarit.coba.activity.followUp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public class AddFollowUpActivity_ViewBinding implements Unbinder {
  private AddFollowUpActivity target;

  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target) {
    // Using the decor view as the search root finds views anywhere in the window, but only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddFollowUpActivity_ViewBinding(AddFollowUpActivity target, View source) {
    this.target = target;

    target.mCommentSpinner = Utils.findRequiredViewAsType(source, R.id.comment_spinner, "field 'mCommentSpinner'", AppCompatSpinner.class);
    target.mConsequenceSpinner = Utils.findRequiredViewAsType(source, R.id.consequence_spinner, "field 'mConsequenceSpinner'", AppCompatSpinner.class);
    target.mDetailEditText = Utils.findRequiredViewAsType(source, R.id.detail_edittext, "field 'mDetailEditText'", WEditText.class);
    target.mNoteEditText = Utils.findRequiredViewAsType(source, R.id.note_edittext, "field 'mNoteEditText'", WEditText.class);
    target.mPointsEditText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'mPointsEditText'", WEditText.class);
    target.mPointsButton = Utils.findRequiredViewAsType(source, R.id.points_button, "field 'mPointsButton'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", WTextView.class);
    target.mHourText = Utils.findRequiredViewAsType(source, R.id.hour_text, "field 'mHourText'", WTextView.class);
    target.mMinPoints = Utils.findRequiredViewAsType(source, R.id.min_points_text, "field 'mMinPoints'", WTextView.class);
    target.mMaxPoints = Utils.findRequiredViewAsType(source, R.id.max_points_text, "field 'mMaxPoints'", WTextView.class);
    target.mStudentListText = Utils.findRequiredViewAsType(source, R.id.student_list_text, "field 'mStudentListText'", WTextView.class);
    target.mConsequenceLayout = Utils.findRequiredViewAsType(source, R.id.consequence_layout, "field 'mConsequenceLayout'", ViewGroup.class);
    // Uses findRequiredView with no type argument, so any View subclass is accepted here, unlike
    // the typed lookups above.
    target.mConsequenceSeparator = Utils.findRequiredView(source, R.id.consequence_separator, "field 'mConsequenceSeparator'");
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'mSendLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AddFollowUpActivity target = this.target;
    // A second unbind on the same binding throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding keeps no reference to the activity
    // even while the field resets below run.
    this.target = null;

    target.mCommentSpinner = null;
    target.mConsequenceSpinner = null;
    target.mDetailEditText = null;
    target.mNoteEditText = null;
    target.mPointsEditText = null;
    target.mPointsButton = null;
    target.mDateText = null;
    target.mHourText = null;
    target.mMinPoints = null;
    target.mMaxPoints = null;
    target.mStudentListText = null;
    target.mConsequenceLayout = null;
    target.mConsequenceSeparator = null;
    target.mSendLayout = null;
  }
}
