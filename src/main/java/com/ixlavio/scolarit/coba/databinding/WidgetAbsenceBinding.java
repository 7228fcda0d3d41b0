/*
 * Binds the widget_absence layout, a LinearLayout root holding WTextView children for comment,
 * date and period. The inflate methods build the view and pass it to bind. bind looks up each
 * child by id and returns one object whose fields hold those children. If a child is missing, bind
 * throws an exception that names the id.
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

public final class WidgetAbsenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView commentText;

  @NonNull
  public final WTextView dateText;

  /**
   * This is the root itself cast to LinearLayout, so it is the same object that getRoot returns,
   * not a separate child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView periodText;

  private WidgetAbsenceBinding(@NonNull LinearLayout rootView, @NonNull WTextView commentText,
      @NonNull WTextView dateText, @NonNull LinearLayout parent, @NonNull WTextView periodText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.dateText = dateText;
    this.parent = parent;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added after inflating, so
    // bind still receives the root and not the parent.
    View root = inflater.inflate(R.layout.widget_absence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAbsenceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be named in the error.
    int id;
    // Children are checked in field order, and the first one not found breaks out to the error
    // path. For example, a layout lacking both date_text and period_text reports only date_text.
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

      // A root that is not a LinearLayout throws ClassCastException here, before period_text is
      // looked up.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.period_text;
      WTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      return new WidgetAbsenceBinding((LinearLayout) rootView, commentText, dateText, parent,
          periodText);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
