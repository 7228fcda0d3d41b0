/*
 * Holds typed references to the 33 required child views of the activity_compose_agenda layout
 * under a ScrollView root. The two inflate methods build that tree and pass it to bind, and bind
 * can also wrap a tree built elsewhere. bind looks up each child in a fixed order and passes the
 * results positionally to the private constructor, which only copies them into final public
 * fields. A binding therefore exists only when every child was found; otherwise bind throws,
 * naming the first missing id.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

public final class ActivityComposeAgendaBinding implements ViewBinding {
  /**
   * Unlike the root views of the other bindings, this one is a ScrollView, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The 33 child fields split into 11 LinearLayout views, 11 label TextView views and 11 inputs:
   * eight EditText, two CheckBox and one Spinner.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LinearLayout dateEnd;

  @NonNull
  public final TextView dateEndLabel;

  @NonNull
  public final EditText dateEndText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout dateStart;

  @NonNull
  public final TextView dateStartLabel;

  @NonNull
  public final EditText dateStartText;

  @NonNull
  public final EditText dateText;

  /**
   * The desciption spellings match the ids R.id.desciption_label and R.id.desciption_text that
   * bind looks up; renaming a field here does not change which id is searched.
   */
  @NonNull
  public final TextView desciptionLabel;

  @NonNull
  public final EditText desciptionText;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final LinearLayout duration;

  /**
   * Typed as CheckBox, so isChecked is available without a cast, unlike the EditText inputs which
   * carry text.
   */
  @NonNull
  public final CheckBox durationCheckbox;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final EditText locationText;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final EditText noteText;

  /**
   * Matches the id R.id.remaind, while the checkbox and label beside it use the remind spelling.
   */
  @NonNull
  public final LinearLayout remaind;

  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final TextView remindLabel;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final TextView statusLabel;

  /**
   * Typed as plain Spinner; since AppCompatSpinner extends Spinner, code written against this
   * field also accepts the spinners of ActivityChooseSchoolBinding.
   */
  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final LinearLayout timeEnd;

  @NonNull
  public final TextView timeEndLabel;

  @NonNull
  public final EditText timeEndText;

  @NonNull
  public final LinearLayout timeStart;

  @NonNull
  public final TextView timeStartLabel;

  @NonNull
  public final EditText timeStartText;

  /**
   * All 34 parameters are positional and many share a type, so the call in bind must list them in
   * exactly this order; swapping two EditText arguments still compiles but binds each field to the
   * wrong view.
   */
  private ActivityComposeAgendaBinding(@NonNull ScrollView rootView, @NonNull LinearLayout date,
      @NonNull LinearLayout dateEnd, @NonNull TextView dateEndLabel,
      @NonNull EditText dateEndText, @NonNull TextView dateLabel, @NonNull LinearLayout dateStart,
      @NonNull TextView dateStartLabel, @NonNull EditText dateStartText,
      @NonNull EditText dateText, @NonNull TextView desciptionLabel,
      @NonNull EditText desciptionText, @NonNull LinearLayout description,
      @NonNull LinearLayout duration, @NonNull CheckBox durationCheckbox,
      @NonNull TextView durationLabel, @NonNull LinearLayout location,
      @NonNull TextView locationLabel, @NonNull EditText locationText,
      @NonNull LinearLayout note, @NonNull TextView noteLabel, @NonNull EditText noteText,
      @NonNull LinearLayout remaind, @NonNull CheckBox remindCheckbox,
      @NonNull TextView remindLabel, @NonNull LinearLayout status, @NonNull TextView statusLabel,
      @NonNull Spinner statusSpinner, @NonNull LinearLayout timeEnd,
      @NonNull TextView timeEndLabel, @NonNull EditText timeEndText,
      @NonNull LinearLayout timeStart, @NonNull TextView timeStartLabel,
      @NonNull EditText timeStartText) {
    this.rootView = rootView;
    this.date = date;
    this.dateEnd = dateEnd;
    this.dateEndLabel = dateEndLabel;
    this.dateEndText = dateEndText;
    this.dateLabel = dateLabel;
    this.dateStart = dateStart;
    this.dateStartLabel = dateStartLabel;
    this.dateStartText = dateStartText;
    this.dateText = dateText;
    this.desciptionLabel = desciptionLabel;
    this.desciptionText = desciptionText;
    this.description = description;
    this.duration = duration;
    this.durationCheckbox = durationCheckbox;
    this.durationLabel = durationLabel;
    this.location = location;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.note = note;
    this.noteLabel = noteLabel;
    this.noteText = noteText;
    this.remaind = remaind;
    this.remindCheckbox = remindCheckbox;
    this.remindLabel = remindLabel;
    this.status = status;
    this.statusLabel = statusLabel;
    this.statusSpinner = statusSpinner;
    this.timeEnd = timeEnd;
    this.timeEndLabel = timeEndLabel;
    this.timeEndText = timeEndText;
    this.timeStart = timeStart;
    this.timeStartLabel = timeStartLabel;
    this.timeStartText = timeStartText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returned as ScrollView, so callers can use its scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityComposeAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attachment is always false here and done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_compose_agenda, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeAgendaBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the missing view.
    // Lookups follow alphabetical order of id name, which is why date_text comes after the
    // date_start group and desciption comes before description; in the worst case all 33 lookups
    // run before construction.
    missingId: {
      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_end;
      LinearLayout dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_end_label;
      TextView dateEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateEndLabel == null) {
        break missingId;
      }

      id = R.id.date_end_text;
      EditText dateEndText = ViewBindings.findChildViewById(rootView, id);
      if (dateEndText == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_start;
      LinearLayout dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.date_start_label;
      TextView dateStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateStartLabel == null) {
        break missingId;
      }

      id = R.id.date_start_text;
      EditText dateStartText = ViewBindings.findChildViewById(rootView, id);
      if (dateStartText == null) {
        break missingId;
      }

      id = R.id.date_text;
      EditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.desciption_label;
      TextView desciptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (desciptionLabel == null) {
        break missingId;
      }

      id = R.id.desciption_text;
      EditText desciptionText = ViewBindings.findChildViewById(rootView, id);
      if (desciptionText == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      LinearLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_checkbox;
      CheckBox durationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (durationCheckbox == null) {
        break missingId;
      }

      id = R.id.duration_label;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_text;
      EditText locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.note;
      LinearLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.note_text;
      EditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // This id uses the remaind spelling; a layout that names it otherwise ends bind here with an
      // exception.
      id = R.id.remaind;
      LinearLayout remaind = ViewBindings.findChildViewById(rootView, id);
      if (remaind == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_label;
      TextView remindLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindLabel == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.time_end;
      LinearLayout timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_end_label;
      TextView timeEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeEndLabel == null) {
        break missingId;
      }

      id = R.id.time_end_text;
      EditText timeEndText = ViewBindings.findChildViewById(rootView, id);
      if (timeEndText == null) {
        break missingId;
      }

      id = R.id.time_start;
      LinearLayout timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_start_label;
      TextView timeStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeStartLabel == null) {
        break missingId;
      }

      id = R.id.time_start_text;
      EditText timeStartText = ViewBindings.findChildViewById(rootView, id);
      if (timeStartText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, otherwise it throws ClassCastException; the
      // arguments follow the constructor's parameter order, not the lookup order.
      return new ActivityComposeAgendaBinding((ScrollView) rootView, date, dateEnd, dateEndLabel,
          dateEndText, dateLabel, dateStart, dateStartLabel, dateStartText, dateText,
          desciptionLabel, desciptionText, description, duration, durationCheckbox, durationLabel,
          location, locationLabel, locationText, note, noteLabel, noteText, remaind, remindCheckbox,
          remindLabel, status, statusLabel, statusSpinner, timeEnd, timeEndLabel, timeEndText,
          timeStart, timeStartLabel, timeStartText);
    }
    // Reached only through a break. For example, if every view from date through note_text is
    // found but remaind is not, the 21 references already found are dropped, id equals
    // R.id.remaind, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
