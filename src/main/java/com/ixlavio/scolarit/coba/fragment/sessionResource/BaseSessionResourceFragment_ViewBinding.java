/*
 * Links BaseSessionResourceFragment to its two views: the constructor finds recycler_view and
 * empty_list in the given view and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.ixlavio.scolarit.coba.fragment.sessionResource;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class BaseSessionResourceFragment_ViewBinding implements Unbinder {
  private BaseSessionResourceFragment target;

  public BaseSessionResourceFragment_ViewBinding(BaseSessionResourceFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or if the
    // view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSessionResourceFragment target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyListText = null;
  }
}
