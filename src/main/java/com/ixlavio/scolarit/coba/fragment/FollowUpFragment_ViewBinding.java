/*
 * Assigns FollowUpFragment's view fields from views found by id in the inflated layout, and routes
 * fab clicks to onAddFollowUpClick through a debouncing listener. Every lookup is required, so a
 * missing id or wrong view type throws while the constructor runs. unbind clears every field and
 * detaches the click listener, and it can succeed only once.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlavio.scolarit.coba.R;

public class FollowUpFragment_ViewBinding implements Unbinder {
  private FollowUpFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View fabView;

  public FollowUpFragment_ViewBinding(final FollowUpFragment target, View source) {
    this.target = target;

    target.mPointHeaderLayout = Utils.findRequiredViewAsType(source, R.id.points_header_layout, "field 'mPointHeaderLayout'", ViewGroup.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mAddButton' and method 'onAddFollowUpClick'");
    target.mAddButton = Utils.castView(view, R.id.fab, "field 'mAddButton'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFollowUpClick();
      }
    });
    target.mPointTextColumn = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'mPointTextColumn'", TextView.class);
    target.mPointsText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'mPointsText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointHeaderLayout = null;
    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mAddButton = null;
    target.mPointTextColumn = null;
    target.mPointsText = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are now null.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
