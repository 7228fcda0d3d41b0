/*
 * Shows the user's notifications in two tabs, personal and group, built from the local database
 * after a history fetch. loadData asks IxlavioServerHelper for the history and calls init on both
 * success and error, so the pager is always built, with a snackbar added on failure. deleteAll
 * marks every stored notification deleted and rebuilds the pager through the same init. onStop
 * marks the notifications in both lists read. When opened from the toolbar, back returns to
 * MainActivity instead of the previous screen.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.fragment.NotificationFragment;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends BaseActivity implements ViewPager.OnPageChangeListener
{
	private static final String TAG = NotificationsActivity.class.getCanonicalName();
	@BindView(R.id.viewpager)
	ViewPager mViewpager;
	@BindView(R.id.tabs)
	TabLayout mTab;
	@BindView(R.id.coordinator_layout)
	CoordinatorLayout mCoordinatorLayout;
	private ViewPagerAdapter mAdapter;
	/**
	 * Set from EXTRA_NOTIFICATION_FROM_TOOLBAR; when true, back starts MainActivity and finishes
	 * instead of returning to the previous activity.
	 */
	private boolean mComeFromToolbar;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications);
		ButterKnife.bind(this);
		checkTokenValidity();
		trackGA(R.string.ga_screen_activity_notification);
		setTitle(R.string.notification_activity);
		if(getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		mComeFromToolbar = getIntent().getBooleanExtra("EXTRA_NOTIFICATION_FROM_TOOLBAR", false);
		mTab.setBackgroundColor(ColorManager.getPrimaryColor());
		loadData();
		initPiwik();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Runs on each stop and marks every notification in both lists read, whether or not its
		// tab was ever opened.
		setAllNotifToRead(loadLocalData(true));
		setAllNotifToRead(loadLocalData(false));
	}

	private void initPiwik() {
        trackPiwikEvent("Afficher les notifications");
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_notifications, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.delete:
				deleteAll();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void loadData()
	{
		showProgressDialog();
		IxlavioServerHelper.getHistory(new GenericCallback()
		{
			@Override
			public void onSuccess()
			{
				init();
			}

			@Override
			public void onError()
			{
				// The error path still calls init, so whatever is already stored locally is shown.
				showSnackBar(mCoordinatorLayout, mLangUtils.getString(R.string.general_update_error));
				init();
			}
		});
	}

	private void deleteAll()
	{
		showAlertDialog(R.string.notification_delete_confirmation_title,
				mLangUtils.getString(R.string.notification_delete_confirmation_message), R.string.general_ok,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialogInterface, final int i)
					{
						// Each one is marked deleted, as a swipe does, so that the next history
						// fetch keeps it deleted. init then rebuilds the pager from the now empty
						// lists.
						for (Notification notification : mDatabaseManager.getNotificationsEvenDeleted())
						{
							mDatabaseManager.setNotificationDeleted(notification, true);
						}
						init();
					}
				});
	}

	@Override
	public void onBackPressed()
	{
		if(!mComeFromToolbar)
		{
			super.onBackPressed();
		}
		else
		{
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	private List<Notification> loadLocalData(final boolean isGroup)
	{
		final List<Notification> data = mDatabaseManager.getNotifications(isGroup);
		Logg.d(TAG, "loadLocalData data=" + data);
		return data;
	}

	private void setAllNotifToRead(final List<Notification> data)
	{
		for(final Notification notification : data)
		{
			mDatabaseManager.setNotificationRead(notification);
		}
	}

	private void init()
	{
		hideProgressDialog();
		setupViewPager(mViewpager);
		mTab.setupWithViewPager(mViewpager);
		if(getIntent().getBooleanExtra("EXTRA_SEND_TO_ALL", false))
		{
			// Index 1 is the group tab, because setupViewPager adds the personal fragment first
			// and the group fragment second.
			mViewpager.setCurrentItem(1);
		}
	}

	private void setupViewPager(final ViewPager viewPager)
	{
		// A fresh adapter is created on each call, because init runs again after deleteAll and
		// both lists must be reloaded from the database.
		mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		final ArrayList<Notification> nonGroupItem = new ArrayList<>(loadLocalData(false));
		final boolean isGroupItem = false;
		final boolean isGroup = false;
		mAdapter.addFragment(NotificationFragment.newInstance(nonGroupItem, isGroupItem, isGroup),
				mLangUtils.getString(R.string.notification_type_personnal));
		viewPager.setAdapter(mAdapter);
		// Removing the listener before adding it again at the end keeps repeated setups from
		// registering this activity twice, which would track each page selection more than once.
		viewPager.removeOnPageChangeListener(this);
		final ArrayList<Notification> groupItem = new ArrayList<>(loadLocalData(true));
		final boolean isGroupItem1 = true;
		final boolean isGroup1 = true;
		mAdapter.addFragment(NotificationFragment.newInstance(groupItem, isGroupItem1, isGroup1),
				mLangUtils.getString(R.string.notification_type_group));
		// The adapter is set again after the second fragment is added, so that the pager picks up
		// both pages.
		viewPager.setAdapter(mAdapter);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(final int position)
	{
		// Tracks the title of the tab at position, where 0 is personal and 1 is group.
		trackGA(mAdapter.getTrackTitle(position));
	}

	@Override
	public void onPageScrollStateChanged(final int state)
	{

	}
}
