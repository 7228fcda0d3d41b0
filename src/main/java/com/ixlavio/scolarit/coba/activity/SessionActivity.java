/*
 * Hosts a SessionsFragment for the student key passed as an intent extra, inside a frame layout
 * with up navigation, and reports RESULT_CANCELED when the user goes back.
 */
package com.ixlavio.scolarit.coba.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.utils.Logg;

public class SessionActivity extends BaseActivity {

    private static final String TAG = SessionActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_framelayout);
        ButterKnife.bind(this);

        setTitle(mLangUtils.getString(R.string.sidebar_session));

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The key is passed on unchanged and is null when the extra is absent.
        String studentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");
        Logg.d(TAG, "SessionActivity studentKey=" + studentKey);

        // SessionsFragment.newInstance receives the student key, which may be null.
        SessionsFragment fragment = SessionsFragment.newInstance(studentKey);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps in a new fragment on each onCreate, including after recreation, rather
        // than keeping a restored one.
        transaction.replace(R.id.content_layout, fragment);
        // commitAllowingStateLoss doesn't throw if state has already been saved, but the change
        // can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
