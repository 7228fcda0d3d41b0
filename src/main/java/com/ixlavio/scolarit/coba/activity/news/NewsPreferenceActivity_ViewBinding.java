/*
 * Binds the news preference activity's recycler field to the view with the recycler id. By default
 * it searches the activity window's decor view. unbind sets the field back to null.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class NewsPreferenceActivity_ViewBinding implements Unbinder {
  private NewsPreferenceActivity target;

  public NewsPreferenceActivity_ViewBinding(NewsPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsPreferenceActivity_ViewBinding(NewsPreferenceActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsPreferenceActivity target = this.target;
    // Only one unbind is allowed; the target reference is cleared on the first call, and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
