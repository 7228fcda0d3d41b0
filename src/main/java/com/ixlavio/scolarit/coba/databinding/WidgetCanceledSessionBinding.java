/*
 * Binds the widget_canceled_session layout, a LinearLayout root with a colour circle and seven
 * WTextViews for code, date, group, message, place, teacher and title. The inflate methods build
 * the view and pass it to bind. bind resolves each child by id in a fixed order and returns one
 * object holding them all. The first child it cannot find stops the search and is named in the
 * thrown exception.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetCanceledSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleColor;

  @NonNull
  public final WTextView codeText;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WTextView groupText;

  @NonNull
  public final WTextView messageText;

  /**
   * The root itself cast to LinearLayout, so it is the same object as getRoot and not a child
   * looked up by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView placeText;

  @NonNull
  public final WTextView teacherText;

  @NonNull
  public final WTextView titleText;

  private WidgetCanceledSessionBinding(@NonNull LinearLayout rootView,
      @NonNull View circleColor, @NonNull WTextView codeText, @NonNull WTextView dateText,
      @NonNull WTextView groupText, @NonNull WTextView messageText, @NonNull LinearLayout parent,
      @NonNull WTextView placeText, @NonNull WTextView teacherText, @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.codeText = codeText;
    this.dateText = dateText;
    this.groupText = groupText;
    this.messageText = messageText;
    this.parent = parent;
    this.placeText = placeText;
    this.teacherText = teacherText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCanceledSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCanceledSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent only for layout params. Attaching happens afterwards by addView
    // when attachToParent is true, which needs a non-null parent; bind therefore always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.widget_canceled_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCanceledSessionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    // Eight ids are checked in field order from circle_color to title_text, and any null result
    // jumps to the error path with id still set. For example, if message_text and title_text are
    // both absent, the exception names message_text and the later lookups never run.
    missingId: {
      id = R.id.circle_color;
      View circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      id = R.id.code_text;
      WTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.group_text;
      WTextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.message_text;
      WTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast runs after five successful lookups; a root that is not a LinearLayout throws
      // ClassCastException here, before place_text is looked up.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.place_text;
      WTextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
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

      // The root is passed twice, once as rootView and once as parent, so both fields refer to one
      // view.
      return new WidgetCanceledSessionBinding((LinearLayout) rootView, circleColor, codeText,
          dateText, groupText, messageText, parent, placeText, teacherText, titleText);
    }
    // Only reached through a break, so id holds the one lookup that returned null; its resource
    // name is put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
