/*
 * Finds each widget of the agenda-composing screen by resource id under a root view and stores it
 * in the matching field of the activity, then sets those same fields back to null in unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so it can only run
 * once the activity's content view has been set. Every lookup is required: if an id is missing or
 * the view has another type, Utils.findRequiredViewAsType throws, and the message carries the
 * quoted field name. The stored target reference records whether the bindings are still live,
 * which limits unbind to one successful call.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class ComposeAgendaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is set to null by unbind, and a null value is
   * how a repeated unbind is detected.
   */
  private ComposeAgendaActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity layout.
   */
  public ComposeAgendaActivity_ViewBinding(ComposeAgendaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the fields can be bound from any view that holds these ids.
   */
  public ComposeAgendaActivity_ViewBinding(ComposeAgendaActivity target, View source) {
    this.target = target;

    // Each form section follows the same pattern: a ViewGroup container, a TextView label and one
    // input, which is an EditText, CheckBox or Spinner. Changing a view's type in the layout means
    // changing the class passed here, or the lookup throws.
    target.mDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.desciption_label, "field 'mDescriptionLabel'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.desciption_text, "field 'mDescriptionText'", EditText.class);
    // The location section starts here. Its container is bound as a plain ViewGroup, so any layout
    // type may be used for it.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", ViewGroup.class);
    target.mLocationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'mLocationLabel'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'mLocationText'", EditText.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", ViewGroup.class);
    target.mDurationLabel = Utils.findRequiredViewAsType(source, R.id.duration_label, "field 'mDurationLabel'", TextView.class);
    // The duration section has a CheckBox as its input instead of a text field.
    target.mDurationCheckbox = Utils.findRequiredViewAsType(source, R.id.duration_checkbox, "field 'mDurationCheckbox'", CheckBox.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", ViewGroup.class);
    target.mDateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'mDateLabel'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", EditText.class);
    // The start and end sections are split into separate date and time groups, and each group has
    // its own label and text field.
    target.mDateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'mDateStart'", ViewGroup.class);
    target.mDateStartLabel = Utils.findRequiredViewAsType(source, R.id.date_start_label, "field 'mDateStartLabel'", TextView.class);
    target.mDateStartText = Utils.findRequiredViewAsType(source, R.id.date_start_text, "field 'mDateStartText'", EditText.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", ViewGroup.class);
    target.mTimeStartLabel = Utils.findRequiredViewAsType(source, R.id.time_start_label, "field 'mTimeStartLabel'", TextView.class);
    target.mTimeStartText = Utils.findRequiredViewAsType(source, R.id.time_start_text, "field 'mTimeStartText'", EditText.class);
    target.mDateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'mDateEnd'", ViewGroup.class);
    target.mDateEndLabel = Utils.findRequiredViewAsType(source, R.id.date_end_label, "field 'mDateEndLabel'", TextView.class);
    target.mDateEndText = Utils.findRequiredViewAsType(source, R.id.date_end_text, "field 'mDateEndText'", EditText.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", ViewGroup.class);
    target.mTimeEndLabel = Utils.findRequiredViewAsType(source, R.id.time_end_label, "field 'mTimeEndLabel'", TextView.class);
    target.mTimeEndText = Utils.findRequiredViewAsType(source, R.id.time_end_text, "field 'mTimeEndText'", EditText.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ViewGroup.class);
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'mStatusLabel'", TextView.class);
    // The status section is the only one whose input is a Spinner.
    target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.status_spinner, "field 'mStatusSpinner'", Spinner.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", ViewGroup.class);
    target.mNoteLabel = Utils.findRequiredViewAsType(source, R.id.note_label, "field 'mNoteLabel'", TextView.class);
    target.mNoteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'mNoteText'", EditText.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.remaind, "field 'mRemind'", ViewGroup.class);
    target.mRemindLabel = Utils.findRequiredViewAsType(source, R.id.remind_label, "field 'mRemindLabel'", TextView.class);
    // This is the last lookup. If any earlier lookup throws, the fields before it stay assigned
    // and the fields after it stay unassigned.
    target.mRemindCheckbox = Utils.findRequiredViewAsType(source, R.id.remind_checkbox, "field 'mRemindCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still works
    // after this.target is gone.
    ComposeAgendaActivity target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's fields for these views read null, so code that runs after
    // unbind must not touch them.
    target.mDescriptionLabel = null;
    target.mDescriptionText = null;
    target.mLocation = null;
    target.mLocationLabel = null;
    target.mLocationText = null;
    target.mDuration = null;
    target.mDurationLabel = null;
    target.mDurationCheckbox = null;
    target.mDate = null;
    target.mDateLabel = null;
    target.mDateText = null;
    target.mDateStart = null;
    target.mDateStartLabel = null;
    target.mDateStartText = null;
    target.mTimeStart = null;
    target.mTimeStartLabel = null;
    target.mTimeStartText = null;
    target.mDateEnd = null;
    target.mDateEndLabel = null;
    target.mDateEndText = null;
    target.mTimeEnd = null;
    target.mTimeEndLabel = null;
    target.mTimeEndText = null;
    target.mStatus = null;
    target.mStatusLabel = null;
    target.mStatusSpinner = null;
    target.mNote = null;
    target.mNoteLabel = null;
    target.mNoteText = null;
    target.mRemind = null;
    target.mRemindLabel = null;
    target.mRemindCheckbox = null;
  }
}
