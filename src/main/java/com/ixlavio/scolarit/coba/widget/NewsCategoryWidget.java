/*
 * Shows one news category as a list row with its picture, its description and a badge counting the
 * unread news items in it. Each constructor inflates the same layout and binds the view fields, so
 * the fields are set before bind(NewsCategory) runs. bind() then fills them from the category and
 * may run again on the same instance, overwriting each value it sets.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class NewsCategoryWidget extends GenericWidgetView<NewsCategory> {

    @BindView(R.id.widget_layout)
    ViewGroup mWidgetLayout;
    @BindView(R.id.photo_news_category)
    ImageView mPhotoNews;
    @BindView(R.id.title_news_category)
    WTextView mTitleNews;
    @BindView(R.id.count_text)
    TextView mCountText;

    public NewsCategoryWidget(Context context) {
        super(context);
        init();
    }

    public NewsCategoryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the child views up inside
     * this view; the layout params make the row span its parent's width and wrap its content's
     * height.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_news_category, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(NewsCategory newsCategory) {
        // The minimum width is recomputed from the default display on every bind rather than
        // stored.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth() - 2131165369 - 2131165369;
        mWidgetLayout.setMinimumWidth(width);

        if (!newsCategory.getUrlPhotoCategorie().equals("") || !newsCategory.getUrlPhotoCategorie().isEmpty()) {
            // The current time as a query parameter gives each load a distinct URL, and with
            // NO_CACHE and NO_STORE Picasso neither reads nor writes its memory cache, so the
            // picture is fetched afresh on every bind.
            String imageUri = newsCategory.getUrlPhotoCategorie() + "?time=" + System.currentTimeMillis();

            Picasso.get()
                    .load(imageUri)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit()
                    .centerCrop()
                    .into(mPhotoNews);
        }
        mTitleNews.setText(newsCategory.getDescription());
        // Counts unseen items: for a list whose items are seen, unseen, unseen the badge reads 2.
        // A count of 0 hides the badge with GONE, so it takes no space in the row.
        int count = 0;

        for (News news : newsCategory.getNewsList()) {
            count += !news.isSeen() ? 1 : 0;
        }
        mCountText.setText(String.valueOf(count));
        mCountText.setVisibility(count == 0 ? GONE : VISIBLE);
    }
}
