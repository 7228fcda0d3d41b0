/*
 * Shows information pages in tabs, each tab a WebViewFragment built from one file, with a stored
 * photo shown beside them. onCreate takes the title from the PREF_TITLE extra when present, colors
 * the tab bar and action bar, then calls startUpdate. startUpdate either fetches the tabs over the
 * network or, when UpdateManager refuses an update, goes straight to init. init builds the pager
 * from the tab list stored in mDatabaseManager for the current language, falling back to "fr".
 * Each page selection is reported through trackGA.
 */
package com.ixlavio.scolarit.coba.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.fragment.WebViewFragment;
import com.ixlavio.scolarit.coba.model.InfoTab;
import com.ixlavio.scolarit.coba.model.InfoTabList;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabsList;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.io.File;
import java.util.List;

public class InformationsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.photo_info)
    ImageView mPhotoInfo;

    /**
     * Replaced on each setupViewPager call and read by onPageSelected to get the tracking title of
     * the selected page.
     */
    private ViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        ButterKnife.bind(this);
        if(getIntent().hasExtra("PREF_TITLE")) {
            setTitle(getIntent().getStringExtra("PREF_TITLE"));
        } else {
            setTitle(R.string.login_type_guest);
        }
        mTabLayout.setBackgroundColor(ColorManager.getPrimaryColor());
        initToolbar();
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorManager.getPrimaryColor()));
        }
        startUpdate(false);
        loadPhoto();

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter le service information");
    }

    private void loadPhoto() {
        // A null default means no photo is stored; the ImageView then keeps whatever the layout
        // gives it.
        String photoPath = Prefs.getString("PREF_LOCAL_SCHOOL_PHOTO_INFO", null);
        if(photoPath != null) {
            File file = new File(photoPath);
            // fit() waits until the ImageView is measured and scales the file to its size;
            // centerCrop fills that size and crops the overflow.
            Picasso.get().load(file).fit().centerCrop().into(mPhotoInfo);
        }
    }

    /**
     * force is handed to UpdateManager.allowToStartUpdate; onCreate only ever passes false.
     */
    private void startUpdate(boolean force) {
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.INFO, force)) {
            showProgressDialog();
            mNetworkManager.getInfoTabs(new GenericNetworkCallback<List<NetworkInfoTabsList>>() {
                @Override
                public void onNetworkResult(List<NetworkInfoTabsList> data) {
                    // The data argument is ignored here: init reads the tabs from mDatabaseManager
                    // instead.
                    init();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    // On error init is never called, so no adapter is set and no tabs appear.
                    handleNetworkError(error);
                }
            });
        }
        else {
            init();
        }
    }

    /**
     * Shared end point of both paths in startUpdate, so it also hides the progress dialog that
     * only the network path shows.
     */
    private void init() {
        hideProgressDialog();
        setupViewPager(mViewPager);
        // Must follow setupViewPager so the tab layout can build its tabs from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        String curLang = LangUtils.getCurrentLanguage();
        InfoTabList infoTabList = mDatabaseManager.getInfoTabList(curLang);
        Logg.e("TAG", "lang="+curLang);
        // pas d'information pour la langue actuelle, on regarde si on en a une pour FR
        if (infoTabList == null) {
            infoTabList = mDatabaseManager.getInfoTabList("fr");
        }
        // If neither the current language nor "fr" has a list, the adapter stays empty and the
        // pager shows no tabs.
        if (infoTabList != null) {
            for (InfoTab tab : infoTabList.getTabList()) {
                Logg.e("TAG", "tab="+tab);
                // Pages are added in list order, so each tab's position matches its index in
                // getTabList.
                mAdapter.addFragment(WebViewFragment.newInstance(tab.getFile(), null), tab.getTitle());
            }
        }
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes the adapter, so its tracking titles follow the same order in which
        // setupViewPager added the pages.
        trackGA(mAdapter.getTrackTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
