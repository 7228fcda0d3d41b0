/*
 * Renders one news item as a row with a photo, title, optional date and description, and a
 * background that marks whether the item has been seen. Construction inflates the layout and binds
 * the view fields, then bind(News) fills them from the model. setParentBackgroundResource lets a
 * caller replace the row background afterwards, but the next bind() sets it again from the seen
 * flag.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.util.Date;

public class NewsWidget extends GenericWidgetView<News> {

    private static final String TAG = NewsWidget.class.getName();

    @BindView(R.id.photo_news)
    ImageView mPhotoNews;
    @BindView(R.id.title_news)
    WTextView mTitleNews;
    @BindView(R.id.date_news)
    WTextView mDateNews;
    @BindView(R.id.desciption_news)
    WTextView mDescriptionNews;
    @BindView(R.id.parent)
    ViewGroup mParent;

    public NewsWidget(Context context) {
        super(context);
        init();
    }

    public NewsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind so that the ids it looks up
     * exist.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_news, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(News news) {
        Logg.i(TAG, "news = " + news);

        // Null and empty URLs are both skipped, which leaves whatever image the view already
        // shows. The time parameter and the no-cache memory policy force a fresh download on each
        // bind, and RGB_565 stores two bytes per pixel instead of four, with no alpha.
        if (news.getUrlPhotoEvent() != null && !news.getUrlPhotoEvent().isEmpty()) {
            String imageUri = news.getUrlPhotoEvent() + "?time=" + System.currentTimeMillis();

            Picasso.get()
                    .load(imageUri)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(mPhotoNews);
        }

        mTitleNews.setText(news.getTitleEvent());

        // A missing date hides the date view with GONE, so no text from an earlier bind stays on
        // screen. Otherwise the server date string is parsed and then reformatted through
        // DateUtils.
        if (news.getDate() != null) {
            mDateNews.setVisibility(View.VISIBLE);
            Date date = DateUtils.parseWebserviceDate(news.getDate());
            mDateNews.setText(DateUtils.parseDateToDefaultFormat(date));

        } else {
            mDateNews.setVisibility(View.GONE);
        }
        // Seen items get the default selector drawable and unseen ones a plain colour resource.
        mParent.setBackgroundResource(news.isSeen() ? R.drawable.background_selector_default : R.color.news_not_seen_background);

        mDescriptionNews.setText(news.getDescriptionEvent());
    }

    public void setParentBackgroundResource(int resId) {
        mParent.setBackgroundResource(resId);
    }
}
