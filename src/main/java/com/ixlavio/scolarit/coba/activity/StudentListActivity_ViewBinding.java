/*
 * Wires StudentListActivity's annotated fields to their views by id and attaches debounced click
 * listeners for the follow-up image and the select-all button. The one-argument constructor
 * searches the activity's window decor view. unbind reverses the wiring and may run only once.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  private View followUpImageView;

  private View selectAllButtonView;

  public StudentListActivity_ViewBinding(StudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type fails here, with the
    // field name in the message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mSessionTitleText = Utils.findRequiredViewAsType(source, R.id.session_title_text, "field 'mSessionTitleText'", TextView.class);
    target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
    // The follow-up image is both a field and a click target, so the view is kept for removing its
    // listener in unbind.
    View view = Utils.findRequiredView(source, R.id.follow_image, "field 'mFollowUpImage' and method 'onFollowButtonClick'");
    target.mFollowUpImage = Utils.castView(view, R.id.follow_image, "field 'mFollowUpImage'", ImageView.class);
    followUpImageView = view;
    // The debouncing listener drops rapid repeated taps before calling onFollowButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowButtonClick();
      }
    });
    // Same pattern as the follow-up image, here for the select-all button and selectAllClick.
    view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'selectAllClick'");
    target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", WTextView.class);
    selectAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently working on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyListText = null;
    target.mCoordinatorLayout = null;
    target.mSessionTitleText = null;
    target.mCircleColor = null;
    target.mFollowUpImage = null;
    target.mSelectAllButton = null;

    // Detaches the listeners so the views stop calling the activity once it is unbound.
    followUpImageView.setOnClickListener(null);
    followUpImageView = null;
    selectAllButtonView.setOnClickListener(null);
    selectAllButtonView = null;
  }
}
