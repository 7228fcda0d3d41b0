/*
 * Connects AbsencesFragment's five view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * fragment field; a missing view or one of the wrong type makes the lookup throw, naming the field
 * in the message. unbind nulls the same fields and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlavio.scolarit.coba.R;

public class AbsencesFragment_ViewBinding implements Unbinder {
  private AbsencesFragment target;

  public AbsencesFragment_ViewBinding(AbsencesFragment target, View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mAddButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mAddButton'", FloatingActionButton.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AbsencesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mAddButton = null;
    target.mSwipeRefreshLayout = null;
  }
}
