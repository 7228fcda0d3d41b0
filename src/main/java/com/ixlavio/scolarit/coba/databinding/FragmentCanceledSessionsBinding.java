/*
 * Binds the fragment_canceled_sessions layout to final fields on a FrameLayout root. These are a
 * date row made of an image, a container and a text, an empty-list WTextView, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the view tree and hands it to bind. bind checks the six
 * children in declaration order and either returns a filled instance or throws naming the first id
 * it could not find.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class FragmentCanceledSessionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final WTextView emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentCanceledSessionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dateImage, @NonNull LinearLayout dateLayout, @NonNull TextView dateText,
      @NonNull WTextView emptyList, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.dateImage = dateImage;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanceledSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanceledSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_canceled_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanceledSessionsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the throw; only a full
    // pass through all six checks reaches the return.
    missingId: {
      id = R.id.date_image;
      // findChildViewById takes its return type from this variable. So a view under date_image
      // that is not an ImageView fails here with ClassCastException rather than returning null.
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.empty_list;
      WTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new FragmentCanceledSessionsBinding((FrameLayout) rootView, dateImage, dateLayout,
          dateText, emptyList, recyclerView, swiperefresh);
    }
    // getResourceName gives the full name, such as com.ixlavio.scolarit.coba:id/recycler_view. It
    // throws Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
