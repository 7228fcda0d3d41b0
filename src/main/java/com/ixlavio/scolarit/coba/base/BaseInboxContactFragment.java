/*
 * Base screen for picking message receivers from a list. Subclasses load mData through initData
 * and decide what the select-all button does; this class shows the receivers, tracks which are
 * checked, filters by name and toggles selection. mCheckedItems is the shared state: it starts
 * from the fragment arguments, is changed by row check callbacks and by the select-all logic, and
 * is read back through getCheckList. Receivers are matched by id only, and the bound views must be
 * in place before initRecyclerView, showEmptyText or the select-all helpers run.
 */
package com.ixlavio.scolarit.coba.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.InboxContactCheckListener;
import com.ixlavio.scolarit.coba.events.ResetSearchEvent;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxReceiver;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.InboxContactWidget;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseInboxContactFragment extends BaseFragment implements InboxContactCheckListener, GenericNetworkCallback<List<NetworkInboxReceiver>> {
    private static final String TAG = BaseInboxContactFragment.class.getCanonicalName();

    /**
     * Full unfiltered receiver list that performSearch filters; the adapter holds only what is
     * shown.
     */
    protected List<InboxReceiver> mData;
    /**
     * Checked receivers, including ones hidden by the current filter; the select-all logic leaves
     * those untouched.
     */
    protected List<InboxReceiver> mCheckedItems;
    protected GenericRecyclerAdapter<InboxReceiver> mAdapter;
    protected String mCurrentSelectedPeriod;
    /**
     * Last query, kept even when no data is loaded yet so performSearchWithSavedQuery can apply it
     * later.
     */
    private String mSearchText;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecycler;
    @BindView(R.id.empty_list)
    public TextView mEmptyListText;
    @BindView(R.id.select_all_button)
    public AppCompatButton mSelectAllButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init data
        mData = new ArrayList<>();
        // Requires arguments holding this list; the checked set starts from what the caller passed
        // in.
        mCheckedItems = getArguments().getParcelableArrayList("EXTRA_LIST_INBOX_RECEIVER");
    }

    /**
     * Init recycler view
     */
    protected void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new GenericRecyclerAdapter<InboxReceiver>(getActivity()) {
            @Override
            public GenericWidgetView<InboxReceiver> getItemView(ViewGroup parent, int viewType) {
                return new InboxContactWidget(BaseInboxContactFragment.this.getActivity());
            }

            @Override
            public void manageView(InboxReceiver data, GenericRecyclerAdapter.ViewHolder holder, int position) {
                InboxContactWidget itemView = (InboxContactWidget) holder.widgetView;
                // Even positions get the dark background, giving alternating row shading.
                itemView.setDarkBackground(position % 2 == 0);
                itemView.setCheckListener(BaseInboxContactFragment.this);
                // Each row reports checks back to onCheck and shows its state by id lookup in the
                // checked list, so recycled rows reflect the current selection.
                itemView.setCheck(containsReceiver(mCheckedItems, data), false);
            }
        };
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-applies theme colors to the list on every scroll state change.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Returns the field itself, so callers see and can change the fragment's selection.
     */
    public List<InboxReceiver> getCheckList() {
        return mCheckedItems;
    }


    /**
     * Init data
     */
    protected abstract void initData(boolean forceNetwork);

    protected void showEmptyText(boolean isListEmpty) {
        mEmptyListText.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        mSelectAllButton.setEnabled(!isListEmpty);
    }

    @Override
    public void onNetworkResult(List<NetworkInboxReceiver> inboxReceivers) {
        // The received list is not used here; the subclass reloads through initData with
        // forceNetwork true.
        initData(true);
    }

    @Override
    public void onNetworkError(NetworkError networkError) {
        Logg.d(TAG, "onReceiverUpdateError");

        // Shows the list area again and reloads, then shows the generic update error only when the
        // host did not handle the error or is not a BaseActivity.
        showEmptyText(false);
        initData(true);
        if (!handleServiceNotAvailable(networkError)) {
            showSnackBar(R.string.general_update_error);
        }
    }


    /**
     * Adds or removes the receiver from the checked items.
     */
    @Override
    public void onCheck(InboxReceiver inboxReceiver, boolean check) {
        // Adds only when no receiver with the same id is checked yet, so repeated checks leave one
        // entry; unchecking removes the first id match, and the button label is refreshed either
        // way.
        if (check && !containsReceiver(mCheckedItems, inboxReceiver)) {
            mCheckedItems.add(inboxReceiver);
        } else if (!check) {
            //we search the receiver to remove
            for (int i = 0; i < mCheckedItems.size(); i++) {
                if (compareReceiver(mCheckedItems.get(i), inboxReceiver)) {
                    mCheckedItems.remove(i);
                    break;
                }
            }
        }
        initSelectAllButton();
    }


    /**
     * Compare two receiver only by their keys
     *
     * @param inboxReceiver1
     * @param inboxReceiver2
     * @return true if the key is the same
     */
    public static boolean compareReceiver(InboxReceiver inboxReceiver1, InboxReceiver inboxReceiver2) {
        // Null receivers or null ids never match, so two receivers without ids are not equal.
        return inboxReceiver1 != null && inboxReceiver2 != null && inboxReceiver1.getId() != null && inboxReceiver2.getId() != null &&
                inboxReceiver1.getId().equals(inboxReceiver2.getId());
    }

    public static boolean containsReceiver(List<InboxReceiver> receivers, InboxReceiver inboxReceiver) {
        // Linear scan by id; an empty list gives false.
        for (InboxReceiver receiver : receivers) {
            if (compareReceiver(receiver, inboxReceiver)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Perform search again with the saved query, if any.
     */
    public void performSearchWithSavedQuery() {
        if (mSearchText != null && !mSearchText.isEmpty()) {
            performSearch(mSearchText);
        }
    }

    /**
     * Perform search in data for the given {@code newText}
     *
     * @param newText the search word.
     */
    public void performSearch(String newText) {
        this.mSearchText = newText;
        if (mData == null) {
            return;
        }
        // remove diacritical marks
        String query = com.ixlavio.scolarit.coba.utils.TextUtils.removeDiacriticalMarks(newText.toLowerCase());
        Collator myCollator = Collator.getInstance();
        myCollator.setStrength(Collator.PRIMARY);

        List<InboxReceiver> newList = new ArrayList<>();
        // Filters mData, not the adapter, so each new query starts from the full list.
        for (InboxReceiver receiver : mData) {
            String normalizedName = com.ixlavio.scolarit.coba.utils.TextUtils.removeDiacriticalMarks(receiver.getName().toLowerCase());
            if (normalizedName.contains(query)) {
                newList.add(receiver);
            }
        }
        // Replaces what the adapter shows; mCheckedItems is not changed, so hidden checked
        // receivers stay selected.
        mAdapter.clear();
        mAdapter.addAll(newList);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.select_all_button)
    void onSelectAllButtonClicked() {
        selectAllButtonClicked();
    }

    protected abstract void selectAllButtonClicked();

    /**
     * Label shows select-all while some displayed receiver is unchecked and unselect-all once all
     * are.
     */
    protected void initSelectAllButton() {
        mSelectAllButton.setText(
                mLangUtils.getString(isSelectAll() ? R.string.general_select_all : R.string.general_unselect_all));
    }

    /**
     * Return true if not all displayed contacts are checked otherwise false
     */
    protected boolean isSelectAll() {
        // Example: 4 displayed, checked list holds 2 of them plus 1 hidden receiver, so the count
        // is 2 and 2 < 4 gives true. With nothing displayed, 0 is not below 0, so it returns
        // false.
        int countSelectedContact = 0;
        for (InboxReceiver inboxReceiverA : mCheckedItems) {
            for (InboxReceiver inboxReceiverB : mAdapter.getData()) {
                if (inboxReceiverB.getId().equals(inboxReceiverA.getId())) {
                    countSelectedContact++;
                    break;
                }
            }
        }
        return countSelectedContact < mAdapter.getData().size();
    }

    /**
     * Toggles selection of the displayed receivers for the given type. Example: 2 parents and 2
     * students displayed, one student checked; with STUDENT the count is 1 < 4, so both students
     * end up checked and the parents stay unchecked.
     */
    protected void performSelectAll(Constants.INBOX_SELECTION receiverType) {
        // Keeps checked receivers that are not displayed and counts displayed ones that were
        // checked; displayed ones are re-added below as needed.
        List<InboxReceiver> lastCheckedList = new ArrayList<>(mCheckedItems);
        mCheckedItems.clear();
        int countSelectedContact = 0;
        for (InboxReceiver inboxReceiverA : lastCheckedList) {
            boolean current = false;
            for (InboxReceiver inboxReceiverB : mAdapter.getData()) {
                if (inboxReceiverB.getId().equals(inboxReceiverA.getId())) {
                    current = true;
                    break;
                }
            }
            if (!current) {
                mCheckedItems.add(inboxReceiverA);
            } else {
                countSelectedContact++;
            }
        }
        Logg.d(TAG, "select all 0 selectionMode=" + receiverType + " countSelectedContact=" + countSelectedContact + " mCheckedItems.size()=" + mCheckedItems.size());
        // Not every displayed receiver was checked: check all displayed ones, or with STUDENT only
        // non-parents and with PARENT only parents.
        if (countSelectedContact < mAdapter.getData().size()) {
            Logg.d(TAG, "select all 1");
            if (receiverType == Constants.INBOX_SELECTION.ALL) {
                mCheckedItems.addAll(mAdapter.getData());
            } else {
                for (InboxReceiver inboxReceiver : mAdapter.getData()) {
                    if ((receiverType == Constants.INBOX_SELECTION.STUDENT && !inboxReceiver.isParent())
                            || (receiverType == Constants.INBOX_SELECTION.PARENT && inboxReceiver.isParent())) {
                        mCheckedItems.add(inboxReceiver);
                    }
                }
            }
        } else {
            Logg.d(TAG, "select all 2");
            // Every displayed receiver was checked: they are all unchecked, except that STUDENT
            // keeps the displayed parents and PARENT keeps the displayed non-parents; ALL leaves
            // them all unchecked.
            if (receiverType == Constants.INBOX_SELECTION.STUDENT || receiverType == Constants.INBOX_SELECTION.PARENT) {
                for (InboxReceiver inboxReceiver : mAdapter.getData()) {
                    if ((receiverType == Constants.INBOX_SELECTION.STUDENT && inboxReceiver.isParent())
                            || (receiverType == Constants.INBOX_SELECTION.PARENT && !inboxReceiver.isParent())) {
                        mCheckedItems.add(inboxReceiver);
                    }
                }
            }
        }
        // Redraws rows so their check state matches mCheckedItems, then updates the button label.
        mAdapter.notifyDataSetChanged();
        initSelectAllButton();
    }

    protected void resetSearch() {
        // Only posts the event; mSearchText is not cleared here.
        mEventManager.postToBus(new ResetSearchEvent());
    }
}
