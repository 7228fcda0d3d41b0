/*
 * Shows the teacher contacts that can be picked as inbox recipients for the period saved in
 * preferences. When the view is created it reads that period, sets up the list and calls initData.
 * initData either starts a network refresh through startUpdate and shows an updating message, or
 * fills the adapter from the local database and restores the select-all and search state. The
 * fragment passes itself as the callback for the network request. The list, adapter and managers
 * are fields it shares with its base class. newInstance stores the already checked receivers under
 * the argument key EXTRA_LIST_INBOX_RECEIVER.
 */
package com.ixlavio.scolarit.coba.fragment.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment;
import com.ixlavio.scolarit.coba.callbacks.InboxContactCheckListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.Constants;

import java.util.ArrayList;

public class InboxContactTeacherFragment extends BaseInboxContactFragment implements InboxContactCheckListener {

    private static final String TAG = "com.ixlavio.scolarit.coba.fragment.contact.InboxContactTeacherFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox_contact_default, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static InboxContactTeacherFragment newInstance(ArrayList<InboxReceiver> checkedItems) {
        InboxContactTeacherFragment inboxContactTeacherFragment = new InboxContactTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA_LIST_INBOX_RECEIVER", checkedItems);
        inboxContactTeacherFragment.setArguments(bundle);
        return inboxContactTeacherFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to an empty string when no period is saved, and that value is passed
        // unchanged to the update check, the network request and the database query.
        mCurrentSelectedPeriod = Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "");

        initRecyclerView();
        initData(false);
    }

    @Override
    protected void initData(boolean onlyShowCache) {
        // When onlyShowCache is true the network check is skipped. Otherwise a true result from
        // startUpdate means a request is already running, so the else branch shows the updating
        // text instead of cached rows. For example, initData(false) with an update allowed lands
        // in the else branch.
        if (onlyShowCache || !startUpdate(false)) {
            mData = mDatabaseManager.getInboxTeacherReceivers(mCurrentSelectedPeriod, "");
            if (!mData.isEmpty()) {
                showEmptyText(false);
            } else {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
            // Clearing before addAll keeps repeated calls from adding the same receivers twice.
            mAdapter.clear();
            mAdapter.addAll(mData);
            mAdapter.notifyDataSetChanged();

            initSelectAllButton();

            // Runs after the adapter is refilled so the saved search query filters the new rows
            // rather than the old ones.
            performSearchWithSavedQuery();
        } else {
            showEmptyText(true);
            mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
        }
    }


    /**
     * Within this class it is only called with force false, so UpdateManager alone decides whether
     * a refresh is due.
     */
    private boolean startUpdate(boolean force) {
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_RECEIVER_OTHER, force, mCurrentSelectedPeriod, "")) {
            showEmptyText(true);
            mEmptyListText.setText(R.string.general_updating);
            // Passes this fragment as the callback for the receiver request.
            mNetworkManager.getInboxReceiversOther(mCurrentSelectedPeriod, "", InboxContactTeacherFragment.this);
            return true;
        }
        return false;
    }

    @Override
    protected void selectAllButtonClicked() {
        performSelectAll(Constants.INBOX_SELECTION.ALL);
    }
}
