/*
 * Gives typed access to the widget_notification layout, all under a LinearLayout root: category,
 * date and message texts, a colour view, a delete icon, and two RelativeLayouts named
 * view_background and view_foreground. inflate passes the inflated root to bind, which resolves
 * the seven children in a fixed order and returns a holder only when each one is found. If any
 * child is missing, bind throws with that view's resource name, so no field of a returned instance
 * is null.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView categoryText;

  /**
   * Typed as a plain View, so only generic View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final WTextView messageText;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Three parameters share the WTextView type and two share RelativeLayout. The order here must
   * therefore match both the field assignments and the call in bind, or views of the same type
   * would be swapped silently.
   */
  private WidgetNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView categoryText, @NonNull View colorView, @NonNull WTextView dateText,
      @NonNull ImageView deleteIcon, @NonNull WTextView messageText,
      @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.colorView = colorView;
    this.dateText = dateText;
    this.deleteIcon = deleteIcon;
    this.messageText = messageText;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own top view. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every lookup records its id first. If both view_background and view_foreground are missing,
    // the break after view_background leaves id as R.id.view_background, and that is the id
    // reported.
    missingId: {
      id = R.id.category_text;
      WTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      WTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      return new WidgetNotificationBinding((LinearLayout) rootView, categoryText, colorView,
          dateText, deleteIcon, messageText, viewBackground, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
