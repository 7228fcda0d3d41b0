/*
 * Connects a CanceledSessionsFragment to its inflated layout. The constructor fills the fragment's
 * five view fields by id. It routes clicks on both the date label and the date icon to
 * onDateLayoutClicked. It keeps those two views so that unbind can remove their listeners. unbind
 * nulls every field and throws if called a second time.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class CanceledSessionsFragment_ViewBinding implements Unbinder {
  private CanceledSessionsFragment target;

  /**
   * Stored only so unbind can detach the click listener from the date label.
   */
  private View view7f0900da;

  private View view7f0900d0;

  public CanceledSessionsFragment_ViewBinding(final CanceledSessionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup supplies both the field and the click target. A missing id fails here with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.date_text, "field 'mDateText' and method 'onDateLayoutClicked'");
    target.mDateText = Utils.castView(view, R.id.date_text, "field 'mDateText'", TextView.class);
    view7f0900da = view;
    // Each view gets its own debouncing listener, but both listeners call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_image, "field 'mDateImage' and method 'onDateLayoutClicked'");
    target.mDateImage = Utils.castView(view, R.id.date_image, "field 'mDateImage'", ImageView.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CanceledSessionsFragment target = this.target;
    // target is nulled before the cleanup below, so a repeated unbind throws instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mSwipeRefreshLayout = null;
    target.mDateText = null;
    target.mDateImage = null;

    // Detaching the listeners drops the views' references to the fragment.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
