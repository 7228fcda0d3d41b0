/*
 * Gives typed access to the views of the widget_home_block layout: a LinearLayout root, the line1
 * row, a circular user image and the user name text. The inflate overloads produce the root and
 * pass it to bind. bind resolves each required child by id and builds the holder only if all of
 * them are found, so a returned instance never has a null view field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetHomeBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final WTextView userNameText;

  private WidgetHomeBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull CircleImageView userImageView, @NonNull WTextView userNameText) {
    this.rootView = rootView;
    this.line1 = line1;
    this.userImageView = userImageView;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the call returns this
    // layout's own root for bind. Attaching happens below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeBlockBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, with line1 and user_image_view present but user_name_text absent, id ends as
    // R.id.user_name_text.
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      CircleImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      WTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even after
      // every child lookup has passed.
      return new WidgetHomeBlockBinding((LinearLayout) rootView, line1, userImageView,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
