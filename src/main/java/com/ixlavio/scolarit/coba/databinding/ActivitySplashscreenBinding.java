/*
 * Binds the splash screen layout, whose CoordinatorLayout root is exposed both through getRoot and
 * as the parent field, plus one WTextView for step debug text. inflate produces the tree and hands
 * it to bind, which needs only that one child lookup to succeed.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * ViewBinding implementation for activity_splashscreen.xml
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final WTextView stepDebugText;

  private ActivitySplashscreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout parent, @NonNull WTextView stepDebugText) {
    this.rootView = rootView;
    this.parent = parent;
    this.stepDebugText = stepDebugText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout's own root; parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // The root cast comes before any lookup, so a root of another type fails with
    // ClassCastException before the missing-view check is reached.
    CoordinatorLayout parent = (CoordinatorLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With a single required child, the only missing-view message bind can produce names
      // step_debug_text.
      id = R.id.step_debug_text;
      WTextView stepDebugText = ViewBindings.findChildViewById(rootView, id);
      if (stepDebugText == null) {
        break missingId;
      }

      // parent and the root argument are the same object, cast twice.
      return new ActivitySplashscreenBinding((CoordinatorLayout) rootView, parent, stepDebugText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
