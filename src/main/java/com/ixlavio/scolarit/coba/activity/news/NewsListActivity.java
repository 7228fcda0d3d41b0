/*
 * Lists the news of one category, whose key comes from the launching intent, in a vertical list
 * filled from the local database. onCreate builds the adapter and fills it through loadData, then
 * postLoadData opens a news item named by a pending "EXTRA_NEWS_KEY" string. Opening an item marks
 * it seen in the database and starts NewsDetailsActivity with the News object itself. The list is
 * not reloaded on resume, only when a pending key is handled.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.NewsWidget;

public class NewsListActivity extends BaseActivity {

	private static final String TAG = NewsCategoryListActivity.class.getName();


	/**
	 * Init Views
	 */

	@BindView(R.id.recycler_view)
	RecyclerView mRecycler;

	@BindView(R.id.empty_list)
	TextView mEmptyListText;


	/**
	 * Private members
	 */

	private GenericRecyclerAdapter<News> mAdapter;
	/**
	 * Set once in onCreate; loadData passes it to getNewsCategory, which must return a category
	 * for it, because getEvent is called on the result.
	 */
	private String mCategoryKey;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

		ButterKnife.bind(this);
		trackGA(R.string.ga_screen_activity_news);
		setTitle(mLangUtils.getString(R.string.home_news));

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		mCategoryKey = getIntent().getStringExtra("EXTRA_NEWS_CATEGORY_KEY");

		// Must precede postLoadData, which searches the adapter's data that initRecyclerView fills
		// through loadData.
		initRecyclerView();
		postLoadData();
		initPiwik();
	}

	private void initPiwik() {
		trackPiwikEvent("Consulter la liste des actualités d'une catégorie");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => RecyclerView / Adapter
	 * --------------------------------------------------------------------------------------------
	 */

	private void initRecyclerView() {

		mRecycler.setHasFixedSize(true);
		mRecycler.setLayoutManager(new LinearLayoutManager(this));

		mAdapter = new GenericRecyclerAdapter<News>(this) {
			@Override public GenericWidgetView<News> getItemView(ViewGroup parent, int viewType) {
				return new NewsWidget(getContext());
			}

			@Override public void manageClickListeners(final News data, View view, int position) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View view) {
						// The tapped item widget's background resource is reset after the details
						// screen is started.
						openNewsActivity(data);
						((NewsWidget) view).setParentBackgroundResource(R.drawable.background_selector_default);
					}
				});
			}
		};

		mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				ColorManager.themeRecyclerView(mRecycler);
			}
		});

		mRecycler.setAdapter(mAdapter);

		// The data is loaded before the empty-text check, so the message reflects the database
		// contents; later reloads do not update it.
		loadData();
		mEmptyListText.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => Open news details Activity
	 * --------------------------------------------------------------------------------------------
	 */

	private void openNewsActivity(News data) {
		// Marked seen before navigation, so a reload from the database reflects the new state.
		mDatabaseManager.setNewsSeen(data.getKey());

		Logg.i(TAG, "openNewsActivity EXTRA_NEWS_KEY " + getIntent().getStringExtra("EXTRA_NEWS_KEY"));

		Intent intent = new Intent(this, NewsDetailsActivity.class);
		intent.putExtra("EXTRA_NEWS_KEY", data);
		// Removing the key keeps postLoadData from reopening the same item if it ever runs again
		// with this intent.
		getIntent().removeExtra("EXTRA_NEWS_KEY");
		startActivity(intent);
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => Load data from database
	 * --------------------------------------------------------------------------------------------
	 */

	private void postLoadData() {
		if (getIntent().hasExtra("EXTRA_NEWS_KEY")) {
			String newsKey = getIntent().getStringExtra("EXTRA_NEWS_KEY");
			for (News n: mAdapter.getData()) {
				if (n.getKey().equals(newsKey)) {
					openNewsActivity(n);
					break;
				}
			}

			// Reloads even if no item matched, replacing the adapter contents with a fresh read,
			// for example one that includes the seen flag set by openNewsActivity.
			loadData();
		}
	}

	private void loadData() {
		// Clearing first keeps repeated loads from appending duplicates.
		mAdapter.clear();
		mAdapter.addAll(mDatabaseManager.getNewsCategory(mCategoryKey).getEvent());
		mAdapter.notifyDataSetChanged();
		Logg.i(TAG, "news loadData " + mAdapter.getData());
	}
}
