/*
 * Gives the agenda detail screen typed access to thirty views inside a FrameLayout root: absence
 * controls, code, memo, notification, period, person, place, time and title rows, plus close and
 * send controls. Either inflate overload builds the tree from activity_agenda_detail_activity and
 * passes the root to bind. bind can also be called on a view inflated elsewhere. It resolves every
 * child by id before constructing anything, so a returned binding never holds a null field. A
 * layout lacking any of these ids fails at once with a NullPointerException naming that id, rather
 * than later at first use.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class ActivityAgendaDetailActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its FrameLayout type follows from the cast in bind, so
   * the layout's root element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The absence group spans eight fields: checkbox, comment and student editors, image, layout,
   * separator, spinner and text. bind requires all eight, so removing any one of them from the
   * layout breaks binding for the whole screen.
   */
  @NonNull
  public final WCheckBox absenceCheckbox;

  @NonNull
  public final WEditText absenceCommentEditor;

  @NonNull
  public final ImageView absenceImage;

  @NonNull
  public final LinearLayout absenceLayout;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View absenceSeparator;

  @NonNull
  public final AppCompatSpinner absenceSpinner;

  @NonNull
  public final WEditText absenceStudentEditor;

  @NonNull
  public final WTextView absenceText;

  /**
   * An ImageView, not a button. This binding attaches no listeners to it or to any other view, so
   * callers must wire up clicks after bind returns.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final WTextView codeText;

  /**
   * A WButton, whereas its companion loadAbsenceTypeText below is a plain TextView rather than a
   * WTextView. The field types mirror exactly the types bind looks them up as.
   */
  @NonNull
  public final WButton loadAbsenceTypeButton;

  @NonNull
  public final TextView loadAbsenceTypeText;

  @NonNull
  public final ImageView memoImage;

  /**
   * Declared as WEditText, not WTextView like most of the other fields whose names end in Text.
   */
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
  public final WButton sendButton;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final WTextView timeText;

  @NonNull
  public final WTextView titleText;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. Many parameters
   * share a type (eleven WTextView, nine ImageView, five LinearLayout, three WEditText, two
   * WButton). Swapping two arguments of the same type still compiles but silently binds the wrong
   * views, so the call in bind must keep this exact order.
   */
  private ActivityAgendaDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WCheckBox absenceCheckbox, @NonNull WEditText absenceCommentEditor,
      @NonNull ImageView absenceImage, @NonNull LinearLayout absenceLayout,
      @NonNull View absenceSeparator, @NonNull AppCompatSpinner absenceSpinner,
      @NonNull WEditText absenceStudentEditor, @NonNull WTextView absenceText,
      @NonNull ImageView closeImage, @NonNull ImageView codeImage, @NonNull LinearLayout codeLayout,
      @NonNull WTextView codeText, @NonNull WButton loadAbsenceTypeButton,
      @NonNull TextView loadAbsenceTypeText, @NonNull ImageView memoImage,
      @NonNull WEditText memoText, @NonNull ImageView notificationImage,
      @NonNull LinearLayout notificationLayout, @NonNull WTextView notificationText,
      @NonNull WTextView periodText, @NonNull ImageView personImage,
      @NonNull LinearLayout personLayout, @NonNull WTextView personText,
      @NonNull ImageView placeImage, @NonNull LinearLayout placeLayout,
      @NonNull WTextView placeText, @NonNull WButton sendButton, @NonNull ImageView timeImage,
      @NonNull WTextView timeText, @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.absenceCheckbox = absenceCheckbox;
    this.absenceCommentEditor = absenceCommentEditor;
    this.absenceImage = absenceImage;
    this.absenceLayout = absenceLayout;
    this.absenceSeparator = absenceSeparator;
    this.absenceSpinner = absenceSpinner;
    this.absenceStudentEditor = absenceStudentEditor;
    this.absenceText = absenceText;
    this.closeImage = closeImage;
    this.codeImage = codeImage;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.loadAbsenceTypeButton = loadAbsenceTypeButton;
    this.loadAbsenceTypeText = loadAbsenceTypeText;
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
    this.sendButton = sendButton;
    this.timeImage = timeImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower FrameLayout return type, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the value handed to bind is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.activity_agenda_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out to the shared error path below, with id still
    // holding the view that was not found.
    missingId: {
      // Checks run in alphabetical order of id, and the first miss wins. For example, if both
      // time_text and absence_image were missing, absence_image would be reported, because it is
      // the third lookup while time_text is the twenty-ninth.
      id = R.id.absence_checkbox;
      WCheckBox absenceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (absenceCheckbox == null) {
        break missingId;
      }

      id = R.id.absence_comment_editor;
      WEditText absenceCommentEditor = ViewBindings.findChildViewById(rootView, id);
      if (absenceCommentEditor == null) {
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

      id = R.id.absence_separator;
      View absenceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (absenceSeparator == null) {
        break missingId;
      }

      id = R.id.absence_spinner;
      AppCompatSpinner absenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (absenceSpinner == null) {
        break missingId;
      }

      id = R.id.absence_student_editor;
      WEditText absenceStudentEditor = ViewBindings.findChildViewById(rootView, id);
      if (absenceStudentEditor == null) {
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

      id = R.id.load_absence_type_button;
      WButton loadAbsenceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (loadAbsenceTypeButton == null) {
        break missingId;
      }

      id = R.id.load_absence_type_text;
      TextView loadAbsenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (loadAbsenceTypeText == null) {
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

      id = R.id.send_button;
      WButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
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

      // The FrameLayout cast runs only after all thirty lookups succeed, so a layout with a
      // different root type passes every lookup and then throws ClassCastException here.
      return new ActivityAgendaDetailActivityBinding((FrameLayout) rootView, absenceCheckbox,
          absenceCommentEditor, absenceImage, absenceLayout, absenceSeparator, absenceSpinner,
          absenceStudentEditor, absenceText, closeImage, codeImage, codeLayout, codeText,
          loadAbsenceTypeButton, loadAbsenceTypeText, memoImage, memoText, notificationImage,
          notificationLayout, notificationText, periodText, personImage, personLayout, personText,
          placeImage, placeLayout, placeText, sendButton, timeImage, timeText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It is
    // reached only through a break above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
