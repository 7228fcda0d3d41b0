/*
 * Builds an inbox recipient list from students and respondents already stored in the local
 * database, without starting any network update. onCreateView inflates the shared default contact
 * layout and binds its views, and newInstance packs the already checked receivers into the
 * arguments. onViewCreated reads the selected period, sets up the recycler view and only then
 * calls initData, which needs the adapter to exist. initData turns each stored record into an
 * InboxReceiver, refreshes the adapter and reapplies the select-all button and the saved search
 * query.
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
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoRepondant;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox Contact children fragment
 * <p>
 * Lists the cached students and respondents
 */
public class InboxContactChildrenFragment extends BaseInboxContactFragment implements InboxContactCheckListener {

    private static final String TAG = InboxContactChildrenFragment.class.getCanonicalName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inbox_contact_default, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the checked receivers as a parcelable list in the arguments bundle, so they come back
     * with the fragment when it is recreated.
     */
    public static InboxContactChildrenFragment newInstance(ArrayList<InboxReceiver> checkedReceivers) {
        InboxContactChildrenFragment fragment = new InboxContactChildrenFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_LIST_INBOX_RECEIVER", checkedReceivers);
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The period falls back to an empty string when no period preference is stored.
        mCurrentSelectedPeriod = Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "");

        // Init views
        initRecyclerView();
        initData(true);
    }

    @Override
    protected void initData(boolean forceUseCache) {

        DatabaseManager databaseManager = DatabaseManager.getInstance();

        List<InfoStudent> students = databaseManager.getInfoStudents();
        List<InfoRepondant> parents = databaseManager.getInfoRepondant();

        // Students are added before respondents, so they come first in the list. A student with
        // name Doe and first name Jane is shown as "Doe, Jane", while a respondent shows only its
        // name.
        for (InfoStudent student : students) {
            InboxReceiver receiver = new InboxReceiver();
            receiver.setName(student.getName() + ", " + student.getFirstname());
            receiver.setId(student.getId());
            mData.add(receiver);
        }
        for (InfoRepondant parent : parents) {
            InboxReceiver receiver = new InboxReceiver();
            receiver.setName(parent.getName());
            receiver.setId(parent.getId());
            mData.add(receiver);
        }

        // The adapter is cleared before all of mData is added, so it shows exactly the current
        // contents of mData.
        mAdapter.clear();
        mAdapter.addAll(mData);
        mAdapter.notifyDataSetChanged();

        // Runs after the adapter is filled, so the select-all button state and the saved filter
        // apply to the new rows.
        initSelectAllButton();
        performSearchWithSavedQuery();
    }

    @Override
    protected void selectAllButtonClicked() {

        // Select-all covers every row here, with no student or parent choice.
        performSelectAll(Constants.INBOX_SELECTION.ALL);
    }

}
