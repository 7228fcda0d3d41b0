/*
 * Wires the fragment's list, empty text and select-all button to views inside a given root view
 * and routes button clicks to onSelectAllButtonClicked. The constructor must run before the
 * fragment uses those fields, and unbind releases them once.
 */
package com.ixlavio.scolarit.coba.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class BaseInboxContactFragment_ViewBinding implements Unbinder {
  private BaseInboxContactFragment target;

  private View selectAllButtonView;

  public BaseInboxContactFragment_ViewBinding(final BaseInboxContactFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here rather than later.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'onSelectAllButtonClicked'");
    target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", AppCompatButton.class);
    selectAllButtonView = view;
    // The debouncing listener ignores clicks arriving right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseInboxContactFragment target = this.target;
    // A second unbind call throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mSelectAllButton = null;

    // Clears the click listener so the view no longer holds this binding.
    selectAllButtonView.setOnClickListener(null);
    selectAllButtonView = null;
  }
}
