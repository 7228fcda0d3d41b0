/*
 * Shows contacts on tabbed pages, filters every page from one search box, and returns the
 * receivers the user checked. Receivers that are already checked arrive in the intent under
 * EXTRA_LIST_INBOX_RECEIVER and go to the pager factory. When the fab is tapped, each page's
 * checklist is merged without duplicates and returned under the same key. The latest query is kept
 * so that a page selected later gets the same filter. A ResetSearchEvent clears and collapses the
 * search box.
 */
package com.ixlavio.scolarit.coba.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.base.BaseInboxContactFragment;
import com.ixlavio.scolarit.coba.events.ResetSearchEvent;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class InboxContactActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
    SearchView.OnQueryTextListener {
  private static final String TAG=InboxContactActivity.class.getCanonicalName();

  @BindView(R.id.tabs)
  TabLayout mTabLayout;
  @BindView(R.id.viewpager)
  ViewPager mViewPager;
  @BindView(R.id.fab)
  FloatingActionButton mFab;

  private ViewPagerAdapter mAdapter;

  private SearchView mSearchView;
  private MenuItem mSearchItem;
  private String mSearchText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_inbox_contact);
    // Binding must follow setContentView, or the @BindView lookups find no views.
    ButterKnife.bind(this);

    setTitle(R.string.inbox_contact_activity);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar()
          .setBackgroundDrawable(new ColorDrawable(ColorManager.getPrimaryColor()));
    }

    // The adapter is set before setupWithViewPager so the tabs are built from its pages.
    setupViewPager(mViewPager);
    mTabLayout.setupWithViewPager(mViewPager);

    initColors();
    initPiwik();
  }

  private void initPiwik(){
    trackPiwikEvent("Consulter la liste des contacts");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_inbox_contact, menu);

    // Associate searchable configuration with the SearchView
    mSearchItem = menu.findItem(R.id.action_search);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    // Reset first so a recreated menu without a search item leaves no stale SearchView.
    mSearchView = null;
    if (mSearchItem != null) {
      mSearchView = (SearchView) mSearchItem.getActionView();
      mSearchView.setQueryHint(mLangUtils.getString(R.string.general_search));
      mSearchView.setOnQueryTextListener(this);
    }
    if (mSearchView != null) {
      mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    return true;
  }

  private void initColors() {
    mFab.setBackgroundTintList(ColorStateList.valueOf(ColorManager.getPrimaryColor()));
    mFab.setRippleColor(ColorManager.getPrimaryDarkColor());
  }

  private void setupViewPager(ViewPager viewPager) {

    // Null if the caller sent no list; it is passed to the factory unchanged.
    ArrayList<InboxReceiver> checkedItems = getIntent()
        .getParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER");

    Logg.d(TAG, "checkedItems="+checkedItems);
    mAdapter = ScolarITFactory.generateInboxContactPager(getSupportFragmentManager(), checkedItems);
    viewPager.setAdapter(mAdapter);

    viewPager.addOnPageChangeListener(this);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Reapplies the stored query to the page just selected; a null or empty query skips this.
    if (mSearchText != null && !mSearchText.isEmpty()) {
      BaseInboxContactFragment fragment =
          (BaseInboxContactFragment) mAdapter.getItem(position);
      fragment.performSearch(mSearchText);
    }
    trackGA(mAdapter.getTrackTitle(position));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @OnClick(R.id.fab)
  public void onDoneClick() {
    // Guards a tap that arrives before setupViewPager has created the adapter.
    if (mAdapter == null) {
      return;
    }

    Intent intent = new Intent();

    ArrayList<InboxReceiver> checkList = new ArrayList<>();
    // Pages are merged in order: if page one checks X and Y and page two checks Y and Z, the
    // result is X, Y, Z.
    for (int iCnt = 0; iCnt < mAdapter.getCount(); iCnt++) {
      BaseInboxContactFragment fragment = (BaseInboxContactFragment) mAdapter.getItem(iCnt);
      if (fragment == null || fragment.getCheckList() == null) {
        continue;
      }
      //add all items not already present, avoid duplicates
      for (InboxReceiver item : fragment.getCheckList()) {
        // containsReceiver decides what counts as the same receiver, so duplicates across pages
        // are judged by its rule and not by List.contains.
        if (!BaseInboxContactFragment.containsReceiver(checkList, item)) {
          checkList.add(item);
        }
      }
    }

    intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", checkList);

    // RESULT_OK with the intent hands the merged list to the caller when the activity finishes.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Subscribe
  public void onNeedResetSearch(ResetSearchEvent event){
    Logg.d(TAG, "onNeedResetSearch");
    // With a listener set, clearing the text calls onQueryTextChange with an empty string, which
    // resets the filter on every page; false means no submit.
    mSearchView.setQuery("", false);
    mSearchView.setIconified(true);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to SearchView's default handling.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Stored so onPageSelected can apply it to pages shown later.
    mSearchText = newText;
    //same filter for all views
    for (int iCnt = 0; iCnt < mAdapter.getCount(); iCnt++) {
      BaseInboxContactFragment fragment =
          (BaseInboxContactFragment) mAdapter.getItem(iCnt);
      fragment.performSearch(newText);
    }
    // False leaves any further handling of the change to SearchView.
    return false;
  }

}
