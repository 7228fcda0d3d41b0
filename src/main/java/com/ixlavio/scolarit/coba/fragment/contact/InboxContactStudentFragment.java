/*
 * Lets the user pick a session from a spinner and lists the student recipients of that session,
 * optionally including parents through a toggle image. onViewCreated reads the period and the
 * allow-parents argument, sets the toggle's look, prepares the recycler view and calls
 * initSessions(true). That call may first refresh the session list from the server, then fills the
 * spinner from the database and loads the receivers for the first session. Choosing a session or
 * flipping the toggle calls initData, which either starts a receiver update for the period,
 * session and parent flag, or loads the matching receivers from the database. Select-all offers a
 * students, parents or everyone choice only when parents are allowed and the software is PED.
 */
package com.ixlavio.scolarit.coba.fragment.contact;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.InboxContactCheckListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox Contact student fragment
 * <p>
 * Select a session and show the students inside this session, optionally with their parents
 */
public class InboxContactStudentFragment extends BaseInboxContactFragment implements InboxContactCheckListener {

    private static final String TAG = InboxContactStudentFragment.class.getCanonicalName();

    /**
     * Key of the session whose receivers are listed. It is set to the first session when the
     * spinner is filled and to the chosen one on each spinner selection, and it stays null until a
     * session list is loaded.
     */
    private String mCurrentSelectedSessionKey;
    /**
     * Holds the sessions in the same order as the spinner labels, so a spinner position indexes
     * straight into this list.
     */
    private List<Session> mSessionList;
    /**
     * Whether parents are included in the database query and the update request. It starts false
     * and is flipped by the toggle image.
     */
    private boolean mParentShown;

    @BindView(R.id.spinner) AppCompatSpinner mSpinner;
    @BindView(R.id.show_parent_image) ImageView mShowParentImage;

    /**
     * Copy of the allow-parents argument, read again when select-all is clicked.
     */
    private boolean mAllowShowParents;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inbox_contact_spinner, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Besides the checked receivers, stores whether the parent toggle may be offered.
     */
    public static InboxContactStudentFragment newInstance(ArrayList<InboxReceiver> checkedReceivers, boolean allowShowParent) {
        InboxContactStudentFragment fragment = new InboxContactStudentFragment();

        Bundle args = new Bundle();
        Logg.d(TAG, "newInstance allowShowParents=" + allowShowParent);
        args.putParcelableArrayList("EXTRA_LIST_INBOX_RECEIVER", checkedReceivers);
        args.putBoolean("EXTRA_LIST_INBOX_ALLOW_SHOW_PARENT", allowShowParent);
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCurrentSelectedPeriod = Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "");

        // Defaults to false when the argument is missing.
        mAllowShowParents = getArguments().getBoolean("EXTRA_LIST_INBOX_ALLOW_SHOW_PARENT", false);
        // The toggle image is hidden when parents are not allowed or the software is COL. A view
        // that is gone takes no clicks, so mParentShown then stays false.
        if (!mAllowShowParents || Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            mShowParentImage.setVisibility(View.GONE);
        }
        Logg.d(TAG, "onViewCreated mAllowShowParents=" + mAllowShowParents);
        updateShowParentButton();

