/*
 * Binds the widget_follow_up layout, a LinearLayout root holding WTextViews for comment, date and
 * points, an ImageView delete button, and a TextView with id not_read_follow_up. The inflate
 * methods create the view and pass it to bind. bind looks up each child by id in order and returns
 * them with the root, which is also exposed as parent. The first child not found aborts with an
 * exception naming that id.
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
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView commentText;

  @NonNull
  public final WTextView dateText;

  /**
   * Typed as ImageView, so the view found under delete_button is assigned to that type.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView notReadFollowUp;

  /**
   * The root itself cast to LinearLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView pointText;

  private WidgetFollowUpBinding(@NonNull LinearLayout rootView, @NonNull WTextView commentText,
      @NonNull WTextView dateText, @NonNull ImageView deleteButton,
      @NonNull TextView notReadFollowUp, @NonNull LinearLayout parent,
      @NonNull WTextView pointText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.notReadFollowUp = notReadFollowUp;
    this.parent = parent;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation time. When attachToParent is true, the
    // root is then added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.widget_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFollowUpBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    // Five ids are tried in field order, comment_text, date_text, delete_button,
    // not_read_follow_up and point_text, and the first null one breaks out. For example, a layout
    // lacking delete_button reports that id even if not_read_follow_up is missing too.
    missingId: {
      id = R.id.comment_text;
      WTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.not_read_follow_up;
      TextView notReadFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (notReadFollowUp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after four successful
      // lookups and before point_text is looked up.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.point_text;
      WTextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      return new WidgetFollowUpBinding((LinearLayout) rootView, commentText, dateText, deleteButton,
          notReadFollowUp, parent, pointText);
    }
    // The failed lookup's id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
