/*
 * Lists the web links of a session and opens the chosen one with an ACTION_VIEW intent, leaving it
 * to the system to pick an app for the URI. The session is reloaded once when it is found invalid.
 * A link that is null gives an error snackbar instead.
 */
package com.ixlavio.scolarit.coba.fragment.sessionResource;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.ArrayList;
import java.util.List;

public class LinksSessionResourceFragment extends BaseSessionResourceFragment {

    private static final String TAG = LinksSessionResourceFragment.class.getName();

    /**
     * Set only while loadData's nested initData runs, and cleared in finally so an exception
     * cannot leave it stuck at true.
     */
    private boolean mReloading = false;

    public static LinksSessionResourceFragment newInstance(String sessionKey) {
        LinksSessionResourceFragment fragment = new LinksSessionResourceFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_SESSION_KEY", sessionKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les liens d'un cours");
    }

    @Override
    protected List<SessionResource> loadData() {
        // An invalid session is reloaded once through initData. If mSession is then missing or
        // still invalid, there are no links to show.
        if(mSession != null && !mSession.isValid() && !mReloading) {
            mReloading = true;
            try {
                initData();
            } finally {
                mReloading = false;
            }
        }
        if(mSession == null || !mSession.isValid()) {
            return new ArrayList<>();
        }
        Logg.d(TAG, "loadData "+mSession.getLinkList());
        // A copy keeps the sort in initData from reordering the session's own link list.
        return new ArrayList<>(mSession.getLinkList());
    }

    @Override
    protected void open(SessionResource resource) {
        Logg.d(TAG, "open "+resource);
        if(resource.getLink() == null) {
            showSnackBar(mLangUtils.getString(R.string.general_error_occurred));
        } else {
            // Uri.parse does no validation, so any non-null string gets as far as startActivity.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(resource.getLink()));
            startActivity(i);
        }
    }
}
