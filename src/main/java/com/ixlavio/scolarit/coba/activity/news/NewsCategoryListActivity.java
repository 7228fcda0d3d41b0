/*
 * Shows the news categories as a two-column grid, with a school logo in a white toolbar. Each
 * resume calls loadData. When UpdateManager allows a news update, loadData first fetches
 * categories over the network, and both paths then rebuild the grid from the local database.
 * postLoadData acts on a category key in the launching intent by opening that category's news list
 * directly. openNewsListActivity forwards any news key to that list and strips both keys from this
 * intent, so returning here does not repeat the jump. Back, by key or by callback, starts
 * MainActivity instead of finishing this screen.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.NewsCategoryWidget;

import java.io.File;
import java.util.List;

public class NewsCategoryListActivity extends BaseActivity {

	private static final String TAG = NewsCategoryListActivity.class.getName();


	/**
	 * Init Views
	 */

	@BindView(R.id.recycler_view)
	RecyclerView mRecycler;

	@BindView(R.id.empty_list)
	TextView mEmptyListText;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.logo)
	ImageView mLogo;


	/**
	 * Private members
	 */

	private GenericRecyclerAdapter<NewsCategory> mAdapter;

	/**
	 * Kept so the previous listener can be removed when the grid is rebuilt on a later resume.
	 */
	private RecyclerView.OnScrollListener mScrollListener;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_category);

		// Must run before any bound view field is used, including the toolbar and logo in
		// initToolbarWithLogo.
		ButterKnife.bind(this);
		setTitle(mLangUtils.getString(R.string.home_news));
		trackGA(R.string.ga_screen_activity_news);
		findViewById(R.id.linear_layout).setBackgroundColor(ColorManager.getPrimaryColor());
		initToolbarWithLogo();
		initPiwik();
	}

	private void initPiwik() {
		trackPiwikEvent("Consulter les catégories d'actualités");
	}

	@Override protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate refreshes the grid every time the screen returns
		// to the foreground.
		loadData();
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => RecyclerView / Adapter
	 * --------------------------------------------------------------------------------------------
	 */

	private void initRecyclerView() {

		mRecycler.setHasFixedSize(true);
		mRecycler.setLayoutManager(new GridLayoutManager(this, 2));

		// A fresh adapter is built on every call, and each item's click opens its category's news
		// list.
		mAdapter = new GenericRecyclerAdapter<NewsCategory>(this) {
			@Override public GenericWidgetView<NewsCategory> getItemView(ViewGroup parent, int viewType) {
				return new NewsCategoryWidget(getContext());
			}

			@Override public void manageClickListeners(final NewsCategory data, View view, int position) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View view) {
						openNewsListActivity(data);
					}
				});
			}
		};

		// Without this removal, each resume would stack one more theming listener on the same
		// RecyclerView.
		if (mScrollListener != null)
			mRecycler.removeOnScrollListener(mScrollListener);
		mScrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				ColorManager.themeRecyclerView(mRecycler);
			}
		};
		mRecycler.addOnScrollListener(mScrollListener);

        Logg.i(TAG, "all news categories : "+mDatabaseManager.getAllNewsCategory());

		mRecycler.setAdapter(mAdapter);
		mAdapter.clear();
		// The grid comes from the database, which a preceding network update in loadData may have
		// refreshed.
		mAdapter.addAll(mDatabaseManager.getAllNewsCategory());
		mAdapter.notifyDataSetChanged();
		// The empty message is shown only when the database returned no categories.
		if(mAdapter.getData().isEmpty())
			mEmptyListText.setVisibility(View.VISIBLE);
		else
			mEmptyListText.setVisibility(View.GONE);
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => Open news list Activity
	 * --------------------------------------------------------------------------------------------
	 */

	private void openNewsListActivity(NewsCategory data) {
		Intent intent = new Intent(this, NewsListActivity.class);
		intent.putExtra("EXTRA_NEWS_CATEGORY_KEY", data.getKey());

		// A pending news key, for example from a deep link, is passed on so NewsListActivity can
		// open that specific item.
		if (getIntent().hasExtra("EXTRA_NEWS_KEY")) {
			Logg.i(TAG, "openNewsListActivity EXTRA_NEWS_KEY " + getIntent().getStringExtra("EXTRA_NEWS_KEY"));
			intent.putExtra("EXTRA_NEWS_KEY", getIntent().getStringExtra("EXTRA_NEWS_KEY"));
		}
		// Both keys are removed so that postLoadData on the next resume finds no category key and
		// does not reopen the list.
		getIntent().removeExtra("EXTRA_NEWS_CATEGORY_KEY");
		getIntent().removeExtra("EXTRA_NEWS_KEY");
		startActivity(intent);
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => Load data
	 * --------------------------------------------------------------------------------------------
	 */

	private void postLoadData() {
		// If no category matches the key, nothing opens and the extra stays in the intent.
		if (getIntent().hasExtra("EXTRA_NEWS_CATEGORY_KEY")) {
			String newsCategoryKey = getIntent().getStringExtra("EXTRA_NEWS_CATEGORY_KEY");
			for (NewsCategory c: mAdapter.getData()) {
				if (c.getKey().equals(newsCategoryKey)) {
					getIntent().removeExtra("EXTRA_NEWS_CATEGORY_KEY");
					openNewsListActivity(c);
					break;
				}
			}
		}
	}

	private void loadData() {

		// The update is gated by UpdateManager for the NEWS feature; when refused, the grid is
		// built straight from the database.
		if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.NEWS, false)) {

			showProgressDialog();
			mNetworkManager.getNewsCategories(new GenericNetworkCallback<List<NetworkNewsCategory>>() {
				@Override
				public void onNetworkResult(List<NetworkNewsCategory> response) {
					hideProgressDialog();
					initRecyclerView();
					postLoadData();
				}

				@Override
				public void onNetworkError(NetworkError error) {
					// On error the progress dialog is hidden but the grid is not rebuilt, so any
					// previous contents remain.
					hideProgressDialog();
					handleNetworkError(error);
				}
			});
		} else {
			initRecyclerView();
			postLoadData();
		}
	}


	/**
	 * --------------------------------------------------------------------------------------------
	 * => Toolbar
	 * --------------------------------------------------------------------------------------------
	 */

	@OnClick(R.id.logo) public void showMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		// The slide-from-left animation makes this look like going back, even though a new
		// activity is started.
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}

	@Override public void onBackPressed() {
		showMainActivity();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showMainActivity();
			// Returning true consumes the back key so the default finish does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void initToolbar() {
		super.initToolbar();

		if (mToolbar != null) {
			if (getSupportActionBar() != null) {
				// Home and up are disabled because the logo takes the toolbar's place as the way
				// back to MainActivity.
				getSupportActionBar().setHomeButtonEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				getSupportActionBar().setDisplayShowHomeEnabled(false);
			}
		}
	}

	private void initToolbarWithLogo() {
		initToolbar();

		if (mToolbar != null) {
			mToolbar.setBackgroundColor(getResources().getColor(R.color.white));

			if (mLogo != null) {
				// The logo path comes from preferences; when absent, the logo view is still made
				// visible with whatever image it already holds.
				String logoPath = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_TOOLBAR", null);
				if (logoPath != null) {
					File logoFile = new File(logoPath);
					Picasso.get().load(logoFile).fit().centerInside().into(mLogo);
				}

				mLogo.setVisibility(View.VISIBLE);
			}
		}
	}
}
