/*
 * Turns two intent extras into a screen with one fragment. The resource type picks a links or a
 * documents fragment for the course key. The stored course supplies the title. A fragment
 * transaction then puts the chosen fragment into the layout's content frame.
 */
package com.ixlavio.scolarit.coba.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.fragment.sessionResource.DocumentsSessionResourceFragment;
import com.ixlavio.scolarit.coba.fragment.sessionResource.LinksSessionResourceFragment;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.utils.Logg;

/**
 * Shows the documents or the links of one course. "EXTRA_RESOURCE_TYPE" is
 * "EXTRA_RESOURCE_TYPE_DOCUMENT" or "EXTRA_RESOURCE_TYPE_LINK", and "EXTRA_SESSION_KEY" names the
 * course.
 */
public class SessionResourceActivity extends BaseActivity {

    private static final String TAG = SessionResourceActivity.class.getCanonicalName();

    /**
     * Used as the receiver of equals, so a missing type (null) compares false and falls through to
     * the documents.
     */
    private static final String RESOURCE_TYPE_LINK = "EXTRA_RESOURCE_TYPE_LINK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelayout);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String resourceType = getIntent().getStringExtra("EXTRA_RESOURCE_TYPE");
        String sessionKey = getIntent().getStringExtra("EXTRA_SESSION_KEY");
        Logg.d(TAG, "SessionResourceActivity resourceType=" + resourceType + " sessionKey=" + sessionKey);

        // Any type other than the link type shows the documents.
        Fragment fragment = RESOURCE_TYPE_LINK.equals(resourceType)
                ? LinksSessionResourceFragment.newInstance(sessionKey)
                : DocumentsSessionResourceFragment.newInstance(sessionKey);

        // The course title names the screen when the course is stored, otherwise the courses menu
        // title does.
        Session session = mDatabaseManager.getSessionByKey(sessionKey);
        // The null checks run before isEmpty, so a missing course, a null title and an empty title
        // all lead to the fallback title.
        if (session != null && session.getTitle() != null && !session.getTitle().isEmpty()) {
            setTitle(session.getTitle());
        } else {
            setTitle(mLangUtils.getString(R.string.sidebar_session));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment the frame already holds, so running onCreate again
        // leaves one fragment there rather than two.
        transaction.replace(R.id.content_layout, fragment);
        // Commits without throwing even if the state is already saved; the change can then be lost
        // if the activity is restored from that saved state.
        transaction.commitAllowingStateLoss();
    }
}
