/*
 * Binds the add-follow-up screen's layout to typed fields, so callers reach its spinners, text
 * fields and containers without calling findViewById themselves. Either inflate overload builds
 * the view tree from activity_add_follow_up and passes its root to bind. bind can also be called
 * directly on a view that is already inflated. It looks up fifteen children in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. A successful
 * binding therefore has every field non-null.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityAddFollowUpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner commentSpinner;

  @NonNull
  public final LinearLayout consequenceLayout;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View consequenceSeparator;

  @NonNull
  public final AppCompatSpinner consequenceSpinner;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WEditText detailEdittext;

  @NonNull
  public final AppCompatSpinner groupingSpinner;

  @NonNull
  public final WTextView hourText;

  @NonNull
  public final WTextView maxPointsText;

  @NonNull
  public final WTextView minPointsText;

  @NonNull
  public final WEditText noteEdittext;

  /**
   * Typed as TextView rather than the WTextView used by the other labels, matching the type bind
   * looks it up as.
   */
  @NonNull
  public final TextView pointsButton;

  @NonNull
  public final WEditText pointsText;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final WTextView studentListText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Several parameters share a type (four WTextView, three WEditText, three
   * AppCompatSpinner), so swapping two of them still compiles but binds the wrong views.
   */
  private ActivityAddFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner commentSpinner, @NonNull LinearLayout consequenceLayout,
      @NonNull View consequenceSeparator, @NonNull AppCompatSpinner consequenceSpinner,
      @NonNull WTextView dateText, @NonNull WEditText detailEdittext,
      @NonNull AppCompatSpinner groupingSpinner, @NonNull WTextView hourText,
      @NonNull WTextView maxPointsText, @NonNull WTextView minPointsText,
      @NonNull WEditText noteEdittext, @NonNull TextView pointsButton,
      @NonNull WEditText pointsText, @NonNull LinearLayout sendLayout,
      @NonNull WTextView studentListText) {
    this.rootView = rootView;
    this.commentSpinner = commentSpinner;
    this.consequenceLayout = consequenceLayout;
    this.consequenceSeparator = consequenceSeparator;
    this.consequenceSpinner = consequenceSpinner;
    this.dateText = dateText;
    this.detailEdittext = detailEdittext;
    this.groupingSpinner = groupingSpinner;
    this.hourText = hourText;
    this.maxPointsText = maxPointsText;
    this.minPointsText = minPointsText;
    this.noteEdittext = noteEdittext;
    this.pointsButton = pointsButton;
    this.pointsText = pointsText;
    this.sendLayout = sendLayout;
    this.studentListText = studentListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand, so the returned root is the inflated
    // layout itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_add_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block instead of early returns: every lookup that fails jumps to the shared error
    // path below, with id set to the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of id, the same order as the fields, and the first miss
      // wins. For example, if both hour_text and note_edittext were absent, only hour_text would
      // be reported.
      id = R.id.comment_spinner;
      AppCompatSpinner commentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (commentSpinner == null) {
        break missingId;
      }

      id = R.id.consequence_layout;
      LinearLayout consequenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (consequenceLayout == null) {
        break missingId;
      }

      id = R.id.consequence_separator;
      View consequenceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (consequenceSeparator == null) {
        break missingId;
      }

      id = R.id.consequence_spinner;
      AppCompatSpinner consequenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (consequenceSpinner == null) {
        break missingId;
      }

      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_edittext;
      WEditText detailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (detailEdittext == null) {
        break missingId;
      }

      id = R.id.grouping_spinner;
      AppCompatSpinner groupingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupingSpinner == null) {
        break missingId;
      }

      id = R.id.hour_text;
      WTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.max_points_text;
      WTextView maxPointsText = ViewBindings.findChildViewById(rootView, id);
      if (maxPointsText == null) {
        break missingId;
      }

      id = R.id.min_points_text;
      WTextView minPointsText = ViewBindings.findChildViewById(rootView, id);
      if (minPointsText == null) {
        break missingId;
      }

      id = R.id.note_edittext;
      WEditText noteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noteEdittext == null) {
        break missingId;
      }

      id = R.id.points_button;
      TextView pointsButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsButton == null) {
        break missingId;
      }

      id = R.id.points_text;
      WEditText pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.student_list_text;
      WTextView studentListText = ViewBindings.findChildViewById(rootView, id);
      if (studentListText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException even after all fifteen lookups have succeeded.
      return new ActivityAddFollowUpBinding((LinearLayout) rootView, commentSpinner,
          consequenceLayout, consequenceSeparator, consequenceSpinner, dateText, detailEdittext,
          groupingSpinner, hourText, maxPointsText, minPointsText, noteEdittext, pointsButton,
          pointsText, sendLayout, studentListText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
