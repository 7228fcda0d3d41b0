/*
 * Binds the fragment_absences layout, rooted at a RelativeLayout, to nine typed fields covering
 * its list, spinner, refresh container, button and text views. Callers either inflate through an
 * overload or bind an existing tree. bind checks each required id in alphabetical order and either
 * builds the binding with all views or throws for the first gap. The fields are final and public,
 * so callers read views directly and the binding keeps no other state.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * Each public field is non-null on any instance, since the only constructor is private and is
 * reached only after all nine lookups succeed.
 */
public final class FragmentAbsencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WTextView commentText;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WTextView emptyList;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This is the layout's view with id parent, unrelated to the ViewGroup argument of the same name
   * in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WTextView pointText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentAbsencesBinding(@NonNull RelativeLayout rootView,
      @NonNull WTextView commentText, @NonNull WTextView dateText,
      @NonNull WTextView emptyList, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout parent, @NonNull WTextView pointText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinner,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.dateText = dateText;
    this.emptyList = emptyList;
    this.fab = fab;
    this.parent = parent;
    this.pointText = pointText;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element. The root gets its params only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_absences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a missing view, the labelled break jumps past the return to the throw with id still set
    // to that view's id. If dateText and spinner are both absent, date_text is the id reported.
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

      id = R.id.empty_list;
      WTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.point_text;
      WTextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type raises ClassCastException
      // after all nine lookups have passed.
      return new FragmentAbsencesBinding((RelativeLayout) rootView, commentText, dateText,
          emptyList, fab, parent, pointText, recyclerView, spinner, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
