/*
 * Binds SessionsFragment's view fields to views found by id under the given root view, and sends
 * clicks on the download button to the fragment's onDownloadClick through a debouncing listener.
 * The constructor does every lookup at once and fails there if a required view is missing or has
 * the wrong class. unbind reverses this, clearing each field and the click listener, and may run
 * only once.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class SessionsFragment_ViewBinding implements Unbinder {
    public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
        this.target = target;
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The button is fetched once as a plain View so the same reference can be cast into the
        // fragment field and also kept in downloadButtonView, which unbind needs to detach the
        // listener after the fragment field is nulled.
        View view = Utils.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'onDownloadClick'");
        target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", AppCompatButton.class);
        downloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDownloadClick();
            }
        });
    }

    public void unbind() {
        SessionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSpinner = null;
        target.mRecycler = null;
        target.mEmptyListText = null;
        target.mSwipeRefreshLayout = null;
        target.mDownloadButton = null;
        // Removing the listener drops the anonymous listener's reference to the fragment, which it
        // captured as the final target parameter.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
    private SessionsFragment target;
    private View downloadButtonView;
}
