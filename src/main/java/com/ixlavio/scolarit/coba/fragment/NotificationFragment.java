/*
 * Shows a list of notifications passed in through the fragment arguments, lets the user open one
 * or swipe it away with an undo option, and records read and deleted state through
 * mDatabaseManager. newInstance packs the list and flags into a Bundle. onCreateView binds the
 * views, builds the adapter from that list and fills it, and onResume may mark every listed
 * notification read. The fields mNotificationArrayList and mAdapter are shared by the click, swipe
 * and undo paths.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.RecyclerItemTouchHelper;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.NotificationWidget;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private static final String TAG = AbsencesFragment.class.getName();

    @BindView(R.id.layout) ViewGroup mLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecycler;
    @BindView(R.id.empty_list) TextView mEmptyListText;

    private GenericRecyclerAdapter<Notification> mAdapter;
    private ArrayList<Notification> mNotificationArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, rootView);

        // initRecyclerView must run first because it sets mNotificationArrayList and mAdapter,
        // which initData reads.
        initRecyclerView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so with the flag set, every notification in the argument list
        // is marked read each time the fragment comes back to the foreground.
        if (getArguments() != null && getArguments().getBoolean("EXTRA_NOTIFICATIONS_SET_READ_OPEN")) {
            for (Notification notification : mNotificationArrayList)
                mDatabaseManager.setNotificationRead(notification);
        }
    }

    /**
     * The arguments are stored in a Bundle under keys that initRecyclerView and onResume read
     * back, so they survive recreation of the fragment.
     */
    public static NotificationFragment newInstance(ArrayList<Notification> listNotification, boolean canBeDelete, boolean setHasReadAtOpen) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_NOTIFICATIONS", listNotification);
        args.putBoolean("EXTRA_NOTIFICATION_DELETE", canBeDelete);
        args.putBoolean("EXTRA_NOTIFICATIONS_SET_READ_OPEN", setHasReadAtOpen);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {

        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The arguments and the list are assumed present; a fragment created without newInstance
        // would fail with a NullPointerException here or at isEmpty.
        mNotificationArrayList = getArguments().getParcelableArrayList("EXTRA_NOTIFICATIONS");

        mAdapter = new GenericRecyclerAdapter<Notification>(getActivity()) {
            @Override
            public GenericWidgetView<Notification> getItemView(ViewGroup parent, int viewType) {
                return new NotificationWidget(getContext());
            }

            @Override
            public void manageClickListeners(final Notification data, View v, final int position) {
                v.setOnClickListener(view -> {

                    // An invalidated object cannot be read, so the click shows an error dialog and
                    // returns before touching the database.
                    if (!data.isValid()) {
                        Logg.e(TAG, "realm error : data is invalidated");
                        AlertDialog.Builder errorDialog = new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.general_error))
                                .setMessage(mLangUtils.getString(R.string.general_error_occurred))
                                .setPositiveButton(mLangUtils.getString(R.string.general_ok), null)
                                .setCancelable(true);

                        // The dialog is skipped when the activity is gone or finishing, since
                        // showing it then would fail.
                        if (getActivity() != null && !getActivity().isFinishing())
                            errorDialog.create().show();

                        return;
                    }

                    mDatabaseManager.setNotificationRead(data);
                    // The position captured at bind time can be stale after swipes or an undo, so
                    // the current adapter position is taken from the clicked view; NO_POSITION
                    // skips the row refresh.
                    RecyclerView.ViewHolder holder = mRecycler.findContainingViewHolder(view);
                    int currentPosition = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
                    if (currentPosition != RecyclerView.NO_POSITION)
                        mAdapter.notifyItemChanged(currentPosition);

                    // Session-moved and college-message notifications are only marked read. Any
                    // other category ends the activity with an OK result carrying the category id
                    // and both extras; for example, a category with id 3 gives EXTRA_OPEN_FRAGMENT
                    // = 3.
                    if (data.getCategory() != Notification.CATEGORY.SESSION_MOVED &&
                            data.getCategory() != Notification.CATEGORY.MESSAGE_COLLEGE) {
                        Intent resultIntent = new Intent();

                        resultIntent.putExtra("EXTRA_OPEN_FRAGMENT", data.getCategory().getId());
                        resultIntent.putExtra("EXTRA_PUSH_DATA_1", data.getExtra1());
                        resultIntent.putExtra("EXTRA_PUSH_DATA_2", data.getExtra2());

                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                        getActivity().finish();
                    }
                });
            }
        };

        // Re-applies the theme colors whenever the scroll state changes, which also covers rows
        // bound while scrolling.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);

        // Left swipe-to-delete is attached only when the list is non-empty and its first item has
        // getSendToAll() == 0; that single item decides for the whole list.
        if (!mNotificationArrayList.isEmpty() && mNotificationArrayList.get(0).getSendToAll() == 0) {
            RecyclerItemTouchHelper itemTouchHelperCallback
                    = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mRecycler);
        }
    }

    private void showEmptyText(boolean isEmpty) {
        mEmptyListText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        Logg.d(TAG, "data=" + mNotificationArrayList);

        showEmptyText(mNotificationArrayList.isEmpty());

        mAdapter.clear();
        mAdapter.addAll(mNotificationArrayList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int deletedIndex) {
        if (viewHolder instanceof GenericRecyclerAdapter.ViewHolder) {

            // The row widget's tag is parsed as an int and widened to long, so a non-numeric tag
            // throws NumberFormatException. The item is found by this id, not by deletedIndex.
            long idToDelete = Integer.parseInt(String.valueOf(((GenericRecyclerAdapter.ViewHolder) viewHolder).widgetView.getTag()));

            Logg.d(TAG, "onSwiped idToDelete=" + idToDelete);

            Notification notification = null;
            for (Notification item : mNotificationArrayList) {
                if (item.getId() == idToDelete) {
                    notification = item;
                    break;
                }
            }

            // If no item in the argument list has that id, the swipe changes nothing in the
            // database or the adapter.
            if (notification == null)
                return;

            mDatabaseManager.setNotificationDeleted(notification, true);

            mAdapter.remove(deletedIndex);

            mAdapter.notifyItemRemoved(deletedIndex);

            final Notification deletedItem = notification;
            Snackbar deletedSnackbar =
                    Snackbar.make(mLayout
                            , mLangUtils.getString(R.string.deleted_notification_message)
                            , Snackbar.LENGTH_LONG);
            deletedSnackbar.setAction(mLangUtils.getString(R.string.general_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDatabaseManager.setNotificationDeleted(deletedItem, false);
                    // Undo clears the deleted flag and puts the item back at the index it was
                    // swiped from. The list then has at least one row, so the empty text is
                    // hidden.
                    mAdapter.add(deletedItem, deletedIndex);
                    mAdapter.notifyDataSetChanged();
                    showEmptyText(false);
                }
            });
            deletedSnackbar.setActionTextColor(Color.YELLOW);
            deletedSnackbar.show();
        }

        // This runs even when the holder type does not match. For example, swiping away the last
        // row leaves a count of 0, and the empty message is shown.
        showEmptyText(mAdapter.getItemCount() == 0);
    }
}
