/*
 * Builds a tabbed pager with one InboxFragment per inbox folder stored in the local database, then
 * brings the folder and message lists up to date over the network. The folder fetch runs first
 * when UpdateManager allows it and then leads into the message-list sync; otherwise the sync runs
 * on its own. The sync deletes stored messages that the server no longer lists, on a background
 * thread, and then rebuilds the tabs on the UI thread. A floating button opens the message editor
 * in normal mode.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.InboxFolder;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxFolder;
import com.ixlavio.scolarit.coba.model.network.NetworkMessageList;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

public class InboxPagerFragment extends BaseFragment {

    private static final String TAG = InboxPagerFragment.class.getName();

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.fab)
    FloatingActionButton mAddButton;

    private FragmentManager mChildFragMang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inbox_pager, container, false);
        ButterKnife.bind(this, view);
        mChildFragMang = getChildFragmentManager();
        setFeature(Constants.FEATURE.EMAILS);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initColors();

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter la messagerie");
    }

    private void initColors() {
        mAddButton.setBackgroundTintList(ColorStateList.valueOf(ColorManager.getPrimaryColor()));
        mAddButton.setRippleColor(ColorManager.getPrimaryDarkColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackGA(R.string.ga_screen_fragment_inbox);
    }

    @Override
    protected void reloadWithNewUser() {
        super.reloadWithNewUser();
        initData();
    }

    /**
     * Rebuilds the whole adapter on each call, so tabs always match the folders currently in the
     * database.
     */
    private void initData() {
        List<InboxFolder> folders = mDatabaseManager.getInboxFolders();
        ViewPagerAdapter adapter = new ViewPagerAdapter(mChildFragMang);

        int currentFolder = -1;
        String messageKeyToOpen = "";
        boolean forceUpdate = false;

        // Without arguments the defaults stay in place; with arguments, getInt gives 0 and
        // getString gives null when a key is missing.
        if (getArguments() != null) {
            currentFolder = getArguments().getInt("EXTRA_FOLDER_ID");
            messageKeyToOpen = getArguments().getString("EXTRA_INBOX_MESSAGE_KEY");
            forceUpdate = getArguments().getBoolean("EXTRA_FORCE_UPDATE");
        }

        for (InboxFolder folder : folders) {
            // Only the tab whose folder id matches the requested folder receives the force flag
            // and the message key to open.
            if (folder.getId() == currentFolder) {
                adapter.addFragment(InboxFragment.newInstance(folder.getId(), forceUpdate,
                        messageKeyToOpen), folder.getName(), "");
            } else {
                adapter.addFragment(InboxFragment.newInstance(folder.getId()), folder.getName(),
                        "");
            }
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        startUpdate(false);
    }

    private boolean startUpdate(final boolean force) {
        // When a folder fetch is allowed, its success leads on to the message-list sync with the
        // same force value; when it is not, the sync is tried at once.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_FOLDER, force)) {
            showProgressDialog();
            mNetworkManager.getInboxFolders(new GenericNetworkCallback<List<NetworkInboxFolder>>
                    () {

                @Override
                public void onNetworkResult(List<NetworkInboxFolder> data) {
                    syncMessageList(force);
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                }
            });
            return true;
        } else {
            return syncMessageList(force);
        }
    }

    private boolean syncMessageList(boolean force) {
        // Hides any dialog left open by the folder fetch before deciding whether to show one for
        // this sync.
        hideProgressDialog();
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INBOX_MESSAGE_LIST, force)) {
            showProgressDialog();
            mNetworkManager.getMessageList(new GenericNetworkCallback<List<NetworkMessageList>>
                    () {

                @Override
                public void onNetworkResult(final List<NetworkMessageList> data) {
                    // Deleting messages runs on its own thread, off the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            for (NetworkMessageList netList : data) {
                                // The server sends each folder's message numbers as one
                                // comma-separated string; with a list of "3,7,9", a stored message
                                // numbered 5 is deleted.
                                List<String> messageList = new ArrayList<>(Arrays.asList(netList
                                        .getMessageList().split(",")));
                                List<InboxMessage> oldMessage = mDatabaseManager.getAllMessages
                                        (netList.getFolderId());
                                for (InboxMessage msg : oldMessage) {
                                    // Messages whose database object is no longer valid are logged
                                    // and skipped, not compared.
                                    if (msg.isValid()) {
                                        if (!messageList.contains(String.valueOf(msg
                                                .getMessageNumber()))) {
                                            mDatabaseManager.removeInboxMessage(msg);
                                        }
                                    } else {
                                        Logg.e(TAG, "realm error : message is invalidated");
                                    }
                                }
                            }
                            // If the fragment has left its activity, the UI update is skipped.
                            if (getActivity() != null) {
                                // TimerTask is used here only as a Runnable for the UI thread; it
                                // hides the dialog and rebuilds the tabs from the pruned data.
                                getActivity().runOnUiThread(new TimerTask() {
                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                        initData();
                                    }
                                });
                            }
                        }
                    }.start();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.fab)
    void onFabClick() {
        Intent i = new Intent(getActivity(), WriteMessageActivity.class);
        i.putExtra("EXTRA_INBOX_MODE", Constants.INBOX_MODE.NORMAL.name());
        startActivity(i);
    }

}
