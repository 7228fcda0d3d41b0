/*
 * Shows the follow-ups of the student named in the launching intent. onCreate inflates a plain
 * frame layout, binds its views and sets the title and up arrow. It then reads the student key and
 * school from the intent and hands them to a FollowUpFragment placed in content_layout. Pressing
 * back reports RESULT_CANCELED to the caller.
 */
package com.ixlavio.scolarit.coba.activity.followUp;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.fragment.FollowUpFragment;
import com.ixlavio.scolarit.coba.utils.Logg;

/**
 * Shows the follow-ups of one student, given by "EXTRA_STUDENT_KEY" and "EXTRA_STUDENT_SCHOOL_KEY",
 * in a FollowUpFragment.
 */
public class FollowUpActivity extends BaseActivity {

    private static final String TAG = FollowUpActivity.class.getCanonicalName();

    @BindView(R.id.content_layout)
    ViewGroup mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelayout);
        ButterKnife.bind(this);

        setTitle(mLangUtils.getString(R.string.sidebar_followup));

        // The action bar is absent when the theme has none, so up navigation is only set up when
        // it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // A missing school falls back to 0, as FollowUpFragment does for its own argument.
        String studentKey = getIntent().getStringExtra("EXTRA_STUDENT_KEY");
        int studentSchool = getIntent().getIntExtra("EXTRA_STUDENT_SCHOOL_KEY", 0);
        Logg.d(TAG, "FollowUpActivity studentKey=" + studentKey + " studentSchool=" + studentSchool);

        FollowUpFragment fragment = FollowUpFragment.newInstance(studentKey, studentSchool);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a recreated activity swaps out the restored fragment instead
        // of stacking a second one on top of it.
        transaction.replace(R.id.content_layout, fragment);
        // Commits even after the state was saved, at the cost of this change being lost if the
        // activity is then killed and restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
