/*
 * Shows the parent recipients, either from the local database or after asking the server for a
 * fresh list. onViewCreated reads the period preference, sets up the recycler view and calls
 * initData(false), which first asks UpdateManager whether a parent update is allowed for the
 * stored user id. If an update starts, the list shows an updating message and this fragment
 * becomes the request's callback. Otherwise the cached parent receivers fill the adapter, an
 * empty-list message appears when there are none, and the select-all button and saved search are
 * reapplied.
 */
package com.ixlavio.scolarit.coba.fragment.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment;
import com.ixlavio.scolarit.coba.callbacks.InboxContactCheckListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.Constants;

import java.util.ArrayList;

/**
 * Inbox Contact parent fragment
 * <p>
 * Lists the parent receivers
 */
public class InboxContactParentFragment extends BaseInboxContactFragment implements InboxContactCheckListener {

    private static final String TAG = InboxContactParentFragment.class.getCanonicalName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inbox_contact_default, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the already checked receivers in the arguments under the same key the other contact
     * fragments use.
     */
    public static InboxContactParentFragment newInstance(ArrayList<InboxReceiver> checkedReceivers) {
        InboxContactParentFragment fragment = new InboxContactParentFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_LIST_INBOX_RECEIVER", checkedReceivers);
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here as in the other contact fragments, although neither the parent update check
        // nor the parent query in this file uses it.
        mCurrentSelectedPeriod = Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "");
        // Init views
        initRecyclerView();
        initData(false);
    }

    @Override
    protected void initData(boolean forceUseCache) {

        // With forceUseCache false, an update is tried first, and the database branch runs only
        // when none was started.
        if (!forceUseCache && startUpdate(false)) {

            showEmptyText(true);
            mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));

        } else {

            // The parent query takes no period or user argument, unlike the update check, which is
            // keyed by the user id.
            mData = mDatabaseManager.getInboxParentReceivers();

            if (!mData.isEmpty()) {
                showEmptyText(false);
            } else {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }

            mAdapter.clear();
            mAdapter.addAll(mData);
            mAdapter.notifyDataSetChanged();

            // Runs after the adapter is refilled, so the select-all state and the saved search
            // apply to the new rows.
            initSelectAllButton();
            performSearchWithSavedQuery();

        }

    }

    /**
     * Start the update of the parent receivers list
     *
     * @param forceUpdate force update data
     * @return true if an update was started
     */
    private boolean startUpdate(boolean forceUpdate) {
        // The update check is keyed by the stored user id instead of the period. This file only
        // calls it with forceUpdate false.
        boolean allowedToStartUpdate = UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_RECEIVER_PARENT, forceUpdate, getStudentKey());
        if (allowedToStartUpdate) {
            // Update
            showEmptyText(true);
            mEmptyListText.setText(R.string.general_updating);

            // The same user id is sent with the request, and this fragment receives the result as
            // the callback.
            mNetworkManager.getInboxReceiversParent(getStudentKey(), this);

            return true;
        }
        return false;
    }

    /**
     * Returns the PREF_USER_ID preference, or an empty string when it is not stored. It is used
     * both for the update check and for the request.
     */
    private String getStudentKey() {
        return Prefs.getString("PREF_USER_ID", "");
    }

    @Override
    protected void selectAllButtonClicked() {
        // Select-all covers every parent row, with no sub-choice.
        performSelectAll(Constants.INBOX_SELECTION.ALL);
    }

}
