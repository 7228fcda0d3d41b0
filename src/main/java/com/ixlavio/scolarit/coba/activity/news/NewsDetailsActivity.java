/*
 * Shows one news item passed as a Parcelable extra under "EXTRA_NEWS_KEY". It fills the image,
 * title, date, description and link row, and opens the link when that row is tapped. If the extra
 * is missing, init leaves every view as the layout defines it.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.NavigationManager;

import java.util.Date;

public class NewsDetailsActivity extends BaseActivity {

    private static final String TAG = NewsCategoryListActivity.class.getName();

    /**
     * Init Views
     */

    @BindView(R.id.image_news)
    ImageView mImageNews;
    @BindView(R.id.title_news)
    TextView mTitleNews;
    @BindView(R.id.date_news)
    TextView mDateNews;
    @BindView(R.id.description_news)
    TextView mDescriptioneNews;
    @BindView(R.id.url_news)
    TextView mUrlNews;
    @BindView(R.id.open_link_layout)
    ViewGroup mOpenLinkLayout;


    private News mNews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        ButterKnife.bind(this);
        setTitle(mLangUtils.getString(R.string.home_news));
        trackGA(R.string.ga_screen_activity_news);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // NewsListActivity puts the whole News object under this key, unlike the category screen,
        // where the same key carries a string.
        mNews= getIntent().getParcelableExtra("EXTRA_NEWS_KEY");
        init();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Afficher le détail d'une actualité");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * --------------------------------------------------------------------------------------------
     * => Load data
     * --------------------------------------------------------------------------------------------
     */

    private void init() {
        if(mNews!=null) {
            if(mNews.getUrlPhotoEvent()!=null && !mNews.getUrlPhotoEvent().isEmpty()) {
                // The timestamp query makes each load a distinct URL, and with NO_CACHE and
                // NO_STORE the image is fetched again on every open instead of coming from
                // Picasso's memory cache.
                String urlName = mNews.getUrlPhotoEvent() + "?time=" + System.currentTimeMillis();
                Picasso.get()
                        .load(urlName).error(R.drawable.ic_avatar_empty_70dp).placeholder(R.drawable.ic_avatar_empty_70dp)
                        .fit().centerCrop().config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(mImageNews);
            }
            mTitleNews.setText(mNews.getTitleEvent());
            if(mNews.getDate()!=null) {
                mDateNews.setVisibility(View.VISIBLE);
                // The webservice date string is parsed and then reformatted in the app's default
                // display format.
                Date date= DateUtils.parseWebserviceDate(mNews.getDate());
                mDateNews.setText(DateUtils.parseDateToDefaultFormat(date));
            }else{
                mDateNews.setVisibility(View.GONE);
            }
            mDescriptioneNews.setText(mNews.getDescriptionEvent());
            // getUrlLinkEvent must be non-null here; an empty link hides the row so onOpenLink
            // cannot be triggered from it.
            mOpenLinkLayout.setVisibility(mNews.getUrlLinkEvent().isEmpty()?View.GONE:View.VISIBLE);
        }

    }

    @OnClick(R.id.open_link_layout)
    public void onOpenLink() {
        NavigationManager.openURL(this,mNews.getUrlLinkEvent());
    }
}
