/*
 * Binds the widget_session_lesson layout, whose root is a LinearLayout holding a description_text
 * view. The inflate overloads inflate the layout and pass its root to bind. bind finds the one
 * child by ID, casts the root, and builds the object. If the child is absent, bind throws and
 * names the missing ID.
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

public final class WidgetSessionLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView descriptionText;

  @NonNull
  public final LinearLayout parent;

  /**
   * Private, so bind is the only way to build an instance, and it always passes the root twice.
   */
  private WidgetSessionLessonBinding(@NonNull LinearLayout rootView,
      @NonNull WTextView descriptionText, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSessionLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSessionLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only provides layout params here; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.widget_session_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSessionLessonBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so the only way to reach the code after this block is a missing
    // description_text.
    missingId: {
      id = R.id.description_text;
      WTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root itself serves as parent, and a root of another type fails this cast.
      LinearLayout parent = (LinearLayout) rootView;

      return new WidgetSessionLessonBinding((LinearLayout) rootView, descriptionText, parent);
    }
    // The resource name of description_text becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
