/*
 * Runs the app's main screen: a drawer menu whose entries are shown or hidden per enabled feature,
 * a toolbar with a notification badge and list-photo toggles, and a content area where
 * loadMainFragment swaps in one fragment at a time. Routing requests arrive as an int category
 * plus two string extras, from the launch intent, from onNewIntent or from the notifications
 * screen result, and loadFragment maps each category to a fragment and a Bundle of arguments. On
 * phones, drawer taps only record the target in mToOpenMenuFragment, and the swap happens once
 * onDrawerClosed fires; on tablets it happens at once. mCurrentMenuFragment tracks what is shown,
 * so Back returns to HOME and choosing the same entry again is skipped. Event-bus subscriptions
 * refresh the notification count and rebuild the drawer menu.
 */
package com.ixlavio.scolarit.coba.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.koushikdutta.async.future.FutureCallback;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.events.HelpButtonClickEvent;
import com.ixlavio.scolarit.coba.events.NewPushNotificationEvent;
import com.ixlavio.scolarit.coba.events.OnToolbarMultipleSelectionClicked;
import com.ixlavio.scolarit.coba.events.OnToolbarPhotoClick;
import com.ixlavio.scolarit.coba.events.ReloadHomeEvent;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.fragment.AboutFragment;
import com.ixlavio.scolarit.coba.fragment.AgendaFragment;
import com.ixlavio.scolarit.coba.fragment.CanceledSessionsFragment;
import com.ixlavio.scolarit.coba.fragment.FollowUpFragment;
import com.ixlavio.scolarit.coba.fragment.InboxPagerFragment;
import com.ixlavio.scolarit.coba.fragment.SearchFragment;
import com.ixlavio.scolarit.coba.fragment.SessionsFragment;
import com.ixlavio.scolarit.coba.fragment.home.HomeFragment;
import com.ixlavio.scolarit.coba.model.MenuLink;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkLink;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.NumberUtils;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity listens to its own drawer so that onDrawerClosed can perform the deferred fragment
 * swap, and it handles drawer item taps through the navigation listener.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
                                                          DrawerLayout.DrawerListener
{
	private static final String TAG = MainActivity.class.getName();
	private ContentResolver mCResolver;
	private Window mWindow;
	/**
	 * Holds -1 on a fresh start; otherwise it is restored from STATE_BRIGHTNESS in onCreate and
	 * written back in onSaveInstanceState.
	 */
	private int mDefaultBrightness;
	/**
	 * Brightness mode from system settings. initBrightness reads it, using the current field value
	 * as the fallback, and onPause writes it back when the app may change settings.
	 */
	private int mDefaultBrightnessMode;
	private Toolbar mToolbar;
	private NavigationView mLeftNavigationView;
	private ImageView mBarcodeImage;
	private DrawerLayout mDrawer;
	private CoordinatorLayout mCoordinatorLayout;
	private TextView mNotificationText;
	private ImageView mToolbarHelpImage;
	/**
	 * Set only by loadMainFragment after the feature check passes. It stays null until the first
	 * successful load, and while it is null, Back reloads HOME instead of leaving.
	 */
	private Constants.MENU_FRAGMENT mCurrentMenuFragment;
	private ImageView mMenuPhotoEnabled;
	private ImageView mMenuPhotoDisabled;
	private ImageView mMenuAllowMultipleSelection;
	/**
	 * Reset to HOME on each drawer tap. Entries that open an activity, dialog or link set it to
	 * null so that no fragment swap follows; the photo entry leaves it at HOME.
	 */
	private Constants.MENU_FRAGMENT mToOpenMenuFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs in the background. Success needs no action, and a failure hands over to
		// checkTokenValidity.
		mNetworkManager.checkTokenValidity(new GenericCallback()
		{
			@Override
			public void onSuccess()
			{
			}

			@Override
			public void onError()
			{
				checkTokenValidity();
			}
		});

		// Brightness values survive recreation only through the bundle written in
		// onSaveInstanceState. On a fresh start the brightness is -1 and the mode keeps its int
		// default of 0 until initBrightness reads it in onResume.
		if(savedInstanceState != null && savedInstanceState.containsKey("STATE_BRIGHTNESS")) {
			mDefaultBrightness = savedInstanceState.getInt("STATE_BRIGHTNESS");
			mDefaultBrightnessMode = savedInstanceState.getInt("STATE_BRIGHTNESS_MODE");

			Logg.d(TAG, "restore mDefaultBrightness=" + mDefaultBrightness + " mDefaultBrightnessMode=" + mDefaultBrightnessMode);
		}
		else {
			mDefaultBrightness = -1;
		}

		// The order matters. buildViews finds mToolbar and mLeftNavigationView, which initToolbar
		// needs, and loadMainFragment returns early while mLeftNavigationView is null.
		buildViews();

		initToolbar();

		// Runs on every creation, but it only contacts the server after the app version has
		// increased.
		sendPushToken();

		// With a routing extra present, HOME is not loaded here, so the fragment comes only from
		// loadFragment below. A link opens outside this activity, so HOME is loaded under it.
		if(!getIntent().hasExtra("EXTRA_OPEN_FRAGMENT") || getIntent().getIntExtra("EXTRA_OPEN_FRAGMENT", -1) == Notification.CATEGORY.LINK.getId()) {
			// HOME is loaded here when there is no routing extra, or for LINK, whose URL opens
			// outside this activity and would otherwise leave the content area empty.
			loadMainFragment(Constants.MENU_FRAGMENT.HOME, true);
		}

		// null is acceptable because the event parameter is never read; the same method also
		// serves as the subscriber for new push notifications.
		loadNotifications(null);
		// Runs after HOME has been loaded, so a routed fragment replaces it. The call also removes
		// EXTRA_OPEN_FRAGMENT from the activity's intent.
		loadFragment();
	}

	/**
	 * As an event-bus subscriber, each NewPushNotificationEvent refetches the notification
	 * history. On success the toolbar badge is recounted from the local database; on error the
	 * badge is left as it was.
	 */
	@Subscribe
	public void loadNotifications(NewPushNotificationEvent newPushNotificationEvent) {

		IxlavioServerHelper.getHistory(new GenericCallback() {
			@Override
			public void onSuccess() {

				updateNotificationCount();
			}

			@Override
			public void onError() {
			}
		});
	}

	/**
	 * Registers the stored push token again only when the installed versionCode is higher than the
	 * one stored under PREF_TOKEN_APP_VERSION. For example, installed 42 against stored 41 sends
	 * it, while 42 against 42 does not. With nothing stored, the default of -1 lets any version
	 * pass, including the 0 left behind when the package lookup fails.
	 */
	private void sendPushToken() {

		int appVersion = 0;
		try {
			appVersion = BaseApplication.getAppContext()
					.getPackageManager()
					.getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionCode;
		}

		catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if(appVersion > Prefs.getInt("PREF_TOKEN_APP_VERSION", -1)) {

			// The token may be null when none has been saved; it is passed to registerPushToken
			// unchanged.
			String firebaseToken = Prefs.getString("PREF_FIREBASE_TOKEN", null);

			IxlavioServerHelper.registerPushToken(firebaseToken, new GenericCallback() {
				@Override
				public void onSuccess() {
					Logg.i(TAG, "sendPushToken with new app version DONE");
				}

				@Override
				public void onError() {
					Logg.e(TAG, "sendPushToken with new app version ERROR");
				}
			});
		}
	}

	/**
	 * Reads the three routing values from the activity's own intent. A missing EXTRA_OPEN_FRAGMENT
	 * reads as -1, which the overload below treats as no request.
	 */
	private void loadFragment() {

		int categoryInt = getIntent().getIntExtra("EXTRA_OPEN_FRAGMENT", -1);
		String extra1 = getIntent().getStringExtra("EXTRA_PUSH_DATA_1");
		String extra2 = getIntent().getStringExtra("EXTRA_PUSH_DATA_2");

		Logg.i(TAG, "loadFragment categoryInt=" + categoryInt + " / extra1=" + extra1 + " / extra2=" + extra2);

		loadFragment(categoryInt, extra1, extra2);
	}

	/**
	 * Maps a category id to a destination and its arguments. A negative id means there is no
	 * request, and the method returns before the extra is cleared. A non-negative id that matches
	 * no CATEGORY keeps the MESSAGE default, so an unknown id such as 999 opens the inbox with
	 * extra1 parsed as a folder id.
	 */
	private void loadFragment(int categoryInt, String extra1, String extra2)
	{
		Notification.CATEGORY category = Notification.CATEGORY.MESSAGE;

		if(categoryInt > -1) {

			for(Notification.CATEGORY potentialCategory : Notification.CATEGORY.values()) {

				if(potentialCategory.getId() == categoryInt) {
					category = potentialCategory;

					break;
				}
			}
		}
		else {

			return;
		}


		Logg.i(TAG, "loadFragment categoryInt=" + categoryInt + " / category=" + category.name() + " / extra1=" + extra1 + " extra2=" + extra2);

		Bundle extras = new Bundle();

		// Every fragment destination receives EXTRA_FORCE_UPDATE set to true. LINK never uses the
		// bundle.
		extras.putBoolean("EXTRA_FORCE_UPDATE", true);

		// The folder id stays -1 when extra1 is missing or not a number: Integer.parseInt throws
		// on null as well as on bad text, and the catch keeps the -1.
		int i = -1;
		switch(category) {
			case MESSAGE:

				try {
					i = Integer.parseInt(extra1);
				} catch(Exception e) {
					e.printStackTrace();
				}

				Logg.i(TAG, "loadFragment MESSAGE folderId=" + i + " / messageKey=" + extra2);

				extras.putInt("EXTRA_FOLDER_ID", i);
				extras.putString("EXTRA_INBOX_MESSAGE_KEY", extra2);

				loadMainFragment(Constants.MENU_FRAGMENT.EMAILS, true, extras);
				break;
			case EVALUATION_RESULTS:

				// The string "-1" marks a missing student key, in which case the selected user is
				// left unchanged. For evaluations, extra1 carries the evaluation key and extra2
				// the student key.
				if(!"-1".equals(extra2)) {

					UserHelper.setSelectedUser(extra2);
					extras.putString("EXTRA_STUDENT_KEY", extra2);
				}

				extras.putString("EXTRA_EVALUATION_KEY", extra1);

				loadMainFragment(Constants.MENU_FRAGMENT.SESSION, true, extras);
				break;
			case RESOURCE:
			case DOCUMENT:

				// For resources and documents, extra1 is a period and extra2 a student key, and
				// each one is skipped when it equals "-1".
				if (!"-1".equals(extra1)){

					extras.putString("EXTRA_SELECTED_PERIOD", extra1);
				}

				if (!"-1".equals(extra2)){

					UserHelper.setSelectedUser(extra2);
					extras.putString("EXTRA_STUDENT_KEY", extra2);
				}

				loadMainFragment(Constants.MENU_FRAGMENT.SESSION, true, extras);
				break;
			case FOLLOW_UP:

				// Follow-up and absences carry the student key in extra1 rather than extra2;
				// setting the selected user first makes the destination open on that student.
				if(!"-1".equals(extra1)) {

					UserHelper.setSelectedUser(extra1);
					extras.putString("EXTRA_STUDENT_KEY", extra1);
				}

				loadMainFragment(Constants.MENU_FRAGMENT.FOLLOW_UP, true, extras);
				break;
			case ABSENCE:

				if(!"-1".equals(extra1)) {

					UserHelper.setSelectedUser(extra1);
					extras.putString("EXTRA_STUDENT_KEY", extra1);
				}

				loadMainFragment(Constants.MENU_FRAGMENT.ABSENCES, true, extras);
				break;
			case CANCELED_SESSION:

				// The date string is forwarded without being parsed; its format is whatever the
				// sender supplied.
				extras.putString("EXTRA_DATE", extra1);
				loadMainFragment(Constants.MENU_FRAGMENT.CANCELED_SESSIONS, true, extras);
				break;
			case LINK:

				// Nothing is loaded into the content area for LINK; onCreate has already put HOME
				// underneath.
				NavigationManager.openURL(getApplicationContext(), extra1);
				break;
			case NEWS:

				// News is shown on HOME, with the flag and the two keys telling HomeFragment which
				// category and item to open.
				extras.putBoolean("EXTRA_AUTO_OPEN_NEWS", true);
				extras.putString("EXTRA_NEWS_CATEGORY_KEY", extra1);
				extras.putString("EXTRA_NEWS_KEY", extra2);

				loadMainFragment(Constants.MENU_FRAGMENT.HOME, true, extras);
				break;
		}

		// Always clears the extra from the activity's original intent, even when the values came
		// from onNewIntent or an activity result. The negative-id return above skips this step.
		getIntent().removeExtra("EXTRA_OPEN_FRAGMENT");
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Called on every resume, so mCResolver is set before onPause uses it to write the mode
		// back.
		initBrightness();
		updateNotificationCount();

		// The profile refresh runs only when UpdateManager allows a USER update, which keeps
		// frequent resumes from refetching each time.
		if(UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.USER, false)) {

			refreshProfile(true, mCoordinatorLayout);
		}
	}

	/**
	 * Handles routing when the running activity receives a new intent. setIntent is not called, so
	 * getIntent still returns the original launch intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		int categoryInt = intent.getIntExtra("EXTRA_OPEN_FRAGMENT", -1);
		String extra1 = intent.getStringExtra("EXTRA_PUSH_DATA_1");
		String extra2 = intent.getStringExtra("EXTRA_PUSH_DATA_2");

		Logg.i(TAG, "onNewIntent categoryInt=" + categoryInt + " / extra1=" + extra1 + " / extra2=" + extra2);

		loadFragment(categoryInt, extra1, extra2);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		// Save our own state now
		savedInstanceState.putInt("STATE_BRIGHTNESS", mDefaultBrightness);
		savedInstanceState.putInt("STATE_BRIGHTNESS_MODE", mDefaultBrightnessMode);
		Logg.d(TAG, "save mDefaultBrightness=" + mDefaultBrightness);

		// Always call the superclass so it can save the view hierarchy state
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults)
	{
		// Only the brightness permission request is handled here, and a grant runs initBrightness
		// again; other codes go to the superclass.
		switch(requestCode) {

			case REQUEST_CODE_ASK_PERMISSIONS:
				if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission is granted
					initBrightness();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		Logg.d(TAG, "onActivityResult data=" + data);

		// Cancelled or failed results are ignored. A pick from the notifications screen follows
		// the same routing as a push intent, and a return from the photo screen refreshes the
		// profile.
		if(resultCode == RESULT_OK) {

			if(requestCode == REQUEST_CODE_NOTIFICATIONS) {

				int categoryInt = data.getIntExtra("EXTRA_OPEN_FRAGMENT", -1);
				String extra1 = data.getStringExtra("EXTRA_PUSH_DATA_1");
				String extra2 = data.getStringExtra("EXTRA_PUSH_DATA_2");

				loadFragment(categoryInt, extra1, extra2);
			}

			else if(requestCode == REQUEST_CODE_PHOTO) {

				refreshProfile(false, mCoordinatorLayout);
			}
		}
	}

	/**
	 * Request codes used with startActivityForResult in this class: 104 for the notifications
	 * screen and 107 for the photo screen; 1 matches permission results.
	 */
	private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
	private static final int REQUEST_CODE_NOTIFICATIONS = 104;
	private static final int REQUEST_CODE_PHOTO = 107;

	private void changeBrightness(boolean reset) {
	}

	/**
	 * Stores the content resolver and window for later use and rereads the system brightness mode,
	 * falling back to the last known value if the setting cannot be read.
	 */
	private void initBrightness() {

		Logg.d(TAG, "initBrightness");
		mCResolver = getContentResolver();
		mDefaultBrightnessMode = Settings.System.getInt(mCResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mDefaultBrightnessMode);
		mWindow = getWindow();
		changeBrightness(false);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Settings.System.canWrite exists from API 23. Below that level, or without write
		// permission, the mode is not restored.
		if(Build.VERSION.SDK_INT >= 23) {
			if(Settings.System.canWrite(this)) {
				changeBrightness(true);
				// Restore default value after
				Settings.System.putInt(mCResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mDefaultBrightnessMode);
			}
		}
	}

	/**
	 * Binds the toolbar buttons. Both toolbar variants call it again on every fragment load, and
	 * setOnClickListener replaces the earlier listener, so repeated calls do not stack handlers.
	 */
	@Override
	protected void initToolbar()
	{
		super.initToolbar();

		if(mToolbar != null) {

			ImageView menu = (ImageView) mToolbar.findViewById(R.id.burger);
			mNotificationText = mToolbar.findViewById(R.id.notification_text);

			mMenuPhotoEnabled = mToolbar.findViewById(R.id.photo_enabled);
			mMenuPhotoDisabled = mToolbar.findViewById(R.id.photo_disabled);
			mMenuAllowMultipleSelection = mToolbar.findViewById(R.id.allow_multiple_selection);

			ViewGroup notificationLayout = mToolbar.findViewById(R.id.notification_layout);

			if(mMenuPhotoEnabled != null) {

				// The visible "enabled" icon turns list photos off and the "disabled" icon turns
				// them on. Both post OnToolbarPhotoClick and then swap which of the two icons is
				// shown.
				mMenuPhotoEnabled.setOnClickListener(v -> {

					Prefs.putBoolean("PREF_USER_LIST_PHOTO", false);
					mEventManager.postToBus(new OnToolbarPhotoClick());
					refreshMenuPhotoState();
				});
			}

			if(mMenuPhotoDisabled != null) {

				mMenuPhotoDisabled.setOnClickListener(v -> {

					trackPiwikEvent("Consulter la liste de classe / Photographies");
					Prefs.putBoolean("PREF_USER_LIST_PHOTO", true);
					mEventManager.postToBus(new OnToolbarPhotoClick());
					refreshMenuPhotoState();
				});
			}

			if(mMenuAllowMultipleSelection != null) {

				mMenuAllowMultipleSelection.setOnClickListener(v -> mEventManager.postToBus(new OnToolbarMultipleSelectionClicked()));
			}

			if(getSupportActionBar() != null) {

				//Removing the default home up arrow
				getSupportActionBar().setHomeButtonEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				getSupportActionBar().setDisplayShowHomeEnabled(false);
			}

			// Without the burger view, the badge count and the burger and notification listeners
			// are never set up.
			if(menu == null) {
				Logg.e(TAG, "abort init toolbar");
				return;
			}

			updateNotificationCount();

			// Tablets hide the burger; onNavigationItemSelected likewise never closes the drawer
			// there.
			if(mIsTablet) {
				menu.setVisibility(View.GONE);
			}

			menu.setOnClickListener(view -> mDrawer.openDrawer(GravityCompat.START));
			notificationLayout.setOnClickListener(v -> {

				Intent notificationIntent = new Intent(this, NotificationsActivity.class);
				// Started for result, so a notification picked there comes back through
				// onActivityResult into loadFragment.
				startActivityForResult(notificationIntent, REQUEST_CODE_NOTIFICATIONS);
			});
		}
	}

	/**
	 * Shows exactly one of the two photo icons according to PREF_USER_LIST_PHOTO, which defaults
	 * to off. Both views must already have been found by initToolbar.
	 */
	public void refreshMenuPhotoState() {

		boolean listPhoto = Prefs.getBoolean("PREF_USER_LIST_PHOTO", false);
		mMenuPhotoEnabled.setVisibility(listPhoto ? View.VISIBLE : View.GONE);
		mMenuPhotoDisabled.setVisibility(listPhoto ? View.GONE : View.VISIBLE);
	}

	public void hideMenuPhotoButtons() {

		mMenuPhotoEnabled.setVisibility(View.GONE);
		mMenuPhotoDisabled.setVisibility(View.GONE);
	}

	/**
	 * Lets fragments show or hide the multiple-selection icon, whose clicks only post
	 * OnToolbarMultipleSelectionClicked.
	 */
	public void showMultiSelectionButton(boolean visible) {

		mMenuAllowMultipleSelection.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Titled variant: primary-colour background, white icons, and a text title shown instead of
	 * the logo. The icons change only if all four views exist.
	 */
	private void initToolbarWithTitle(String title)
	{
		initToolbar();

		if(mToolbar != null) {

			mToolbar.setBackgroundColor(ColorManager.getPrimaryColor());

			View logo = mToolbar.findViewById(R.id.logo);
			TextView mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
			ImageView menu = (ImageView) mToolbar.findViewById(R.id.burger);
			ImageView notification = (ImageView) mToolbar.findViewById(R.id.notification);

			if(logo != null && mToolbarTitle != null && menu != null
					&& notification != null)
			{
				menu.setImageResource(R.drawable.ic_hamburger_white_48dp);
				notification.setImageResource(R.drawable.ic_notification_white);

				logo.setVisibility(View.GONE);
				mToolbarTitle.setVisibility(View.VISIBLE);
				mToolbarTitle.setText(title);
			}
		}
	}

	/**
	 * Logo variant, used when no title is given: a white background, black icons, and the school
	 * logo loaded from a saved local file path when one exists.
	 */
	private void initToolbarWithLogo()
	{
		initToolbar();

		if(mToolbar != null) {

			mToolbar.setBackgroundColor(getResources().getColor(R.color.white));

			ImageView logo = mToolbar.findViewById(R.id.logo);
			TextView mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
			ImageView menu = (ImageView) mToolbar.findViewById(R.id.burger);
			ImageView notification = (ImageView) mToolbar.findViewById(R.id.notification);

			if(logo != null && mToolbarTitle != null && menu != null && notification != null) {

				String logoPath = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_TOOLBAR", null);
				if(logoPath != null) {
					File file = new File(logoPath);
					Picasso.get().load(file).fit().centerInside().into(logo);
				}

				menu.setImageResource(R.drawable.ic_hamburger_black_48dp);
				notification.setImageResource(R.drawable.ic_notification_black);

				logo.setVisibility(View.VISIBLE);
				mToolbarTitle.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The badge shows the unread count from the local database and is hidden at 0; for example, 3
	 * unread shows "3". Nothing happens until initToolbar has found the view.
	 */
	private void updateNotificationCount() {

		if(mNotificationText != null) {

			int notificationCount = (int) mDatabaseManager.getUnReadNotificationCount();

			mNotificationText.setText(String.valueOf(notificationCount));
			mNotificationText.setVisibility(notificationCount == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Finds the layout views and fills the drawer header from saved preferences. The toolbar and
	 * its help image must exist, while all drawer setup is skipped when the layout has no
	 * nav_view.
	 */
	private void buildViews()
	{
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbarHelpImage = mToolbar.findViewById(R.id.help_image);
		mToolbarHelpImage.setOnClickListener(view -> mEventManager.postToBus(new HelpButtonClickEvent()));
		mDrawer = findViewById(R.id.drawer_layout);
		mLeftNavigationView = findViewById(R.id.nav_view);
		mCoordinatorLayout = findViewById(R.id.coordinator_layout);

		if(mLeftNavigationView != null) {
			mLeftNavigationView.setNavigationItemSelectedListener(this);
			mDrawer.addDrawerListener(this);

			buildLeftMenuEntries();

			// Pressed and checked items share the primary dark colour. The empty state set matches
			// every state, so it has to be added last, because StateListDrawable uses the first
			// entry that matches.
			StateListDrawable stateListDrawable = new StateListDrawable();
			stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
					new ColorDrawable(ColorManager.getPrimaryDarkColor()));
			stateListDrawable.addState(new int[]{android.R.attr.state_checked},
					new ColorDrawable(ColorManager.getPrimaryDarkColor()));
			stateListDrawable.addState(new int[]{}, new ColorDrawable(Build.VERSION.SDK_INT >= 23 ?
					getColor(R.color.sidebar_item_color_default) :
					getResources().getColor(R.color.sidebar_item_color_default)));
			mLeftNavigationView.setItemBackground(stateListDrawable);

			View leftNavView = mLeftNavigationView.inflateHeaderView(R.layout.nav_header_main);

			ImageView closeButton = leftNavView.findViewById(R.id.close_button);
			ImageView userImageView = (ImageView) leftNavView.findViewById(R.id.user_image_view);
			TextView userNameText = (TextView) leftNavView.findViewById(R.id.user_name_text);
			TextView userEmailText = (TextView) leftNavView.findViewById(R.id.user_email_text);
			TextView userSoldeText = (TextView) leftNavView.findViewById(R.id.user_solde_text);

			String firstname = Prefs.getString("PREF_USER_FIRSTNAME", "");
			String lastname = Prefs.getString("PREF_USER_LASTNAME", "");
			userNameText.setText(mLangUtils.getString(R.string.navigation_header_name_placeholder, firstname, lastname));

			String email = Prefs.getString("PREF_USER_EMAIL", "");
			userEmailText.setText(email);

			// The balance is formatted from the saved double, which defaults to 0.0, and a balance
			// of exactly 0.0 hides the line.
			String formattedValue = NumberUtils.cleanDouble(String.valueOf(Prefs.getDouble("PREF_USER_SOLDE", 0.0)));
			userSoldeText.setText(mLangUtils.getString(R.string.menu_solde, formattedValue));
			if(Prefs.getDouble("PREF_USER_SOLDE", 0.0) == 0.0) {
				userSoldeText.setVisibility(View.GONE);
			}
			else {
				userSoldeText.setVisibility(View.VISIBLE);
			}


			String studentImageString = Prefs.getString("PREF_USER_PICTURE_URL", "");
			if(NavigationManager.enabled(Constants.FEATURE.STUDENT_ID))
			{
				userImageView.setVisibility(View.VISIBLE);
				// An empty URL is replaced with a non-empty string because Picasso rejects an
				// empty path; the failed load then shows the error avatar.
				Picasso.get().load(studentImageString.isEmpty() ? "notfound" : studentImageString).error(R.drawable.ic_avatar_empty_70dp)
						.placeholder(R.drawable.ic_avatar_empty_70dp).config(Bitmap.Config.RGB_565)
						.into(userImageView);
			}
			else
			{
				userImageView.setVisibility(View.GONE);
			}

			if(mIsTablet) {
				closeButton.setVisibility(View.GONE);
			}

			closeButton.setOnClickListener(v -> onBackPressed());
		}
	}

	/**
	 * Walks the first MENU_FRAGMENT.values().length items of the drawer menu, so the menu resource
	 * needs at least that many items. Each known id gets its visibility from feature flags and a
	 * localised title, while items with other ids stay visible and keep their current title.
	 */
	private void buildLeftMenuEntries()
	{
		boolean setVisible;
		int menuTextId;

		Menu menu = mLeftNavigationView.getMenu();

		for(int i = 0; i < Constants.MENU_FRAGMENT.values().length; i++) {

			MenuItem menuItem = menu.getItem(i);

			setVisible = true;
			menuTextId = -1;

			switch(menuItem.getItemId()) {

				case R.id.nav_home:

					menuTextId = R.string.sidebar_home;
					break;
				case R.id.nav_session:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SESSION);
					menuTextId = R.string.sidebar_session;
					break;
				case R.id.nav_agenda:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.AGENDA);
					menuTextId = R.string.sidebar_agenda;
					break;
				case R.id.nav_mail:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EMAILS);
					menuTextId = R.string.sidebar_mail;
					break;
				case R.id.nav_send_message:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SEND_MESSAGE);
					menuTextId = R.string.sidebar_send_message;
					break;
				case R.id.nav_canceled_sessions:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.CANCELED_SESSIONS);
					// Teachers see a different label for cancelled sessions; loadMainFragment
					// makes the same choice for the toolbar title.
					menuTextId = (Utils.getUserType() == Utils.USER_TYPE.TEACHER ?
							R.string.sidebar_canceled_sessions_teacher : R.string.sidebar_canceled_sessions);
					break;
				case R.id.nav_follow_up:

					setVisible = ScolarITFactory.canShowFollowUp();
					menuTextId = R.string.sidebar_followup;
					break;
				case R.id.nav_my_photo:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.CHANGE_PHOTO);
					menuTextId = R.string.sidebar_photo;
					break;
				case R.id.nav_absences:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.ABSENCES);
					menuTextId = ScolarITFactory.generateAbsenceMenuTitle(true);
					break;
				case R.id.nav_search:

					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.RECHERCHE);
					menuTextId = R.string.sidebar_search;
					break;
				case R.id.nav_suggestion:

					menuTextId = R.string.sidebar_suggestion;
					break;
				case R.id.nav_logout:

					menuTextId = R.string.sidebar_logout;
					break;
				case R.id.nav_settings:

					// The settings entry is hidden only for employees.
					if(Utils.getUserType() == Utils.USER_TYPE.EMPLOYEE) {

						setVisible = false;
					}
					menuTextId = R.string.sidebar_settings;
					break;
				case R.id.nav_about:

					menuTextId = R.string.sidebar_about;
					break;
				case R.id.nav_guest:

					menuTextId = R.string.sidebar_guest;
					break;
				case R.id.nav_id_card:
					setVisible = NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.STUDENT_ID);
					menuTextId = R.string.sidebar_id_card;
					break;
				// The map entry is always hidden and keeps the title from its resource.
				case R.id.nav_map:
					setVisible = false;
					break;
				case R.id.nav_refresh:

					menuTextId = R.string.sidebar_refresh;
					break;
				case R.id.nav_help:

					menuTextId = R.string.sidebar_help;
					break;
			}

			menuItem.setVisible(setVisible);
			if(menuTextId != -1) {

				Logg.d(TAG, "titleRes=" + menuTextId + " value="
						+ mLangUtils.getString(menuTextId));

				menu.getItem(i).setTitle(mLangUtils.getString(menuTextId));
			}
		}

		// Server-defined links are removed and added again under group_two on every call, so a
		// rebuild on ReloadHomeEvent does not duplicate them. Below Lollipop, no links are added.
		List<MenuLink> menuLinkList = mDatabaseManager.getMenuLinkList();

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			Logg.i(TAG, "menuLinkList=" + menuLinkList);

			menu.removeGroup(R.id.group_two);

			for(MenuLink menuLink : menuLinkList) {

				// Each link's generated id becomes its menu item id, and onNavigationItemSelected
				// matches that id against the database list to find the link again.
				MenuItem menuItem = menu.add(R.id.group_two,
						menuLink.getGeneratedId(),
						1,
						menuLink.getDescription());

				menuItem.setIcon(R.drawable.ic_menu_info);
			}
		}
	}

	public boolean isIdCardMode()
	{
		return mBarcodeImage != null;
	}

	/**
	 * On phones, the first Back closes an open drawer. After that, any screen other than HOME
	 * returns to HOME, and only HOME, or a layout with no drawer, leaves the activity.
	 */
	@Override
	public void onBackPressed()
	{
		Logg.d(TAG, "current orientation=" + getResources().getConfiguration().orientation);
		if(!mIsTablet) {
			if(mDrawer != null && mDrawer.isDrawerOpen(GravityCompat.START)) {
				mDrawer.closeDrawer(GravityCompat.START);

				return;
			}
		}

		if(mDrawer != null && mCurrentMenuFragment != Constants.MENU_FRAGMENT.HOME) {

			loadMainFragment(Constants.MENU_FRAGMENT.HOME, true);
		}
		else {

			super.onBackPressed();
		}
	}

	/**
	 * Turns the tapped item into either a pending fragment or an immediate action. On phones the
	 * drawer closes and onDrawerClosed performs the swap after the close animation; on tablets the
	 * swap happens here. Returning true marks the tapped item as checked.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		mToOpenMenuFragment = Constants.MENU_FRAGMENT.HOME;

		if (id == R.id.nav_session) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.SESSION;

		} else if (id == R.id.nav_agenda) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.AGENDA;

		} else if (id == R.id.nav_mail) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.EMAILS;

		} else if (id == R.id.nav_send_message) {

			mToOpenMenuFragment = null;
			showSendMessageActivity();

		} else if (id == R.id.nav_canceled_sessions) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.CANCELED_SESSIONS;

		} else if (id == R.id.nav_follow_up) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.FOLLOW_UP;

		} else if (id == R.id.nav_my_photo) {

			showPhotoActivity();

		} else if (id == R.id.nav_absences) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.ABSENCES;

		} else if (id == R.id.nav_search) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.SEARCH;

		} else if (id == R.id.nav_suggestion) {

			mToOpenMenuFragment = null;
			showSuggestionActivity();

		} else if (id == R.id.nav_logout) {

			mToOpenMenuFragment = null;
			trackPiwikEvent("Déconnexion");
			showLogoutDialog();

		} else if (id == R.id.nav_guest) {

			mToOpenMenuFragment = null;
			showGuestActivity();

		} else if (id == R.id.nav_settings) {

			mToOpenMenuFragment = null;
			showSettingsActivity();

		} else if (id == R.id.nav_id_card) {

			mToOpenMenuFragment = null;
			showIdCardActivity();

		} else if (id == R.id.nav_refresh) {

			mToOpenMenuFragment = null;
			trackPiwikEvent("Actualiser le profil");
			refreshProfile(false, mCoordinatorLayout);

		} else if (id == R.id.nav_about) {

			mToOpenMenuFragment = Constants.MENU_FRAGMENT.ABOUT;
		}
		else if(id == R.id.nav_help) {

			trackPiwikEvent("Consulter l’aide");
			mToOpenMenuFragment = null;
			showHelpFile();
		}
		else {

			// Any other id is looked up among the server links. If no link matches, HOME stays
			// pending.
			List<MenuLink> menuLinkList = mDatabaseManager.getMenuLinkList();

			Logg.i(TAG, "menuLinkList=" + menuLinkList);

			for(MenuLink menuLink : menuLinkList) {

				Logg.i(TAG, "id=" + id + " menuLink.getGeneratedId()=" + menuLink.getGeneratedId());

				if(id == menuLink.getGeneratedId()) {

					mToOpenMenuFragment = null;
					loadMenuLink(menuLink);
					break;
				}
			}
		}

		if(!mIsTablet) {

			mDrawer.closeDrawer(GravityCompat.START);
		}
		else {

			performOpenMenuFragment();
		}

		return true;
	}

	/**
	 * Shows a progress dialog while the link code is resolved. The result opens through
	 * NavigationManager.openURL when it is flagged for an external browser, and otherwise in
	 * WebViewActivity titled with the menu description. The dialog is hidden on both success and
	 * error.
	 */
	private void loadMenuLink(final MenuLink menuLink) {

		showProgressDialog();
		mNetworkManager.getLink(menuLink.getCode(), new GenericNetworkCallback<NetworkLink>() {

			@Override
			public void onNetworkResult(NetworkLink result) {

				hideProgressDialog();

				if(result.isNavigateurExterne()) {

					NavigationManager.openURL(getApplicationContext(), result.getLink());
				}
				else {

					Intent webViewActivity = new Intent(MainActivity.this, WebViewActivity.class);
					webViewActivity.putExtra("EXTRA_TITLE",
							menuLink.getDescription());
					webViewActivity.putExtra("EXTRA_URL", result.getLink());
					startActivity(webViewActivity);
				}
			}

			@Override
			public void onNetworkError(NetworkError networkError) {

				hideProgressDialog();
				showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
			}
		});
	}

	/**
	 * Opens the help file from the local path saved under coba_aide when one exists. Otherwise it
	 * downloads the URL in PREF_USER_HELP_FILE, saves the local path and opens the file. A missing
	 * URL or a failed download shows the generic error dialog.
	 */
	private void showHelpFile() {

		String localHelpFile = Prefs.getString("coba_aide", null);
		String remoteHelpFile = Prefs.getString("PREF_USER_HELP_FILE", null);

		Logg.d(TAG, "showHelpFile localHelpFile=" + localHelpFile + " remoteHelpFile=" + remoteHelpFile);

		if(localHelpFile == null)
		{
			// GET FILE
			showProgressDialog();

			if(remoteHelpFile != null) {
				// The saved file name keeps the extension taken from the URL; for example, a URL
				// ending in .pdf gives PREF_USER_HELP_FILE.pdf.
				FileDownloader.downloadAttachmentFile(this,
						remoteHelpFile,
						"PREF_USER_HELP_FILE." + MimeTypeMap.getFileExtensionFromUrl(remoteHelpFile),
						new FutureCallback<File>()
						{
							@Override
							public void onCompleted(Exception e, File file)
							{
								hideProgressDialog();

								if(e == null) {

									Prefs.putString("coba_aide", file.getAbsolutePath());

									FileHelper.openFile(file.getAbsolutePath());
								}
								else {

									showErrorOpenHelpFile();
								}
							}
						});
			}
			else {

				hideProgressDialog();
				showErrorOpenHelpFile();
			}
		}
		else {

			FileHelper.openFile(localHelpFile);
		}
	}

	private void showErrorOpenHelpFile() {

		showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
	}

	/**
	 * Opens the ID card screen only when NavigationManager allows the student ID feature for this
	 * context.
	 */
	private void showIdCardActivity()
	{
		if(NavigationManager.allowed(this, Constants.FEATURE.STUDENT_ID)) {

			startActivity(new Intent(this, IdCardActivity.class));
		}
	}

	/**
	 * The sidebar guest label is passed under PREF_TITLE as the title of the information screen.
	 */
	private void showGuestActivity()
	{
		Intent intent = new Intent(this, InformationsActivity.class);
		intent.putExtra("PREF_TITLE", mLangUtils.getString(R.string.sidebar_guest));
		startActivity(intent);
	}

	private void showSettingsActivity()
	{
		startActivity(new Intent(this, SettingsActivity.class));
	}

	private void showSuggestionActivity()
	{
		startActivity(new Intent(this, SuggestionActivity.class));
	}

	private void showSendMessageActivity()
	{
		startActivity(new Intent(this, WriteMessageActivity.class));
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset)
	{
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
		// This is where phone drawer selections take effect, after the drawer has fully closed.
		performOpenMenuFragment();
	}

	@Override
	public void onDrawerStateChanged(int newState)
	{
	}

	/**
	 * Skips reloading the fragment already shown, and clears the pending value after use so that a
	 * later close with no tap does nothing.
	 */
	private void performOpenMenuFragment()
	{
		if(mToOpenMenuFragment != null && mCurrentMenuFragment != mToOpenMenuFragment) {

			loadMainFragment(mToOpenMenuFragment, false);
			mToOpenMenuFragment = null;
		}
	}

	/**
	 * Cancel reloads the current fragment with updateLeftMenuSelection on, which moves the drawer
	 * check back from the logout item to the current screen's entry.
	 */
	private void showLogoutDialog()
	{
		new AlertDialog.Builder(this)
				.setTitle(mLangUtils.getString(R.string.logout_confirmation_title))
				.setMessage(mLangUtils.getString(R.string.logout_confirmation_message))
				.setNegativeButton(mLangUtils.getString(R.string.general_cancel), (dialog, id) -> {

					// Cancel
					loadMainFragment(mCurrentMenuFragment, true);

				}).setPositiveButton(mLangUtils.getString(R.string.general_ok), (dialog, id1) -> {

					logout(true);

				}).create()

				.show();
	}

	public void loadMainFragment(Constants.MENU_FRAGMENT menuFragmentId, boolean updateLeftMenuSelection) {

		loadMainFragment(menuFragmentId, updateLeftMenuSelection, null);
	}

	/**
	 * Builds the fragment for the requested value and checks its feature permission. It then sets
	 * the toolbar style, the drawer check and the title before replacing main_layout. If the check
	 * fails, nothing changes, including mCurrentMenuFragment. HOME, and any value not listed, uses
	 * HomeFragment with the logo toolbar.
	 */
	public void loadMainFragment(Constants.MENU_FRAGMENT menuFragmentId, boolean updateLeftMenuSelection, final Bundle extras) {

		if(mLeftNavigationView == null) {
			Logg.i(TAG, "loadMainFragment abort");
			return;
		}

		String mainTitle;
		Fragment fragment;
		boolean canShow = true;

		switch(menuFragmentId) {
			case SESSION:
				fragment = new SessionsFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_session);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.SESSION);
				break;
			case EMAILS:
				fragment = new InboxPagerFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_mail);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.EMAILS);
				break;
			// SEND_MESSAGE reuses the inbox fragment, its title and the EMAILS permission.
			case SEND_MESSAGE:
				fragment = new InboxPagerFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_mail);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.EMAILS);
				break;
			case SEARCH:
				fragment = new SearchFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_search);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.RECHERCHE);
				break;
			case ABSENCES:
				fragment = ScolarITFactory.generateAbsenceFragment();
				mainTitle = mLangUtils.getString(ScolarITFactory.generateAbsenceMenuTitle(true));
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.ABSENCES);
				break;
			case AGENDA:
				// The agenda opens on a week view built from the current date.
				fragment = AgendaFragment.newInstance(Calendar.getInstance(), AgendaFragment.DISPLAY.WEEK, 8d, 0, null, true);
				mainTitle = mLangUtils.getString(R.string.sidebar_agenda);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.AGENDA);
				break;
			case CANCELED_SESSIONS:

				fragment = new CanceledSessionsFragment();
				mainTitle = (Utils.getUserType() == Utils.USER_TYPE.TEACHER ?
						mLangUtils.getString(R.string.sidebar_canceled_sessions_teacher) : mLangUtils.getString(R.string.sidebar_canceled_sessions));
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.CANCELED_SESSIONS);
				break;
			case FOLLOW_UP:
				fragment = new FollowUpFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_followup);
				canShow = NavigationManager.allowed(MainActivity.this, Constants.FEATURE.SUIVI);
				break;
			// ABOUT skips the permission check, so canShow keeps its default of true.
			case ABOUT:
				fragment = new AboutFragment();
				mainTitle = mLangUtils.getString(R.string.sidebar_about);
				break;
			default:
				fragment = new HomeFragment();
				mainTitle = null;
				break;
		}

		Logg.i(TAG, "loadMainFragment menuFragment=" + menuFragmentId + " fragment=" + fragment);

		if(canShow) {
			mCurrentMenuFragment = menuFragmentId;

			if(mainTitle == null) {
				initToolbarWithLogo();
			}
			else {

				initToolbarWithTitle(mainTitle);
			}

			Logg.d(TAG, "select position = " + (menuFragmentId.getMenuPosition()));

			// A menu position of -1 means the destination has no drawer entry. Otherwise it
			// indexes the drawer menu directly, so the enum positions must match the order of the
			// menu resource.
			if(updateLeftMenuSelection && menuFragmentId.getMenuPosition() > -1) {
				mLeftNavigationView.getMenu().getItem(menuFragmentId.getMenuPosition()).setChecked(true);
			}
			setTitle(mainTitle);

			if(extras != null) {

				fragment.setArguments(extras);
			}

			FragmentManager fragmentManager = getSupportFragmentManager();

			// replace the main layout content with the new Fragment
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
			fragmentTransaction.replace(R.id.main_layout, fragment);
			// commitAllowingStateLoss does not throw when called after onSaveInstanceState, for
			// example from a network callback, but the change can be lost if the state was already
			// saved.
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Rebuilds drawer visibility and server links whenever a ReloadHomeEvent is posted.
	 */
	@Subscribe
	public void onNeedRefreshHome(ReloadHomeEvent event)
	{
		buildLeftMenuEntries();
	}

	public void showSnackBar(String message) {

		showSnackBar(mCoordinatorLayout, message);
	}

	public void showSnackBar(int messageId) {

		showSnackBar(mCoordinatorLayout, messageId);
	}

	/**
	 * Started for result, so a RESULT_OK return refreshes the profile through onActivityResult.
	 */
	public void showPhotoActivity()
	{
		startActivityForResult(new Intent(this, PhotoActivity.class), REQUEST_CODE_PHOTO);
	}

	public ImageView getToolbarHelpImage() {

		return mToolbarHelpImage;
	}
}
