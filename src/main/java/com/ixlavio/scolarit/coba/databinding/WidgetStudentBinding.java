/*
 * Holds typed references to the views of the widget_student layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout and hand the root to bind, which finds each required
 * child by ID in alphabetical order and builds the instance. The first absent ID stops binding
 * with an exception naming it. The field set matches the search row binding in this package plus
 * chartImage and infoImage.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The only way to get an instance is through bind or inflate, so every view field is set once it
 * exists.
 */
public final class WidgetStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final WTextView nameText;

  /**
   * The same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Stores the arguments unchanged. Seven of the parameters are views of a few shared types, so
   * the call in bind must keep this exact order.
   */
  private WidgetStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView chartImage,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView followImage,
      @NonNull ImageView infoImage, @NonNull ImageView mailImage, @NonNull WTextView nameText,
      @NonNull LinearLayout parent, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.chartImage = chartImage;
    this.checkbox = checkbox;
    this.followImage = followImage;
    this.infoImage = infoImage;
    this.mailImage = mailImage;
    this.nameText = nameText;
    this.parent = parent;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Defaults to no parent and no attaching.
   */
  @NonNull
  public static WidgetStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own LinearLayout; attaching,
    // when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.widget_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStudentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set, so only the first missing view in the
    // order below appears in the message.
    missingId: {
      id = R.id.buttons_layout;
      // findChildViewById searches the root's descendants; the result is cast to the declared type
      // on assignment.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // For example, if chart_image is missing, binding stops here and user_image is never
      // searched.
      id = R.id.chart_image;
      ImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.follow_image;
      ImageView followImage = ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.mail_image;
      ImageView mailImage = ViewBindings.findChildViewById(rootView, id);
      if (mailImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      WTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // No ID is needed because parent is the root; the cast throws ClassCastException if the root
      // is another type.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.user_image;
      // CircleImageView comes from the hdodenhof circleimageview library; a view with this ID of
      // another type fails the assignment with ClassCastException.
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is passed as both rootView and parent.
      return new WidgetStudentBinding((LinearLayout) rootView, buttonsLayout, chartImage, checkbox,
          followImage, infoImage, mailImage, nameText, parent, userImage);
    }
    // The missing ID is resolved to its full resource name just before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
