/*
 * Gives typed access to the views of the widget_session layout, whose root is a LinearLayout. The
 * inflate overloads create the view tree and pass its root to bind; bind can also take a tree that
 * already exists. bind looks up twenty-five children by ID in the order of the field names. It
 * stops at the first one that is absent and throws with that view's resource name; otherwise it
 * passes them, together with the root used twice, to the private constructor. The resulting object
 * holds only final references, so it never needs to be refreshed after binding.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * A caller gets an instance only through bind or inflate, since the constructor is private.
 */
public final class WidgetSessionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView availabilityImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleColor;

  @NonNull
  public final WTextView codeRText;

  @NonNull
  public final WTextView codeText;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final WTextView documentText;

  @NonNull
  public final LinearLayout documentsLayout;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final WButton evaluationButton;

  @NonNull
  public final WTextView groupText;

  @NonNull
  public final WTextView hoursText;

  @NonNull
  public final WButton lessonButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final WTextView linkText;

  @NonNull
  public final WTextView noteText;

  /**
   * Unlike most text fields here, this is a plain TextView rather than WTextView, so any behaviour
   * specific to WTextView is not available through it.
   */
  @NonNull
  public final TextView notificationText;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root and does not search for it by
   * ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView placeText;

  @NonNull
  public final LinearLayout teacherAvailabilityLayout;

  @NonNull
  public final WTextView teacherAvailabilityText;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final WTextView teacherText;

  @NonNull
  public final WTextView titleText;

  @NonNull
  public final WTextView unitText;

  @NonNull
  public final WTextView weightText;

  /**
   * Stores the references as passed. Argument order must match the call in bind exactly, because
   * many neighbouring parameters share the type WTextView, and a swapped pair would still compile.
   */
  private WidgetSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView availabilityImage, @NonNull View circleColor, @NonNull WTextView codeRText,
      @NonNull WTextView codeText, @NonNull ImageView documentImage, @NonNull WTextView documentText,
      @NonNull LinearLayout documentsLayout, @NonNull ImageView emailImage,
      @NonNull WButton evaluationButton, @NonNull WTextView groupText, @NonNull WTextView hoursText,
      @NonNull WButton lessonButton, @NonNull ImageView linkImage, @NonNull LinearLayout linkLayout,
      @NonNull WTextView linkText, @NonNull WTextView noteText,
      @NonNull TextView notificationText, @NonNull LinearLayout parent,
      @NonNull WTextView placeText, @NonNull LinearLayout teacherAvailabilityLayout,
      @NonNull WTextView teacherAvailabilityText, @NonNull LinearLayout teacherLayout,
      @NonNull WTextView teacherText, @NonNull WTextView titleText, @NonNull WTextView unitText,
      @NonNull WTextView weightText) {
    this.rootView = rootView;
    this.availabilityImage = availabilityImage;
    this.circleColor = circleColor;
    this.codeRText = codeRText;
    this.codeText = codeText;
    this.documentImage = documentImage;
    this.documentText = documentText;
    this.documentsLayout = documentsLayout;
    this.emailImage = emailImage;
    this.evaluationButton = evaluationButton;
    this.groupText = groupText;
    this.hoursText = hoursText;
    this.lessonButton = lessonButton;
    this.linkImage = linkImage;
    this.linkLayout = linkLayout;
    this.linkText = linkText;
    this.noteText = noteText;
    this.notificationText = notificationText;
    this.parent = parent;
    this.placeText = placeText;
    this.teacherAvailabilityLayout = teacherAvailabilityLayout;
    this.teacherAvailabilityText = teacherAvailabilityText;
    this.teacherLayout = teacherLayout;
    this.teacherText = teacherText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.weightText = weightText;
  }

  /**
   * The return type is narrowed to LinearLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root view's layout params are not derived from any
   * container.
   */
  @NonNull
  public static WidgetSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root. When attaching is requested, addView on the next line attaches the root, so the root,
    // not the parent, goes to bind.
    View root = inflater.inflate(R.layout.widget_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a freshly inflated root and for a view tree that already exists.
   */
  @NonNull
  public static WidgetSessionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every missing view. Each break leaves with id
    // holding the last ID tried, and the code after the block turns it into a readable name.
    missingId: {
      // Lookups run in alphabetical order of field names. If both availability_image and
      // weight_text are missing, only availability_image is reported.
      id = R.id.availability_image;
      // The generic result is assigned straight to ImageView. A view with this ID but of another
      // type would raise ClassCastException here, not the NullPointerException below.
      ImageView availabilityImage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityImage == null) {
        break missingId;
      }

      id = R.id.circle_color;
      View circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      // Follows the same pattern as every lookup below: set id, search the root's descendants, and
      // break on null.
      id = R.id.codeR_text;
      WTextView codeRText = ViewBindings.findChildViewById(rootView, id);
      if (codeRText == null) {
        break missingId;
      }

      id = R.id.code_text;
      WTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.document_image;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_text;
      WTextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.documents_layout;
      LinearLayout documentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsLayout == null) {
        break missingId;
      }

      id = R.id.email_image;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.evaluation_button;
      WButton evaluationButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluationButton == null) {
        break missingId;
      }

      id = R.id.group_text;
      WTextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.hours_text;
      WTextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.lesson_button;
      WButton lessonButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonButton == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_text;
      WTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.note_text;
      WTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds notification_text. A failure in this cast raises
      // ClassCastException rather than the missing-view exception.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.place_text;
      WTextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.teacher_availability_layout;
      LinearLayout teacherAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.teacher_availability_text;
      WTextView teacherAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvailabilityText == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_text;
      WTextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.title_text;
      WTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      WTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      WTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent, so both fields refer to one object.
      return new WidgetSessionBinding((LinearLayout) rootView, availabilityImage, circleColor,
          codeRText, codeText, documentImage, documentText, documentsLayout, emailImage,
          evaluationButton, groupText, hoursText, lessonButton, linkImage, linkLayout, linkText,
          noteText, notificationText, parent, placeText, teacherAvailabilityLayout,
          teacherAvailabilityText, teacherLayout, teacherText, titleText, unitText, weightText);
    }
    // getResourceName turns the integer ID into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
