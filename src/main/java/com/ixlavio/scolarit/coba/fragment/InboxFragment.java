/*
 * Shows one inbox folder's messages as a scrolling list of message keys, paging them out of the
 * local database 20 at a time and asking the network layer for more as the user nears the end. A
 * LOADING_STATE value drives the cycle: onResume and pull-to-refresh start a first load, scrolling
 * starts further loads, and onNetworkResult reads the database again once a fetch completes.
 * Network results for other folders are ignored. When a message key is passed in at creation, that
 * message opens as soon as a fetch has stored it.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.InboxMessageActivity;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.MessageWidget;

import java.util.List;

public class InboxFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GenericNetworkCallback<Integer> {

    private static final String TAG = InboxFragment.class.getName();
    /**
     * Page size for each database read; a read that returns exactly this many rows is taken to
     * mean more rows may follow.
     */
    private static final int MAX_MESSAGE_TO_LOAD = 20;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.empty_list)
    TextView mEmptyListText;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GenericRecyclerAdapter<String> mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int mFolderId;
    private boolean mForceUpdate;
    private String mMessageKeyToOpen;
    /**
     * READY lets a scroll start another page, FIRST_LOAD and MORE_LOAD mark a fetch in progress,
     * and END stops further paging for this folder.
     */
    private LOADING_STATE mState = LOADING_STATE.READY;

    public static InboxFragment newInstance(int folderId) {
        InboxFragment frag = new InboxFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_FOLDER_ID", folderId);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Only the tab of the folder the pager was asked to show is built with this overload, so the
     * force flag and message key reach one fragment.
     */
    public static InboxFragment newInstance(int folderId, boolean forceUpdate, String
            messageKeyToOpen) {
        InboxFragment frag = new InboxFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_FOLDER_ID", folderId);
        args.putBoolean("EXTRA_FORCE_UPDATE", forceUpdate);
        args.putString("EXTRA_INBOX_MESSAGE_KEY", messageKeyToOpen);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);

        mState = LOADING_STATE.READY;
        mFolderId = getArguments().getInt("EXTRA_FOLDER_ID");
        mForceUpdate = getArguments().getBoolean("EXTRA_FORCE_UPDATE");
        mMessageKeyToOpen = getArguments().getString("EXTRA_INBOX_MESSAGE_KEY");

        // The argument value is replaced here, so every fragment's first load asks startUpdate for
        // a forced fetch.
        mForceUpdate = true;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter la liste de messages");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from an empty list in FIRST_LOAD, so the database read starts
        // at offset 0 and a network fetch is attempted.
        mAdapter.clear();
        mState = LOADING_STATE.FIRST_LOAD;
        initData(true);
    }

    /**
     * The READY check keeps repeated scroll events from starting a second load while one is
     * running or after END.
     */
    private synchronized void loadMoreMessages() {
        if (mState == LOADING_STATE.READY) {
            Logg.e(TAG, "load more messages");
            mState = LOADING_STATE.MORE_LOAD;
            initData(false);
        }
    }

    private void showEmptyText(boolean show) {
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the next page from the database into the adapter, then either starts a network fetch
     * or shows the empty text; force or FIRST_LOAD restarts from offset 0.
     */
    private void initData(boolean force) {

        if (mState == LOADING_STATE.FIRST_LOAD || force) {
            mAdapter.clear();
        }
        // The offset is the number of keys already shown, so with 20 keys listed this reads rows
        // 20 to 39.
        List<InboxMessage> data = mDatabaseManager.getInboxMessages(mFolderId, mAdapter
                .getItemCount(), MAX_MESSAGE_TO_LOAD);
        for (InboxMessage message : data) {
            mAdapter.add(message.getKey());
        }
        Logg.i(TAG, "initData data=" + data.size() + " mAdapter.getItemCount()=" + mAdapter
                .getItemCount() + " folder=" + mFolderId + " mState=" + mState + " mForceUpdate=" +
                mForceUpdate);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() > 0) {
            showEmptyText(false);
        }

        //it means that there is more message to load
        if (data.size() == MAX_MESSAGE_TO_LOAD && !mForceUpdate) {
            mState = LOADING_STATE.READY;
        }
        // Because of the short-circuit, startUpdate runs only in FIRST_LOAD or MORE_LOAD; once a
        // fetch starts, later loads stop forcing it.
        if ((mState == LOADING_STATE.MORE_LOAD || mState == LOADING_STATE.FIRST_LOAD) &&
                startUpdate(mForceUpdate)) {
            mForceUpdate = false;
        } else if (mAdapter.getItemCount() == 0) {
            showEmptyText(true);
            mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        }
    }

    private boolean startUpdate(boolean force) {
        int start = 0;
        // On a first load the fetch starts from 0; on a further load it starts from the number of
        // keys shown.
        if (mState == LOADING_STATE.MORE_LOAD) {
            start = mAdapter.getItemCount();
        }
        Logg.e(TAG, "startUpdate force=" + force + " mFolderId=" + mFolderId);
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_MESSAGE, force,
                String.valueOf(mFolderId), String.valueOf(start - 1))) {
            mNetworkManager.getInboxMessages(mFolderId, start - 1,
                    this);
            showProgressBar(true);
            return true;
        }
        return false;
    }


    @Override
    public void onNetworkResult(Integer folderId) {
        // Each fragment handles only results for its own folder id.
        if (folderId != mFolderId) {
            return;
        }
        boolean reset = false;
        showProgressBar(false);

        // After a further load, no rows beyond those shown means the fetch added nothing, so
        // paging ends.
        if (mState == LOADING_STATE.MORE_LOAD) {
            List<InboxMessage> data = mDatabaseManager.getInboxMessages(mFolderId, mAdapter
                    .getItemCount(), MAX_MESSAGE_TO_LOAD);
            if (data.isEmpty()) {
                mState = LOADING_STATE.END;
                Logg.w(TAG, "NoMoreMessages for " + mFolderId);
            }
        }
        if (mState == LOADING_STATE.FIRST_LOAD) {
            reset = true;
        }
        // Setting READY or END before initData stops it from starting another fetch, so a result
        // cannot loop back into a new request.
        if (mState != LOADING_STATE.END) {
            mState = LOADING_STATE.READY;
        }
        // reset is true only after a first load or refresh, which rebuilds the list from offset 0.
        initData(reset);
        updateFinish();
    }

    @Override
    public void onNetworkError(NetworkError error) {
        // Resetting to READY lets a later scroll try again after a failed fetch.
        mState = LOADING_STATE.READY;
        showProgressBar(false);
        boolean empty = mAdapter.getItemCount() == 0;
        showEmptyText(empty);
        if (empty) mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        if (!handleServiceNotAvailable(error)) {
            showSnackBar(R.string.general_update_error);
        }
    }

    private void updateFinish() {
        // Opens the message requested at creation once, when the fetch has put it in the database.
        if (mMessageKeyToOpen != null && !mMessageKeyToOpen.isEmpty()) {
            InboxMessage message = mDatabaseManager.getInboxMessage(mMessageKeyToOpen);
            // The key is cleared only once the message is found, so each later result tries again
            // until it is stored.
            if (message != null) {
                mMessageKeyToOpen = null;
                openMessage(message.getKey());
            }
        }
    }


    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
                                recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while the first visible row's top is at or below
                // the list's top, that is, when the list is scrolled to the start.
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                // With 20 items, a last visible position of 13 leaves 7 and starts a load; at 12
                // it leaves 8 and does not.
                if (mAdapter.getItemCount() - mLayoutManager
                        .findLastVisibleItemPosition() < 8) {
                    loadMoreMessages();
                }
                ColorManager.themeRecyclerView(mRecycler);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        mAdapter = new GenericRecyclerAdapter<String>(getContext()) {

            @Override
            public GenericWidgetView<String> getItemView(ViewGroup parent, int viewType) {
                return new MessageWidget(getContext());
            }


            @Override
            public void manageClickListeners(final String data, View view, int
                    viewType) {
                view.setOnClickListener(v -> {
                    openMessage(data);
                });
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    private void openMessage(String msgKey) {
        // The message is marked read before it is read back, so the opened screen gets the updated
        // record.
        mDatabaseManager.setInboxMessageAsRead(msgKey);
        InboxMessage mes = mDatabaseManager.getInboxMessage(msgKey);
        Intent i;
        // Drafts open in the writing screen in edit mode; messages in every other folder open in
        // the reader.
        if (mes.getInboxFolder().getId() == Constants.INBOX_FOLDER.DRAFT.getId()) {
            i = new Intent(getActivity(), WriteMessageActivity.class);
            i.putExtra("EXTRA_INBOX_MODE",
                    Constants.INBOX_MODE.EDIT_DRAFT.name());
        } else {
            i = new Intent(getActivity(), InboxMessageActivity.class);
        }
        i.putExtra("EXTRA_INBOX_MESSAGE_KEY", mes.getKey());
        startActivity(i);
    }

    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void onRefresh() {
        // Refresh always forces a fetch; its result clears the list because the state is
        // FIRST_LOAD.
        mState = LOADING_STATE.FIRST_LOAD;
        startUpdate(true);
    }

    private enum LOADING_STATE {READY, FIRST_LOAD, MORE_LOAD, END}
}
