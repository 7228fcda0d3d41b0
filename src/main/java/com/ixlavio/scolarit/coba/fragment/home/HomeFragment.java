package com.ixlavio.scolarit.coba.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.news.NewsCategoryListActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.events.ReloadHomeEvent;
import com.ixlavio.scolarit.coba.fragment.BaseHomeFragment;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen
 * Shows one page of feature buttons per user
 */
public class HomeFragment extends BaseHomeFragment {

    private static final String TAG = "com.ixlavio.scolarit.coba.fragment.home.HomeFragment";

    @BindView(R.id.line1)
    ViewGroup mLine1;
    @BindView(R.id.line2)
    ViewGroup mLine2;
    @BindView(R.id.arrow_left)
    ImageView mArrowLeft;
    @BindView(R.id.arrow_right)
    ImageView mArrowRight;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.parent)
    ViewGroup mParent;
    @BindView(R.id.photo_home)
    ImageView mPhotoHome;
    @BindView(R.id.count_text)
    TextView mNotificationText;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // Removes anything already in the container, so the new home layout is not stacked on top
        // of old views.
        if (container != null) {
            container.removeAllViews();
        }
        // Must run before buildView, because buildView uses the adapter created here.
        setupViewPager();

        buildView();

        initColor();
        loadPhoto();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPiwik();
    }

    private void initPiwik() {
        // A project id of zero or less means none is known yet. In that case it is looked up from
        // the app list before tracking starts.
        if (((BaseApplication) getActivity().getApplication()).getPiwikProjectId() <= 0) {
            getPiwikId();
        } else {
            endInitPiwit();
        }
    }

    // Fin du piwik
    private void endInitPiwit() {
        // Track this event
        trackPiwikEvent("Page d'accueil");

        // The tracker gets a user id only when one is stored; the null default skips this.
        String userKey = Prefs.getString("PREF_USER_ID", null);
        if (userKey != null) {
            ((BaseApplication)getActivity().getApplication()).getTracker().setUserId(userKey);
        }
    }

    /**
     * Charge les categories de news
     */
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the unread count is refreshed each time the screen returns.
        loadNewsData();
    }

    private void loadPhoto() {
        String path = Prefs.getString("PREF_LOCAL_SCHOOL_PHOTO_HOME", null);

        // With no stored path, the image view keeps whatever the layout gives it.
        if (path != null) {
            File photoHome = new File(path);
            Picasso.get()
                    .load(photoHome)
                    .fit().centerCrop()
                    .into(mPhotoHome);
        }
    }

    private void initColor() {
        mParent.setBackgroundColor(ColorManager.getPrimaryColor());
    }

    /**
     * Build one pager page for the user and one for each student
     */
    private void buildView() {
        // Reset view
        mViewPagerAdapter.reset();

        List<InfoStudent> students = mDatabaseManager.getInfoStudents();

        // Page 0 is always the user's own page; students follow from page 1.
        mViewPagerAdapter.addFragment(HomeFragmentPager.newInstance(Prefs.getString("PREF_USER_ID", "")), mLangUtils.getString(R.string.home_fragment_me));

        int position = 0;
        String userSelected = UserHelper.getSelectedUserKey();
        // Stays at page 0 when the selected key matches no student. With students A and B and B
        // selected, the pages are me=0, A=1, B=2, and page 2 is shown.
        int correctPosition = position;

        for (InfoStudent student : students) {
            position++;
            mViewPagerAdapter.addFragment(HomeFragmentPager.newInstance(student.getKey()), student.getFirstname());
            if (student.getKey().equals(userSelected)) {
                correctPosition = position;
            }
        }
        mViewPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(correctPosition);
        // Tabs are hidden when only the user's own page exists.
        mTabLayout.setVisibility(mViewPagerAdapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
    }

    private void setupViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mArrowLeft.setOnClickListener(v -> {
            int position = mViewPager.getCurrentItem();
            // The left arrow stops at the first page.
            if (position > 0) {
                mViewPager.setCurrentItem(position - 1);
            }
        });

        mArrowRight.setOnClickListener(v -> {
            int position = mViewPager.getCurrentItem();
            if (position < mViewPagerAdapter.getCount()) {
                mViewPager.setCurrentItem(position + 1);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackGA(R.string.ga_screen_fragment_home);
    }

    @Subscribe
    public void onNeedRefreshHome(ReloadHomeEvent event) {
        buildView();
    }

    @OnClick(R.id.news_button)
    public void showNewsActivity() {
        Intent intent = new Intent(getContext(), NewsCategoryListActivity.class);
        // The news keys are forwarded only when the auto-open flag is true.
        if (getArguments() != null && getArguments().getBoolean("EXTRA_AUTO_OPEN_NEWS")) {
            intent.putExtra("EXTRA_NEWS_CATEGORY_KEY", getArguments().getString("EXTRA_NEWS_CATEGORY_KEY"));
            intent.putExtra("EXTRA_NEWS_KEY", getArguments().getString("EXTRA_NEWS_KEY"));
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        // The flag is removed after opening, so a later onResume does not open the news list
        // again.
        if (getArguments() != null) {
            getArguments().remove("EXTRA_AUTO_OPEN_NEWS");
        }
    }


    /**
     * Load the news categories and update the unread count.
     * If an argument EXTRA_AUTO_OPEN_NEWS is set to true, it goes directly to
     * the news list instead
     */
    private void loadNewsData() {
        // The auto-open path returns early and skips both the category fetch and the count update.
        if (getArguments() != null && getArguments().containsKey("EXTRA_AUTO_OPEN_NEWS")
                && getArguments().getBoolean("EXTRA_AUTO_OPEN_NEWS")) {
            showNewsActivity();
            return;
        }

        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.NEWS, false)) {
            mNetworkManager.getNewsCategories(new GenericNetworkCallback<List<NetworkNewsCategory>>() {
                @Override
                public void onNetworkResult(List<NetworkNewsCategory> data) {
                    hideProgressDialog();
                    updateNewsNotificationCount();
                }

                @Override
                public void onNetworkError(NetworkError networkError) {
                    hideProgressDialog();
                }
            });
        }
        // The count is shown right away from local data, and again when the fetch succeeds.
        updateNewsNotificationCount();

    }

    /*
     * Mise a jour du texte affichant le nombre de news non lues
     */
    private void updateNewsNotificationCount() {
        if (mNotificationText != null) {
            int count = (int) mDatabaseManager.getNotSeenNewsCount();

            mNotificationText.setText(String.valueOf(count));
            mNotificationText.setVisibility(View.GONE);
        }
    }

    /*
     * Recherche l'identifiant piwik pour initialiser le suivi
     */
    private void getPiwikId() {

        Toast.makeText(getActivity(),"loadApps HOME FRAG",Toast.LENGTH_LONG).show();
        IxlavioServerHelper.getAppList(new GenericCallback() {

            @Override
            public void onSuccess()
            {
                // Apps are matched on the school name stored in preferences, and the first match
                // wins. With no match, or on error, tracking is not started.
                String name = Prefs.getString("EXTRA_SELECTED_SCHOOL_NAME", "");
                List<App> apps = new ArrayList<>(mDatabaseManager.getAppList());

                // Recherche l'identifiant piwik
                for (App app : apps) {
                    if (app.getName().equals(name)) {
                        // The id is stored first, then the application's tracker setup runs, then
                        // the page event is sent.
                        Prefs.putInt("EXTRA_SELECTED_SCHOOL_PIWIK_PROJECT_ID", app.getPiwikProjectId());
                        ((BaseApplication) getActivity().getApplication()).initPiwik();

                        endInitPiwit();
                        break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
