/*
 * Gives typed access to the views of the widget_session_resource layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each required child by ID, treats the root itself as parent, and builds the instance. The first
 * missing ID aborts binding with an exception that names it, so a half-bound object can never be
 * returned.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * The fields are public final and set once by the private constructor, so callers read views
 * directly from them.
 */
public final class WidgetSessionResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WTextView descriptionText;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ImageView openImage;

  /**
   * Refers to the same object as rootView; it is never searched by ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final WTextView teacherText;

  @NonNull
  public final WTextView titleText;

  /**
   * The order of its parameters matches the call at the end of bind; dateText, descriptionText,
   * teacherText and titleText share a type, so a swap would not be caught at compile time.
   */
  private WidgetSessionResourceBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView dateText, @NonNull WTextView descriptionText,
      @NonNull ImageView emailImage, @NonNull ImageView openImage, @NonNull LinearLayout parent,
      @NonNull LinearLayout teacherLayout, @NonNull WTextView teacherText,
      @NonNull WTextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.emailImage = emailImage;
    this.openImage = openImage;
    this.parent = parent;
    this.teacherLayout = teacherLayout;
    this.teacherText = teacherText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as passing a null parent with no attach, which leaves the root without
   * container layout params.
   */
  @NonNull
  public static WidgetSessionResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSessionResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate always returns the layout's own root and bind
    // receives that root whatever the flag.
    View root = inflater.inflate(R.layout.widget_session_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSessionResourceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id set to the ID just tried; the code after the block
    // reports it.
    missingId: {
      // The lookup order is alphabetical, so date_text is reported before any later missing view.
      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      WTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.email_image;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.open_image;
      ImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      // Comes between two lookups. If this cast fails, id still holds open_image, but a
      // ClassCastException is thrown instead of the missing-view message.
      LinearLayout parent = (LinearLayout) rootView;

      // The teacher name area is bound as two separate views, this container and the teacher_text
      // view below.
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

      return new WidgetSessionResourceBinding((LinearLayout) rootView, dateText, descriptionText,
          emailImage, openImage, parent, teacherLayout, teacherText, titleText);
    }
    // The resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
