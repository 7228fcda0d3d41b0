/*
 * Wires the fragment's annotated fields and click methods to the inflated layout. The constructor
 * finds each view by id in source, casts it to the field's type, and gives the three clickable
 * views debounced listeners that call the fragment's handlers. unbind reverses all of it once,
 * nulling fields and detaching the listeners.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SearchFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment fields
     * are nulled.
     */
    private View view2131296820;
    private View view2131296830;
    private View view2131296548;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when the id is missing or
        // has the wrong view type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", WEditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onSearchButton'");
        target.mSearchButton = Utils.castView(view, R.id.search_button, "field 'mSearchButton'", ViewGroup.class);
        view2131296820 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap runs onSearchButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'selectAllClick'");
        target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", WTextView.class);
        view2131296830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_image, "field 'mFollowUpImage' and method 'onFollowButtonClick'");
        target.mFollowUpImage = Utils.castView(view, R.id.follow_image, "field 'mFollowUpImage'", ImageView.class);
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind call fails fast here instead of running on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mEmptyListText = null;
        target.mSearchEditText = null;
        target.mSearchButton = null;
        target.mSelectAllButton = null;
        target.mFollowUpImage = null;

        // Listeners are removed so the views no longer reference the fragment through the target.
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296830.setOnClickListener(null);
        view2131296830 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
    }
}
