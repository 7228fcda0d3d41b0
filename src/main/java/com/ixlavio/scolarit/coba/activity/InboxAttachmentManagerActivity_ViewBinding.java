/*
 * Attaches the attachment manager screen's views to the activity's fields and sends clicks on the
 * fab and add_layout views to onDoneClick and onAddLayoutClick. The constructor does all lookups
 * and listener setup at once. unbind reverses it and may be called only once, after which the
 * activity's view fields are null.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlavio.scolarit.coba.R;

public class InboxAttachmentManagerActivity_ViewBinding implements Unbinder {
  private InboxAttachmentManagerActivity target;

  private View view7f090114;

  private View view7f090061;

  public InboxAttachmentManagerActivity_ViewBinding(InboxAttachmentManagerActivity target) {
    // This form searches the whole window through the decor view, so it only finds the views once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InboxAttachmentManagerActivity_ViewBinding(final InboxAttachmentManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAddButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'mAddButton'", ImageView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onDoneClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    // The view is kept so unbind can detach its listener later.
    view7f090114 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier posted click
    // has been handled, so rapid taps call onDoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // add_layout is bound only for its click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'onAddLayoutClick'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    InboxAttachmentManagerActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mCoordinatorLayout = null;
    target.mAddButton = null;
    target.mEmptyListText = null;
    target.mFab = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
