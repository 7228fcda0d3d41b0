/*
 * Wraps the inflated dialog_agenda_event layout so callers get typed references to its twenty-five
 * named child views plus the LinearLayout root. Either inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere; it resolves
 * every child by id in a fixed order and calls the private constructor only after all of them are
 * found. A missing child makes bind throw instead of returning, so an instance exists only when
 * every view was found. The references are final and set once, so they stay tied to that one tree
 * for the life of the binding.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class DialogAgendaEventBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot; bind casts the view it receives
   * to LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and filled by the private constructor from a lookup that
   * bind has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final WCheckBox absenceCheckbox;

  @NonNull
  public final ImageView absenceImage;

  @NonNull
  public final LinearLayout absenceLayout;

  @NonNull
  public final AppCompatSpinner absenceSpinner;

  @NonNull
  public final WTextView absenceText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final WTextView codeText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView memoImage;

  @NonNull
  public final WEditText memoText;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final WTextView notificationText;

  @NonNull
  public final WTextView periodText;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final WTextView personText;

  @NonNull
  public final ImageView placeImage;

  @NonNull
  public final LinearLayout placeLayout;

  @NonNull
  public final WTextView placeText;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final WTextView timeText;

  @NonNull
  public final WTextView titleText;

  /**
   * Private, so the only way to get an instance is through bind. The parameter order must match
   * the argument order in bind's return statement exactly: many parameters share a type, and
   * swapping two would still compile but bind the wrong views.
   */
  private DialogAgendaEventBinding(@NonNull LinearLayout rootView,
      @NonNull WCheckBox absenceCheckbox, @NonNull ImageView absenceImage,
      @NonNull LinearLayout absenceLayout, @NonNull AppCompatSpinner absenceSpinner,
      @NonNull WTextView absenceText, @NonNull ImageView closeImage, @NonNull ImageView codeImage,
      @NonNull LinearLayout codeLayout, @NonNull WTextView codeText, @NonNull LinearLayout header,
      @NonNull ImageView memoImage, @NonNull WEditText memoText,
      @NonNull ImageView notificationImage, @NonNull LinearLayout notificationLayout,
      @NonNull WTextView notificationText, @NonNull WTextView periodText,
      @NonNull ImageView personImage, @NonNull LinearLayout personLayout,
      @NonNull WTextView personText, @NonNull ImageView placeImage,
      @NonNull LinearLayout placeLayout, @NonNull WTextView placeText,
      @NonNull ImageView timeImage, @NonNull WTextView timeText, @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.absenceCheckbox = absenceCheckbox;
    this.absenceImage = absenceImage;
    this.absenceLayout = absenceLayout;
    this.absenceSpinner = absenceSpinner;
    this.absenceText = absenceText;
    this.closeImage = closeImage;
    this.codeImage = codeImage;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.header = header;
    this.memoImage = memoImage;
    this.memoText = memoText;
    this.notificationImage = notificationImage;
    this.notificationLayout = notificationLayout;
    this.notificationText = notificationText;
    this.periodText = periodText;
    this.personImage = personImage;
    this.personLayout = personLayout;
    this.personText = personText;
    this.placeImage = placeImage;
    this.placeLayout = placeLayout;
    this.placeText = placeText;
    this.timeImage = timeImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * The covariant return narrows ViewBinding's View to LinearLayout, and it is the same object
   * that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to build LayoutParams from until the caller places the view.
   */
  @NonNull
  public static DialogAgendaEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgendaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than the parent; a
    // given parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_agenda_event, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a layout lacking a required id throws here even
    // though inflation itself succeeded.
    return bind(root);
  }

  /**
   * Works on any already-built tree whose descendants carry the expected ids; it only looks views
   * up under rootView and inflates nothing.
   */
  @NonNull
  public static DialogAgendaEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only end by a break or by the return at its end, so reaching the code after it
    // means some lookup failed and id still holds that lookup's id.
    missingId: {
      // Lookups run in alphabetical order of the ids; findChildViewById searches the descendants
      // of rootView and returns null when no view carries the id.
      id = R.id.absence_checkbox;
      // The generic result is cast to the local's declared type, so a view with the right id but
      // another class, such as a plain CheckBox, throws ClassCastException here instead of taking
      // the break.
      WCheckBox absenceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (absenceCheckbox == null) {
        break missingId;
      }

      id = R.id.absence_image;
      ImageView absenceImage = ViewBindings.findChildViewById(rootView, id);
      if (absenceImage == null) {
        break missingId;
      }

      id = R.id.absence_layout;
      LinearLayout absenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (absenceLayout == null) {
        break missingId;
      }

      id = R.id.absence_spinner;
      AppCompatSpinner absenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (absenceSpinner == null) {
        break missingId;
      }

      id = R.id.absence_text;
      WTextView absenceText = ViewBindings.findChildViewById(rootView, id);
      if (absenceText == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.code_image;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      WTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.memo_image;
      ImageView memoImage = ViewBindings.findChildViewById(rootView, id);
      if (memoImage == null) {
        break missingId;
      }

      id = R.id.memo_text;
      WEditText memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_text;
      WTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.period_text;
      WTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.person_image;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.person_layout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.person_text;
      WTextView personText = ViewBindings.findChildViewById(rootView, id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.place_image;
      ImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.place_layout;
      LinearLayout placeLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeLayout == null) {
        break missingId;
      }

      id = R.id.place_text;
      WTextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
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

      // The root cast sits after all twenty-five lookups, so a wrongly typed root passes every
      // lookup and only fails at this point.
      return new DialogAgendaEventBinding((LinearLayout) rootView, absenceCheckbox, absenceImage,
          absenceLayout, absenceSpinner, absenceText, closeImage, codeImage, codeLayout, codeText,
          header, memoImage, memoText, notificationImage, notificationLayout, notificationText,
          periodText, personImage, personLayout, personText, placeImage, placeLayout, placeText,
          timeImage, timeText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // title_text yields a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