        // Init views
        initRecyclerView();
        initSessions(true);
    }

    private void updateShowParentButton() {
        // The people icon is tinted with the primary colour while parents are shown, and is given
        // the black colour resource otherwise.
        Drawable drawableImage = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_people_white_36dp, mParentShown ? ColorManager.getPrimaryColor() : R.color.black);
        mShowParentImage.setImageDrawable(drawableImage);
    }

    /**
     * Init the session list
     *
     * @param firstUpdate try to update data
     */
    private void initSessions(boolean firstUpdate) {

        // The server is asked for sessions only on the first call, and only when UpdateManager
        // allows a session update for this period and user. Every other path reads the stored list
        // directly.
        if (firstUpdate && UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.SESSION, false, mCurrentSelectedPeriod, UserHelper.getSelectedUserKey())) {
            // Update the session list first
            showProgressDialog();

            mNetworkManager.getSessions(mCurrentSelectedPeriod, UserHelper.getSelectedUserKey(), new GenericNetworkCallback<List<NetworkSession>>() {
                @Override
                public void onNetworkResult(List<NetworkSession> data) {
                    hideProgressDialog();
                    // After a successful fetch the method calls itself with false, so the second
                    // pass reads the freshly stored sessions and cannot start another request.
                    initSessions(false);
                }

                @Override
                public void onNetworkError(NetworkError networkError) {
                    hideProgressDialog();
                    // On failure only a snackbar is shown, and the spinner is not filled on this
                    // path.
                    showSnackBar(R.string.general_update_error);
                }
            });
        } else {

            // Get session list
            mSessionList = mDatabaseManager.getSessionList(mCurrentSelectedPeriod, UserHelper.getSelectedUserKey());

            Logg.d(TAG, "setupViewPager sessionList=" + mSessionList);

            List<String> sessionNames = new ArrayList<>();
            for (int i = 0; i < mSessionList.size(); i++) {
                Session session = mSessionList.get(i);
                // Teachers see code and group, others only the code. A session titled Math with
                // code M1 and group 2 reads "Math (M1-2)" for a teacher and "Math (M1)" otherwise.
                sessionNames.add(session.getTitle() + " (" + (Utils.getUserType() == Utils.USER_TYPE.TEACHER ? session.getCode() + "-" + session.getGroup() : session.getCode()) + ")");

                if (i == 0) {
                    // Save first session
                    mCurrentSelectedSessionKey = session.getSessionKey();
                }
            }
            // The network callback can arrive after the fragment has left its activity, and the
            // adapter below needs that activity as its context, so the method stops here.
            if (getActivity() == null) {
                return;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, sessionNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position matches the order of mSessionList, so the chosen
                    // session's key is read by index before its receivers are reloaded.
                    mCurrentSelectedSessionKey = mSessionList.get(position).getSessionKey();
                    initData(false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Loads the receivers for the first session straight away.
            initData(false);
        }

    }

    @Override
    protected void initData(boolean forceUseCache) {

        // With forceUseCache false, an update for the current period and session is tried first,
        // and the database branch runs only when none was started.
        if (!forceUseCache && startUpdate(false)) {

            showEmptyText(true);
            mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));

        } else {

            // The query depends on the period, the session key and the parent flag, so it must
            // rerun whenever any of them changes.
            mData = mDatabaseManager.getInboxStudentReceivers(mCurrentSelectedPeriod, mCurrentSelectedSessionKey, mParentShown);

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

    @OnClick(R.id.show_parent_image)
    void onShowParentClicked() {
        // Flipping the flag, recolouring the icon and reloading, in that order, keep the toggle's
        // look and the list in step.
        mParentShown = !mParentShown;

        updateShowParentButton();

        initData(false);
    }

    /**
     * Start the update of the student receivers list
     *
     * @param forceUpdate force update data
     * @return true if an update was started
     */
    private boolean startUpdate(boolean forceUpdate) {
        // UpdateManager is asked per period and session key, so switching sessions triggers a
        // fresh check for the new one.
        boolean allowedToStartUpdate = UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_RECEIVER_STUDENT, forceUpdate, mCurrentSelectedPeriod, mCurrentSelectedSessionKey);
        if (allowedToStartUpdate) {
            // Update
            showEmptyText(true);
            mEmptyListText.setText(R.string.general_updating);

            // The request also carries the parent flag, so parents are fetched while they are
            // shown.
            mNetworkManager.getInboxReceiversStudent(mCurrentSelectedPeriod, mCurrentSelectedSessionKey, mParentShown, this);

            return true;
        }
        return false;
    }

    @Override
    protected void selectAllButtonClicked() {

        // The choice dialog appears only when parents may be shown and the software is PED.
        // Otherwise everything is selected at once.
        if (mAllowShowParents && Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED) {
            String students = mLangUtils.getString(R.string.inbox_contact_select_all_students);
            String parents = mLangUtils.getString(R.string.inbox_contact_select_all_parents);
            String[] items = new String[]{students, parents, mLangUtils.getString(R.string.inbox_contact_select_all_all)};

            // The title switches between select-all and unselect-all wording according to
            // isSelectAll() from the base class.
            AlertDialog.Builder adb = new AlertDialog.Builder(getContext())
                    .setTitle(isSelectAll() ? R.string.general_select_all : R.string.general_unselect_all)
                    .setNegativeButton(mLangUtils.getString(R.string.general_cancel), null)
                    .setPositiveButton(mLangUtils.getString(R.string.general_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int position) {
                            dialogInterface.dismiss();
                            ListView lv = ((AlertDialog) dialogInterface).getListView();
                            // Rows 0, 1 and 2 map to students, parents and all, matching the order
                            // of items. Row 0 is preselected by setSingleChoiceItems, so a row is
                            // checked even if the user only presses OK.
                            switch (lv.getCheckedItemPosition()) {
                                case 0:
                                    performSelectAll(Constants.INBOX_SELECTION.STUDENT);
                                    break;
                                case 1:
                                    performSelectAll(Constants.INBOX_SELECTION.PARENT);
                                    break;
                                case 2:
                                    performSelectAll(Constants.INBOX_SELECTION.ALL);
                                    break;
                            }
                        }
                    }).setSingleChoiceItems(items, 0, null);

            // The dialog is shown only while a context exists and the activity is not finishing.
            if (getContext() != null && !getActivity().isFinishing()) {
                adb.create().show();
            }
        } else {
            // Do select all
            performSelectAll(Constants.INBOX_SELECTION.ALL);
        }


    }

}
