/*
 * Shows the about screen: a version line tagged with the current environment, server and
 * generic-build flag, and a WebView that loads the CGU address from the network manager.
 * onCreateView inflates and binds the views, fills the version text, then starts the page load.
 * onCreate separately sends one Piwik event when the fragment is created. The progress bar is
 * shown before loading and hidden each time the WebView reports a page as finished.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;

public class AboutFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getName();

    @BindView(R.id.version_text)
    TextView mVersionText;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // ButterKnife.bind fills the @BindView fields from the inflated view, and every later step
        // reads them, so it has to come first.
        ButterKnife.bind(this, view);

        try {
            // current environment
            String env = "";
            // The tag is TE only when the stored CURRENT_ENV equals the lowercase TEST constant
            // name, "test"; a missing preference reads as empty and, like any other value, gives
            // PE.
            if (Prefs.getString("CURRENT_ENV", "").equals(Constants.ENV.TEST.name().toLowerCase())) {
                // IN TEST
                env = "TE";
            } else {
                env = "PE";
            }

            // current server
            String server = "";
            // Same rule for CURRENT_SERVER: "test" gives TS, and anything else, including an unset
            // value, gives PS.
            if (Prefs.getString("CURRENT_SERVER", "").equals(Constants.ENV.TEST.name().toLowerCase())) {
                // IN TEST
                server = "TS";
            } else {
                server = "PS";
            }


            String g = Constants.isGeneric() ? "G" : "NG";

            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // The placeholder is filled with versionName and versionCode, and the three tags are
            // appended with spaces; for example, a test environment on the production server in a
            // generic build ends in " TE PS G".
            mVersionText.setText(mLangUtils.getString(R.string.about_version_placeholder, packageInfo.versionName, String.valueOf(packageInfo.versionCode)) + " " + env + " " + server + " " + g);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the page still loads when the package lookup failed and the
        // version text kept its layout default.
        initWebView();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter le service \u00e0 propos");
    }

    private void initWebView() {
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Online, pages load normally; offline, the WebView uses cached copies and goes to the
        // network only for what is not cached.
        mWebView.getSettings().setCacheMode(NetworkManager.isNetworkAvailable(getActivity()) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView and returning true keeps navigation on
                // this screen instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar made visible before loadUrl; this runs for every finished page,
                // including followed links.
                mProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        mWebView.getSettings().setCacheMode(NetworkManager.isNetworkAvailable(getActivity()) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mProgressBar.setVisibility(View.VISIBLE);
        Logg.d(TAG, "load url " + mNetworkManager.getCGUUrl());
        mWebView.loadUrl(mNetworkManager.getCGUUrl());
    }
}
