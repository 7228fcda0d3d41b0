/*
 * Gives typed access to the widget_inbox_attachment layout: an attachment image, a delete button
 * image and a file name text inside a LinearLayout root. inflate builds the root and hands it to
 * bind. bind checks the three children in that order and throws on the first one missing, so every
 * field of a returned instance is set.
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

public final class WidgetInboxAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final WTextView fileText;

  /**
   * Same object as the root returned by getRoot, published under its own field name.
   */
  @NonNull
  public final LinearLayout parent;

  private WidgetInboxAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentImage, @NonNull ImageView deleteButton,
      @NonNull WTextView fileText, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.deleteButton = deleteButton;
    this.fileText = fileText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInboxAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInboxAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is this layout's own top view even when a parent is
    // given. attachToParent then requires that parent to be non-null.
    View root = inflater.inflate(R.layout.widget_inbox_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInboxAttachmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.file_text;
      WTextView fileText = ViewBindings.findChildViewById(rootView, id);
      if (fileText == null) {
        break missingId;
      }

      // The root itself fills the parent field and needs no lookup, so id is not changed for it.
      LinearLayout parent = (LinearLayout) rootView;

      return new WidgetInboxAttachmentBinding((LinearLayout) rootView, attachmentImage, deleteButton,
          fileText, parent);
    }
    // Reached only through a break. getResourceName renders id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
