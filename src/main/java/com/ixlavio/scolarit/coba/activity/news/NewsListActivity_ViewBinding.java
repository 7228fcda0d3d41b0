/*
 * Binds the news list activity's recycler and empty-list text fields to views found by id. By
 * default it searches the activity window's decor view. unbind clears both fields again.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.mRecycler = null;
    target.mEmptyListText = null;
  }
}
