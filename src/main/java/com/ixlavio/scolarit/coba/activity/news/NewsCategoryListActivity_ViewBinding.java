/*
 * Connects NewsCategoryListActivity's view fields and logo click to its layout. The constructor
 * looks up each view in source, which is the window's decor view when only the activity is given,
 * and stores it in the target. unbind later clears those fields and the listener.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class NewsCategoryListActivity_ViewBinding implements Unbinder {
  private NewsCategoryListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View logoView;

  public NewsCategoryListActivity_ViewBinding(NewsCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsCategoryListActivity_ViewBinding(final NewsCategoryListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must hold all four views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The logo is both a field and the button back to the main screen.
    view = Utils.findRequiredView(source, R.id.logo, "field 'mLogo' and method 'showMainActivity'");
    target.mLogo = Utils.castView(view, R.id.logo, "field 'mLogo'", ImageView.class);
    logoView = view;
    // The debouncing listener drops a rapid second tap, so showMainActivity runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMainActivity();
      }
    });
  }

  @Override
  public void unbind() {
    NewsCategoryListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mToolbar = null;
    target.mLogo = null;

    // Removing the listener stops the logo view from keeping the activity reachable through it
    // after unbind.
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
