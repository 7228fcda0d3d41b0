/*
 * Shows the locally stored news categories as a checkable list and sends the user's selection to
 * the server when they leave. The local list is shown first. If the update manager allows a news
 * update, categories are also fetched from the network, and the list is reloaded from the database
 * once that call returns. Each check event updates the matching in-memory category by key and
 * marks the screen as changed. Back or the home button then either leaves at once or, when
 * changed, posts the selection and closes only after the server accepts it.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCheckListener;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.SettingsNewsWidget;

import java.util.List;

public class NewsPreferenceActivity extends BaseActivity implements GenericCheckListener<NewsCategory> {

    private static final String TAG = NewsPreferenceActivity.class.getCanonicalName();
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    private GenericRecyclerAdapter<NewsCategory> mAdapter;
    /**
     * Set by any check event, even one that puts a box back to its first state, and never reset.
     * It alone decides whether leaving goes through sendToServer.
     */
    private boolean mHasChanges = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_preferences);
        ButterKnife.bind(this);

        setTitle(R.string.preference_notification_news_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows are recycled, so manageView sets the listener and checked state again from the
        // bound category on every bind, not only when the widget is created.
        mAdapter = new GenericRecyclerAdapter<NewsCategory>(this) {
            @Override
            public GenericWidgetView<NewsCategory> getItemView(ViewGroup parent, int viewType) {
                return new SettingsNewsWidget(NewsPreferenceActivity.this);
            }

            @Override
            public void manageView(NewsCategory data, ViewHolder holder, int position) {
                SettingsNewsWidget settingsWidget = (SettingsNewsWidget) holder.widgetView;
                settingsWidget.setListener(NewsPreferenceActivity.this);
                settingsWidget.setChecked(data.isSelect(), false);
            }
        };
        // Applies the theme colouring to the recycler again on every scroll state change,
        // including when scrolling stops.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        loadLocalData();
        // When the update manager refuses, only the local list loaded above is shown and no
        // progress dialog appears.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.NEWS, false)) {
            showProgressDialog();
            mNetworkManager.getNewsCategories(new GenericNetworkCallback<List<NetworkNewsCategory>>() {
                @Override
                public void onNetworkResult(List<NetworkNewsCategory> newsCategories) {
                    hideProgressDialog();
                    loadLocalData();
                }

                @Override
                public void onNetworkError(NetworkError networkError) {
                    hideProgressDialog();
                    // On failure the list keeps the local data loaded before the request.
                    handleNetworkError(networkError);
                }
            });
        }
    }

    private void loadLocalData() {
        // Clears and refills the same adapter, so it also serves as the refresh after the network
        // call. The items are detached Realm copies, so setSelect in onCheck changes only this
        // in-memory list until sendToServer posts it.
        mRecycler.setAdapter(mAdapter);
        mAdapter.clear();
        mAdapter.addAll(mDatabaseManager.getRealm().copyFromRealm(mDatabaseManager.getAllNewsCategory()));
        Log.d(TAG, "loadLocalData " + mAdapter.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheck(NewsCategory newsCategory, boolean checked) {
        // Matches by key rather than by reference, stopping at the first match. If no key matches,
        // nothing is selected, but the screen is still marked as changed.
        for (NewsCategory category : mAdapter.getData()) {
            if (category.getKey().equals(newsCategory.getKey())) {
                category.setSelect(checked);
                break;
            }
        }
        mHasChanges = true;
    }

    @Override
    public void onBackPressed() {
        // With no changes the activity closes normally. Otherwise closing waits for the server
        // call in sendToServer.
        if (!mHasChanges) {
            super.onBackPressed();
        } else {
            sendToServer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes home through onBackPressed so the same save check applies, instead of the
                // base class simply finishing.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void sendToServer() {
        showProgressDialog();
        // Joins the selected keys with '~'. For example, selected keys A and C build "A~C~", which
        // the trim below turns into "A~C". With nothing selected, an empty string is sent.
        StringBuilder categoriesSelected = new StringBuilder();
        for (NewsCategory newsCategory : mAdapter.getData()) {
            if (newsCategory.isSelect()) {
                categoriesSelected.append(newsCategory.getKey()).append("~");
            }
        }
        String categories = categoriesSelected.toString();
        // The check for an empty string keeps charAt from being called on length zero.
        if (!categories.isEmpty() && categories.charAt(categories.length() - 1) == '~') {
            categories = categories.substring(0, categories.length() - 1);
        }
        mNetworkManager.sendNewsCategorySelection(categories, new GenericNetworkCallback<NetworkGenericResponse>() {
            @Override
            public void onNetworkResult(NetworkGenericResponse genericResponse) {
                trackPiwikEvent("Modifier un paramètre des actualités");
                // finish is called only on success. After a failed send the user stays on the
                // screen, the changes are kept and mHasChanges is still set, so the next back
                // press retries.
                UpdateManager.setNotUpdated(UpdateManager.FEATURE.NEWS);
                hideProgressDialog();
                finish();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                hideProgressDialog();
                handleNetworkError(networkError);
            }
        });
    }
}
