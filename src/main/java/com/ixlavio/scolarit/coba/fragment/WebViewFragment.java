package com.ixlavio.scolarit.coba.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.Logg;

/**
 * Shows one page in a WebView: the given HTML when there is some, otherwise the given URL. An
 * information tab passes the file named in the school's info/onglets.json, which lies in the
 * same info/ folder of the school server; a full address is loaded as it is.
 */
public class WebViewFragment extends BaseFragment {

    private static final String TAG = WebViewFragment.class.getName();

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    public static WebViewFragment newInstance(String url, String data) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putString("EXTRA_DATA", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);

        initWebView();

        return view;
    }

    private void initWebView() {
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Offline, the cached copy is used when there is one.
        mWebView.getSettings().setCacheMode(NetworkManager.isNetworkAvailable(getActivity()) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        String url = getArguments() != null ? getArguments().getString("EXTRA_URL") : null;
        String data = getArguments() != null ? getArguments().getString("EXTRA_DATA") : null;

        mProgressBar.setVisibility(View.VISIBLE);
        if (data != null) {
            // Line breaks from the server are kept, as in the message view.
            mWebView.loadDataWithBaseURL("", "<html>" + data.replace("\r\n", "<br/>") + "</html>", "text/html", "UTF-8", "");
        } else if (url != null) {
            Logg.d(TAG, "load url " + getFullUrl(url));
            mWebView.loadUrl(getFullUrl(url));
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A URL without a scheme is a file of the school server's info/ folder, next to onglets.json.
     */
    private String getFullUrl(String url) {
        if (Uri.parse(url).getScheme() != null) {
            return url;
        }
        String baseUrl = Prefs.getString("WEBSERVICE_URL", "");
        return baseUrl + "info/" + (url.startsWith("/") ? url.substring(1) : url);
    }
}
