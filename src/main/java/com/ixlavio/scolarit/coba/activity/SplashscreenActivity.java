/*
 * Runs the startup sequence: it secures storage and notification permissions, fetches the
 * webservice URL and translations when needed, performs a one-time migration, then opens
 * MainActivity, ChooseSchoolActivity or ChooseTypeActivity. Control goes from onCreate to
 * checkPermissions, then startUpdateProcess, then optionally getUrl and startTranslationUpdate,
 * and ends in continueNavigation. Permission answers re-enter the flow through
 * onRequestPermissionsResult. Steps share state through Prefs keys such as WEBSERVICE_URL,
 * EXTRA_SELECTED_SCHOOL_NAME and PREF_LAST_REFRESH entries, plus two flags for finished permission
 * steps. setDebugText appends progress to a hidden text view.
 */
package com.ixlavio.scolarit.coba.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.PushNetworkCallback;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.model.network.NetworkPushError;
import com.ixlavio.scolarit.coba.model.network.NetworkUrl;
import com.ixlavio.scolarit.coba.network.AzureAuthManager;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SplashscreenActivity extends BaseActivity {
	private static final String TAG = SplashscreenActivity.class.getCanonicalName();
	/**
	 * Each flag marks one permission step as done.
	 */
	private boolean mStoragePermissionDone = false;
	private boolean mNotificationPermissionDone = false;

	@BindView(R.id.step_debug_text)
	WTextView mDebugText;

	@BindView(R.id.parent)
	ViewGroup mParent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splashscreen);
		ButterKnife.bind(this);

		// The debug view is hidden, yet every step still appends to it through setDebugText, so
		// its text keeps growing for the life of the activity.
		mDebugText.setVisibility(View.GONE);
		setDebugText("waiting.");

		Logg.d(TAG, "push token = " + IxlavioServerHelper.getPushToken());

		initColor();

		String packagei = getApplicationContext().getPackageName();

		try {
			// Logs a Base64 SHA digest of each signing certificate. Any failure here is only
			// logged and never stops startup.
			PackageInfo info = getPackageManager().getPackageInfo(packagei, PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String currentSignature = new String(Base64.encode(md.digest(), 0));
				Logg.e(TAG, currentSignature);

			}
		} catch (PackageManager.NameNotFoundException e1) {
			Logg.e("name not found", e1.toString());
		} catch (NoSuchAlgorithmException e) {
			Logg.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Logg.e("exception", e.toString());
		}

		// Starts the update only when every permission is already in place. Otherwise
		// checkPermissions has issued a request, and onRequestPermissionsResult resumes the flow.
		if (checkPermissions()) {
			startUpdateProcess();
		}
	}

	private void initColor() {
		mParent.setBackgroundColor(ColorManager.getPrimaryFakeColor());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		setDebugText("[onRequestPermissionsResult requestCode=" + requestCode);

		switch (requestCode) {
			case Constants.REQUEST_CODE_ASK_PERMISSIONS: {
				// On a storage grant, checkPermissions runs again so the notification check can
				// still issue its own request before the update starts. On a denial, the dialog's
				// OK button calls checkPermissions, which asks for storage again.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
				) {
					setDebugText("[onRequestPermissionsResult OK");
					this.mStoragePermissionDone = true;
					// Update starts here once the remaining permission checks pass.
					if (checkPermissions()) {
						startUpdateProcess(); // permissions are ok and registered, going next
					}
				} else {
					setDebugText("[FAILED] onRequestPermissionsResult failed, retry");
					showAlertDialog(R.string.permission_dialog_brightness_title, mLangUtils.getString(R.string.permission_denied_write_storage), R.string.general_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							checkPermissions();
						}
					});
				}
				return;
			}
			// The notification answer counts as done whether it was granted or not. The update
			// starts only if storage was already marked done. This case has no return, so it goes
			// on to the debug line and super call below the switch.
			case Constants.REQUEST_CODE_ASK_NOTIFICATION_PERMISSIONS: {
				setDebugText("[onRequestPermissionsResult OK");
				this.mNotificationPermissionDone = true;
				if (mStoragePermissionDone) {
					startUpdateProcess();
				}
			}
		}
		setDebugText("[FAILED] onRequestPermissionsResult default case");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Returns true only when storage (checked only below Android Q) and, on Android 13 and later,
	 * notifications are both satisfied. Otherwise it requests the first missing one and returns
	 * false, so each call issues at most one request. Example: on Android 14 with notifications
	 * disabled, storage is skipped and marked done, POST_NOTIFICATIONS is requested and the result
	 * is false.
	 */
	private boolean checkPermissions() {
		setDebugText("[check permissions");
		if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_CODE_ASK_PERMISSIONS);
			Logg.e(TAG, "permission denied for WRITE_EXTERNAL_STORAGE");
			setDebugText("permission denied for WRITE_EXTERNAL_STORAGE");
			return false;
		} else {
			setDebugText("permission accepted for WRITE_EXTERNAL_STORAGE");
			Logg.e(TAG, " permission accepted for WRITE_EXTERNAL_STORAGE");
			this.mStoragePermissionDone = true;

		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			// Tests whether notifications are enabled for the app rather than the permission state
			// itself.
			if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constants.REQUEST_CODE_ASK_NOTIFICATION_PERMISSIONS);
				setDebugText("permission denied for push notifications");
				return false;
			} else {
				setDebugText("permission accepted for push notifications");
				this.mNotificationPermissionDone = true;
			}
		}
		return true;
	}

	private void setDebugText(String s) {
		// Adds s on a new line after the existing text instead of replacing it.
		mDebugText.setText(mDebugText.getText().toString() + "\n" + s);
	}

	/**
	 * Runs once, guarded by PREF_RESET_MIGRATION_Q. Returns true only on the launch that performed
	 * the migration, so continueNavigation knows to restart the permission and update flow.
	 */
	private boolean startMigration() {
		// Migration

		if (!Prefs.getBoolean("PREF_RESET_MIGRATION_Q", false)) {

			Logg.e(TAG, "startMigration version=" + Build.VERSION.SDK_INT + " prefReset=" + Prefs.getBoolean("PREF_RESET_MIGRATION_Q", false));

			// Android Q gets a full reset, other versions migrate the local storage
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
				Logg.e(TAG, "startMigration perform reset");
				UpdateManager.resetAll();
				Prefs.putString("EXTRA_SELECTED_SCHOOL_NAME", null);
				killSession();
				Prefs.remove("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY");
				Prefs.remove("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK");
			} else {
				FileDownloader.startLocalStorageMigration(this);
				UpdateManager.resetAll();
			}
			UpdateManager.setNotUpdated(UpdateManager.FEATURE.TRANSLATIONS);
			// The flag is written last, so if the process dies partway, the whole migration runs
			// again on the next launch.
			Prefs.putBoolean("PREF_RESET_MIGRATION_Q", true);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Translations are refreshed only when the network is available and UpdateManager allows it
	 * for the current language. The main choice below is whether the webservice URL must be
	 * fetched first.
	 */
	private void startUpdateProcess() {
		boolean needTranslationUpdate = NetworkManager.isNetworkAvailable(this)
				&& UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.TRANSLATIONS, false, LangUtils.getCurrentLanguage());

		setDebugText("start update process needTranslationUpdate=" + needTranslationUpdate);
		Logg.d(TAG, "start update process needTranslationUpdate=" + needTranslationUpdate);

		boolean isGeneric = this.getResources().getBoolean(R.bool.isGeneric);

		// default color
		if (!isGeneric) {
			int colorPrimary;
			int colorPrimaryDark;
			// Context.getColor exists from API 23 (M). Older versions fall back to
			// Resources.getColor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				colorPrimary = this.getColor(R.color.colorPrimary);
				colorPrimaryDark = this.getColor(R.color.colorPrimaryDark);
			} else {
				colorPrimary = this.getResources().getColor(R.color.colorPrimary);
				colorPrimaryDark = this.getResources().getColor(R.color.colorPrimaryDark);
			}
			Prefs.putInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY", colorPrimary);
			Prefs.putInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK", colorPrimaryDark);
		}

		// Skips the URL fetch when a generic build has no school selected yet, or when a URL is
		// saved and a URL refresh is not allowed. Example: with WEBSERVICE_URL saved and no
		// refresh allowed, the second clause is !(false || false), which is true, so the flow
		// moves straight on.
		if (
				(isGeneric && Prefs.getString("EXTRA_SELECTED_SCHOOL_NAME", null) == null)
						|| (!(Prefs.getString("WEBSERVICE_URL", null) == null
						|| UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.URL, false)))
		) {
			if (needTranslationUpdate)
				startTranslationUpdate();
			else
				continueNavigation();
		} else {
			Logg.d(TAG, "get url");
			setDebugText("get url...");
			boolean finalNeedTranslationUpdate = needTranslationUpdate;
			getUrl(new PushNetworkCallback<NetworkUrl>() {
				@Override
				public void onNetworkResult(NetworkUrl data) {
					// Records the URL fetch time under the PREF_LAST_REFRESH key built from the
					// URL feature.
					Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.URL, System.currentTimeMillis());
					setDebugText("get url success");
					if (finalNeedTranslationUpdate)
						startTranslationUpdate();
					else
						continueNavigation();
				}

				@Override
				public void onNetworkError(NetworkPushError error) {
					Logg.e(TAG, "get url error");
					setDebugText("get url error");
					// After the error, mNetworkManager.init() is tried. If it throws, the saved
					// URL is cleared and the problem screen opens. Otherwise navigation continues
					// only if a WEBSERVICE_URL is stored.
					try {
						mNetworkManager.init();
					} catch (Exception e) {
						setDebugText("get url error : " + e.getMessage());
						e.printStackTrace();
						Prefs.putString("WEBSERVICE_URL", null);
						openProblemActivity();
						return;
					}
					if (Prefs.getString("WEBSERVICE_URL", null) != null) {
						if (finalNeedTranslationUpdate) {
							startTranslationUpdate();
						} else {
							continueNavigation();
						}
					} else {
						openProblemActivity();
					}
				}
			});
		}
	}

	@Override
	@Subscribe
	public void noInternetEvent(NoInternetEvent event) {
		hideProgressDialog();
		Logg.w(TAG, "noInternetEvent");
		setDebugText("[FAILED] No internet");
		// With no connectivity, a previously saved URL lets startup continue. With none saved, the
		// user can only dismiss a dialog that finishes the activity.
		if (Prefs.getString("WEBSERVICE_URL", null) != null) {
			continueNavigation();
		} else {
			showAlertDialog(R.string.general_error,
					mLangUtils.getString(R.string.general_no_internet),
					R.string.general_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
		}
	}

	private void startTranslationUpdate() {
		setDebugText("translation update... ");
		Logg.d(TAG, "downloadFile");
		Logg.w("startTranslationUpdate", "downloadFile");
		// Both download outcomes end in continueNavigation on the UI thread, so a failed download
		// only shows a toast and never blocks startup.
		LangUtils.getInstance().downloadFile(new GenericCallback() {
			@Override
			public void onSuccess() {
				runOnUiThread(() -> {
					Logg.w("startTranslationUpdate", "SUCCESS");
					setDebugText("translation update done");
					// On success, every stored refresh key that starts with PREF_LAST_REFRESH plus
					// TRANSLATIONS is removed, covering all languages. Then a fresh timestamp is
					// written for the current language only. Example: keys for two languages are
					// both deleted, and only the current language's key is written again.
					for (Map.Entry<String, ?> key : Prefs.getAll().entrySet()) {
						String k = key.getKey();
						if (!k.startsWith("PREF_LAST_REFRESH")) {
							continue;
						}
						for (UpdateManager.FEATURE feature : UpdateManager.FEATURE.values()) {
							if (feature == UpdateManager.FEATURE.TRANSLATIONS && k.startsWith("PREF_LAST_REFRESH" + feature)) {
								Prefs.remove(k);
								Logg.i(TAG, "remove key=" + k);
								break;
							}
						}
					}
					Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.TRANSLATIONS + LangUtils.getCurrentLanguage(), System.currentTimeMillis());

					continueNavigation();
				});
			}

			@Override
			public void onError() {
				runOnUiThread(() -> {
					Logg.w("startTranslationUpdate", "ERROR");
					Logg.e(TAG, "--- Can't get translation file ! ---");
					setDebugText("[FAILED] translation update failed");
					Toast.makeText(getApplicationContext(), R.string.translation_file_download_error, Toast.LENGTH_LONG).show();

					continueNavigation();
				});
			}
		});
	}


	private void getUrl(PushNetworkCallback<NetworkUrl> callback) {
		try {
			// Requests the URL for the environment stored under CURRENT_ENV, which defaults to the
			// lowercased PROD name. An exception thrown here clears the saved URL and opens the
			// problem screen.
			mNetworkManager.getWebserviceUrl(
					Prefs.getString("CURRENT_ENV", Constants.ENV.PROD.name().toLowerCase()),
					callback
			);
		} catch (Exception e) {
			setDebugText("get url error getting ws url : " + e.getMessage());
			e.printStackTrace();
			Prefs.putString("WEBSERVICE_URL", null);
			openProblemActivity();
		}
	}

	private void continueNavigation() {
		// assuring migration is done ?
		if (startMigration()) {
			if (checkPermissions()) {
				startUpdateProcess();
			}
			return;
		}
		// The difference between PREF_TOKEN_VALIDITY and the current time in seconds feeds only
		// the log line. Example: validity 1000 at time 400 gives 600. The routing decision uses
		// NetworkManager.isTokenValid.
		long b = (System.currentTimeMillis() / 1000);
		long tokenValidity = Prefs.getLong("PREF_TOKEN_VALIDITY", 0) - b;
		Logg.d(TAG, "pref token=" + Prefs.getLong("PREF_TOKEN_VALIDITY", 0) + " ms=" + b + " tokenValidity " + tokenValidity + " hours");

		if (NetworkManager.isTokenValid()) {
			// With a valid token, MainActivity opens whether or not the auth config loads.
			AzureAuthManager.getInstance().loadConfig(this, new GenericCallback() {
				@Override
				public void onSuccess() {
					setDebugText("navigation to main activity");
					Intent intent = new Intent(SplashscreenActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}

				@Override
				public void onError() {
					setDebugText("navigation to main activity");
					// error but continue navigation
					Intent intent = new Intent(SplashscreenActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
			});
		} else { // naviguer vers le choix d'école ou vers le login
			setDebugText("navigation to main login");
			// Generic builds with no chosen school go to ChooseSchoolActivity. Otherwise the
			// config is loaded and a token refresh decides: MainActivity on success,
			// ChooseTypeActivity if either the config load or the refresh fails.
			if ((Constants.isGeneric() && Prefs.getString("EXTRA_SELECTED_SCHOOL_NAME", null) == null)) {
				Intent intent = new Intent(SplashscreenActivity.this, ChooseSchoolActivity.class);
				startActivity(intent);
				finish();
			} else {
				AzureAuthManager.getInstance().loadConfig(this, new GenericCallback() {
					@Override
					public void onSuccess() {
						AzureAuthManager.getInstance().refreshToken(new GenericCallback() {
							@Override
							public void onSuccess() {
								Intent intent = new Intent(SplashscreenActivity.this, MainActivity.class);
								startActivity(intent);
								finish();
							}

							@Override
							public void onError() {
								Intent intent = new Intent(SplashscreenActivity.this, ChooseTypeActivity.class);
								startActivity(intent);
								finish();
							}
						});
					}

					@Override
					public void onError() {
						Intent intent = new Intent(SplashscreenActivity.this, ChooseTypeActivity.class);
						startActivity(intent);
						finish();
					}
				});
			}
		}
	}
}
