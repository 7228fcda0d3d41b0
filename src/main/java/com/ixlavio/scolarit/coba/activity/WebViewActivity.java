package com.ixlavio.scolarit.coba.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.databinding.ActivityWebViewBinding;
import com.ixlavio.scolarit.coba.fragment.WebViewFragment;
import com.ixlavio.scolarit.coba.utils.Logg;

/**
 * Shows a web page ("EXTRA_URL") or an HTML text ("EXTRA_DATA") under the title "EXTRA_TITLE".
 * The page itself is a WebViewFragment put in the layout's frame.
 */
public class WebViewActivity extends BaseActivity {

    private static final String TAG = WebViewActivity.class.getCanonicalName();

    private ActivityWebViewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (getIntent().hasExtra("EXTRA_TITLE")) {
            setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The HTML text wins when both are given.
        String url = getIntent().getStringExtra("EXTRA_URL");
        String data = getIntent().getStringExtra("EXTRA_DATA");
        Logg.d(TAG, "WebViewActivity url=" + url);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.parent, WebViewFragment.newInstance(url, data));
        transaction.commitAllowingStateLoss();
    }
}
