/*
 * Gives typed access to the widget_message layout's views: a circular avatar; username, subject,
 * message and date texts; attachment, read state and warning images; and an inner background
 * layout. All of these sit under a LinearLayout root that is also exposed as parent. inflate
 * produces the root and passes it to bind, which resolves the nine children in a fixed order and
 * returns a holder only if every one is found. On the first missing child bind throws, so callers
 * never receive a partly bound instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final WTextView date;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final WTextView message;

  /**
   * Not looked up by id: it is the root layout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView readStateImage;

  @NonNull
  public final WTextView subject;

  @NonNull
  public final WTextView username;

  @NonNull
  public final ImageView warningImage;

  /**
   * Parameter order matches both the field assignments and the call at the end of bind. Reordering
   * one without the others would silently swap views of the same type, such as the four WTextView
   * arguments, with no compile error.
   */
  private WidgetMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachmentImage,
      @NonNull LinearLayout background, @NonNull WTextView date,
      @NonNull CircleImageView imageView, @NonNull WTextView message, @NonNull LinearLayout parent,
      @NonNull ImageView readStateImage, @NonNull WTextView subject, @NonNull WTextView username,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.background = background;
    this.date = date;
    this.imageView = imageView;
    this.message = message;
    this.parent = parent;
    this.readStateImage = readStateImage;
    this.subject = subject;
    this.username = username;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment happens afterwards, so bind
    // gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.widget_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in a fixed order and each one sets id first, so the exception names the earliest
    // missing view. For example, if both subject and username are absent, only R.id.subject is
    // reported.
    missingId: {
      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.date;
      WTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message;
      WTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Assigned between lookups without touching id, since the root cannot be missing. The cast
      // fails with ClassCastException for a root that is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read_state_image;
      ImageView readStateImage = ViewBindings.findChildViewById(rootView, id);
      if (readStateImage == null) {
        break missingId;
      }

      id = R.id.subject;
      WTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.username;
      WTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      return new WidgetMessageBinding((LinearLayout) rootView, attachmentImage, background, date,
          imageView, message, parent, readStateImage, subject, username, warningImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
