/*
 * Binds the student list layout: a CoordinatorLayout root, a SwipeRefreshLayout, a RecyclerView,
 * an empty-list label, a title, a select-all button, a follow image and a circle color view.
 * inflate creates the tree and defers to bind, which finds the seven children in a fixed order and
 * fails with a NullPointerException naming the first id it cannot find. An instance therefore
 * always holds non-null references to every listed view, and the root is also exposed as
 * coordinatorLayout.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * ViewBinding implementation for activity_student_list.xml
 */
public final class ActivityStudentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View circleColor;

  /**
   * Same object as the root; bind fills it with a cast, not with an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WTextView emptyList;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WTextView selectAllButton;

  @NonNull
  public final WTextView sessionTitleText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ActivityStudentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View circleColor, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WTextView emptyList, @NonNull ImageView followImage,
      @NonNull RecyclerView recyclerView, @NonNull WTextView selectAllButton,
      @NonNull WTextView sessionTitleText, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyList = emptyList;
    this.followImage = followImage;
    this.recyclerView = recyclerView;
    this.selectAllButton = selectAllButton;
    this.sessionTitleText = sessionTitleText;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params; attachToParent is applied by hand so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This check runs before the root cast below, so a layout without circle_color reports that
      // id even if its root is the wrong type.
      id = R.id.circle_color;
      View circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      // Reached only once circle_color is found; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_list;
      WTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.follow_image;
      ImageView followImage = ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      WTextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.session_title_text;
      WTextView sessionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitleText == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new ActivityStudentListBinding((CoordinatorLayout) rootView, circleColor,
          coordinatorLayout, emptyList, followImage, recyclerView, selectAllButton,
          sessionTitleText, swiperefresh);
    }
    // If, for example, recycler_view is absent, the first three lookups pass, id stays at
    // R.id.recycler_view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
