/*
 * Shows one session's resources in a RecyclerView, newest first, with a text that replaces the
 * list when there is nothing to show. Once the view is inflated and bound, onViewCreated builds
 * the adapter and then runs initData. initData looks up the session by the key in the fragment
 * arguments, asks the subclass for the items through loadData, sorts them, refills the adapter and
 * switches which view is visible. Each row widget reports back to this fragment: opening is passed
 * to the subclass's open, and mailing builds a message addressed to the resource's teacher.
 */
package com.ixlavio.scolarit.coba.fragment.sessionResource;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.SessionResourceWidgetListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.SessionResourceWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseSessionResourceFragment extends BaseFragment implements SessionResourceWidgetListener {
    private static final String TAG = BaseSessionResourceFragment.class.getName();

    /**
     * Both views are null until ButterKnife binds them in onCreateView, so nothing may touch them
     * before that.
     */
    @BindView(R.id.recycler_view) RecyclerView mRecycler;
    @BindView(R.id.empty_list) TextView mEmptyListText;

    protected GenericRecyclerAdapter<SessionResource> mAdapter;
    /**
     * Set by initData from the database; subclasses check it for null and for isValid before
     * reading its lists.
     */
    protected Session mSession;
    /**
     * The last list returned by loadData; changeEmptyListVisibility reads it rather than the
     * adapter.
     */
    private List<SessionResource> mSessionResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before initData, because initData clears and refills mAdapter.
        initRecyclerView();
        initData();
    }





    protected void initData() {
        // This needs arguments holding EXTRA_SESSION_KEY, as the subclasses' newInstance factories
        // store; with no arguments set, getArguments() is null and this line throws.
        String sessionKey = getArguments().getString("EXTRA_SESSION_KEY");
        mSession = mDatabaseManager.getSessionByKey(sessionKey);

        // Load list
        mSessionResources = loadData();

        // Order list desc for date
        Collections.sort(mSessionResources, new Comparator<SessionResource>() {
            @Override
            public int compare(SessionResource a, SessionResource b) {
                // The operands are swapped to give descending order: items dated day 1 and day 5
                // come out as day 5, then day 1.
                return b.getDate().compareTo(a.getDate());
            }
        });

        // Each call rebuilds the adapter from scratch, so calling initData again cannot leave
        // duplicate rows.
        mAdapter.clear();
        mAdapter.addAll(mSessionResources);
        mAdapter.notifyDataSetChanged();

        changeEmptyListVisibility();
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GenericRecyclerAdapter<SessionResource>(getActivity()) {
            @Override
            public GenericWidgetView<SessionResource> getItemView(ViewGroup parent, int viewType) {
                return new SessionResourceWidget(BaseSessionResourceFragment.this.getActivity());
            }

            @Override
            public void manageView(SessionResource item, GenericRecyclerAdapter.ViewHolder viewHolder, int position) {
                SessionResourceWidget widget = (SessionResourceWidget) viewHolder.widgetView;
                // Rows alternate in shade: positions 0, 2 and 4 are dark, and 1, 3 and 5 are
                // light.
                widget.setDarkBackground(position % 2 == 0);
                // The listener is set again on every bind, so a recycled widget always reports
                // onOpen and onSendMail to this fragment.
                widget.setListener(BaseSessionResourceFragment.this);
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    protected void changeEmptyListVisibility() {
        // A null list and an empty list are treated alike, and both show the empty-list text.
        boolean hasData = mSessionResources != null && !mSessionResources.isEmpty();

        mEmptyListText.setVisibility(hasData ? View.GONE : View.VISIBLE);
        mRecycler.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from initData after mSession is assigned; the result is sorted in place.
     */
    protected abstract List<SessionResource> loadData();
    /**
     * Reached through onOpen when a row widget asks to open its resource.
     */
    protected abstract void open(SessionResource resource);

    @Override
    public void onSendMail(SessionResource resource) {
        // && binds tighter than ||, so the message opens when either the EMAILS or the
        // SEND_MESSAGE feature is both enabled and allowed.
        if ((NavigationManager.enabled(Constants.FEATURE.EMAILS) && NavigationManager.allowed(getActivity(), Constants.FEATURE.EMAILS)) ||
                NavigationManager.enabled(Constants.FEATURE.SEND_MESSAGE) && NavigationManager.allowed(getActivity(), Constants.FEATURE.SEND_MESSAGE))
        {
            Intent intent = new Intent(getContext(), WriteMessageActivity.class);
            ArrayList<InboxReceiver> listReceiver = new ArrayList<>();

            Logg.e(TAG, "onSendMail sessionResource="+resource);
            // The message gets exactly one receiver, the teacher of the resource, built from that
            // teacher's id and name.
            InboxReceiver receiver = new InboxReceiver();
            receiver.setId(resource.getTeacherId());
            receiver.setName(resource.getTeacherName());
            listReceiver.add(receiver);

            intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", listReceiver);

            getContext().startActivity(intent);
        }
    }

    @Override
    public void onOpen(SessionResource resource) {
        open(resource);
    }

}
