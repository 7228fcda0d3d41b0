/*
 * Holds typed references to the views of the widget_search layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up each required child by ID and builds the
 * instance through the private constructor. Once built, every public field refers to a view under
 * that root, and the object does no further lookup.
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
 * Instances can only come from bind because the constructor is private, so holding one means all
 * seven view fields were found.
 */
public final class WidgetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final WTextView nameText;

  /**
   * This is the same object that getRoot returns, not a child found by ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CircleImageView userImage;

  private WidgetSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView followImage, @NonNull ImageView mailImage, @NonNull WTextView nameText,
      @NonNull LinearLayout parent, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.checkbox = checkbox;
    this.followImage = followImage;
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
   * Passes a null parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static WidgetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attachToRoot stays false;
    // attaching happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.widget_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried. The
    // exception below therefore names the first missing view in lookup order. For example, a
    // layout without checkbox fails after buttons_layout is found, and the message ends with the
    // resource name of checkbox.
    missingId: {
      id = R.id.buttons_layout;
      // ViewBindings.findChildViewById searches below the root, so a matching ID on the root
      // itself is not found; the result is assigned to the declared type without a check.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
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

      // The root doubles as parent; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new WidgetSearchBinding((LinearLayout) rootView, buttonsLayout, checkbox, followImage,
          mailImage, nameText, parent, userImage);
    }
    // The name is looked up only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
