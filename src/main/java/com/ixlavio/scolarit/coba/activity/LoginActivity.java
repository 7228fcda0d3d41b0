/*
 * Runs the sign-in screen, by typed login and password or by the Microsoft-style button that
 * appears only when mAzureAuthManager loads its config. Both paths walk one chain of network
 * callbacks: service check and token login (typed path only), then the access check, user info
 * with a minimal-version check, sessions, and push registration, ending in MainActivity. Each step
 * advances both progress bars to a fixed percentage, and any failing step hides the bars and shows
 * an alert instead of going on. A few hidden login codes switch the stored environment or server,
 * or start a demo sign-in, instead of logging in.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.model.network.BaseNetworkModel;
import com.ixlavio.scolarit.coba.model.network.NetworkAccessAllowed;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkLogin;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.model.network.NetworkUser;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.AzureConfigUtils;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.UserHelper;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

	private static final String TAG = LoginActivity.class.getName(); 

	@BindView(R.id.header_text) 			TextView mHeaderText;
	@BindView(R.id.login_text) 				AppCompatEditText mLoginText;
	@BindView(R.id.password_text) 			AppCompatEditText mPasswordText;
	@BindView(R.id.validate_button) 		Button mValidateButton;
	@BindView(R.id.progress_bar) 			ProgressBar mProgressBar;
	@BindView(R.id.background_linear) 		LinearLayout mBackgroundLinear;
	@BindView(R.id.or_text) 				TextView mOrText;
	@BindView(R.id.home_image) 				ImageView mHomeImage;
	@BindView(R.id.connection_option_bis) 	ViewGroup mConnectionOptionBisLayout;
	@BindView(R.id.microsoft_button) 		ViewGroup mMicrosoftButton;
	@BindView(R.id.microsoft_button_icon) 	ImageView mMicrosoftButtonIcon;
	@BindView(R.id.microsoft_button_text) 	TextView mMicrosoftButtonText;
	@BindView(R.id.progress_bar_bis) 		ProgressBar mProgressBarBis;
	
	/**
	 * Set only by the loadConfig callbacks. While false, initConnectionOptionBis does nothing and
	 * the alternative sign-in block keeps its layout visibility.
	 */
	private boolean showConnectionOptionBis = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		trackGA(R.string.ga_screen_activity_login);
		loadImages();
		loadColor();
		initPiwik();

		// The dialog stays up until loadConfig reports either outcome, and both callbacks dismiss
		// it.
		showProgressDialog();
		mAzureAuthManager.loadConfig(this, new GenericCallback() {
			@Override
			public void onSuccess() {
				showConnectionOptionBis = true;
				initConnectionOptionBis();
				hideProgressDialog();
			}

			@Override
			public void onError() {
				showConnectionOptionBis = false;
				hideProgressDialog();
			}
		});
	}

	private void initConnectionOptionBis() {
		if(showConnectionOptionBis){
			mConnectionOptionBisLayout.setVisibility(View.VISIBLE);
			mHeaderText.setVisibility(View.GONE);
			// A null or empty authenticator falls back to the default Microsoft icon, and an empty
			// button text falls back to the default label below.
			if(mAzureAuthManager.getAuthenticator() != null && !mAzureAuthManager.getAuthenticator().isEmpty()){
				mMicrosoftButtonIcon.setImageResource(AzureConfigUtils.getAuthenticatorIcon(mAzureAuthManager.getAuthenticator()));
			} else {
				mMicrosoftButtonIcon.setImageResource(R.drawable.ic_microsoft);
			}
			if(mAzureAuthManager.getButtonText() != null && !mAzureAuthManager.getButtonText().isEmpty()){
				mMicrosoftButtonText.setText(mAzureAuthManager.getButtonText());
			} else {
				mMicrosoftButtonText.setText(R.string.login_with_microsoft);
			}
		}
	}
	
	private void initPiwik() {
		trackPiwikEvent("Page de connexion");
	}

	private void loadColor() {
		mBackgroundLinear.setBackgroundColor(ColorManager.getPrimaryColor());
		mOrText.setBackgroundColor(ColorManager.getPrimaryColor());
	}

	private void loadImages() {
		// With no stored path, the image from the layout is left in place.
		String logoPath = Prefs.getString("PREF_LOCAL_SCHOOL_LOGO_LOGIN",null);
		if (logoPath != null) {
			File logoFile = new File(logoPath);
			Picasso.get().load(logoFile).fit().centerInside().into(mHomeImage);
		}
	}

	@Override
	public void onBackPressed() {
		// Goes back to the type chooser and finishes, so this screen is not left on the back
		// stack.
		startActivity(new Intent(this, ChooseTypeActivity.class));
		finish();
	}

	@OnClick(R.id.validate_button)
	void onValidateClick() {
		// A matching hidden code consumes the click, so the typed credentials are never sent.
		updateProgressBar(5);
		showProgressBar(true);
		if(!checkSwitchEnv()){
			checkServiceAvailable(mLoginText.getText().toString().trim(), mPasswordText.getText().toString().trim());
		}
	}
	
	@OnClick(R.id.microsoft_button)
	void onMicrosoftLoginClick() {
		updateProgressBar(5);
		showProgressBarBis(true);
		// The sign-in path runs only once the auth client exists.
		if(mAzureAuthManager.isClientCreated()){
			updateProgressBar(15);
			// Account work runs on a new thread. An existing account is reloaded and otherwise an
			// interactive sign-in starts. Both success paths jump to checkAccessAllowed at 35%,
			// skipping checkServiceAvailable and loginUser.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if(mAzureAuthManager.isCurrentAccount()){
						mAzureAuthManager.loadAccount(LoginActivity.this, new GenericCallback() {
							@Override
							public void onSuccess() {
								updateProgressBar(35);
								checkAccessAllowed();
							}

							@Override
							public void onError() {
								Logg.d(TAG, "Error while loading account");
								showProgressBarBis(false);
								showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok,null);
							}
						});
					} else {
						mAzureAuthManager.signIn(LoginActivity.this, new GenericCallback() {
							@Override
							public void onSuccess() {
								updateProgressBar(35);
								checkAccessAllowed();
							}

							@Override
							public void onError() {
								showProgressBarBis(false);
								showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok,null);
							}
						});
					}
				}
			}).start();
		}
	}

	// Hidden login codes that switch environment/server or sign in with the demo account
	private boolean checkSwitchEnv() {
		// Codes are matched exactly after trimming, so case matters. A true result tells
		// onValidateClick to skip the normal login.
		String login = mLoginText.getText().toString().trim();
		String password = mPasswordText.getText().toString().trim();

		if (login.equals("testenv") && password.equals("testenv4!")) {
			switchEnv(Constants.ENV.TEST);
			return true;
		}else if (login.equals("prodenv") && password.equals("prodenv4!")) {
			switchEnv(Constants.ENV.PROD);
			return true;
		}else if (login.equals("testserver") && password.equals("testserver4!")) {
			switchServer(Constants.ENV.TEST);
			return true;
		}else if (login.equals("prodserver") && password.equals("prodserver4!")) {
			switchServer(Constants.ENV.PROD);
			return true;
		}else if (login.equals("CompteDemo") && password.equals("DEMO_TRIGGER_PASSWORD_PLACEHOLDER")) {
			Prefs.putString("CURRENT_ENV", Constants.ENV.TEST.name().toLowerCase());
			Prefs.putString("CURRENT_SERVER", Constants.ENV.TEST.name().toLowerCase());
			Prefs.putString("WEBSERVICE_URL", "https://school-portal.example/api/mobile/");
			mNetworkManager.init();
			checkServiceAvailable("DEMO_LOGIN_PLACEHOLDER", "DEMO_PASSWORD_PLACEHOLDER");
			return true;
		}
		return false;
	}

	@Subscribe
	@Override
	public void noInternetEvent(NoInternetEvent event) {
		// Restores the validate and Microsoft buttons so the user can retry once the connection is
		// back.
		super.noInternetEvent(event);
		showProgressBar(false);
	}

	private void loginUser(final String loginFinal, final String passwordFinal) {
		mNetworkManager.login(loginFinal, passwordFinal, new GenericNetworkCallback<NetworkLogin>() {
			@Override
			public void onNetworkResult(final NetworkLogin data) {
				updateProgressBar(35);
				// The stored token is what later requests in the chain run after.
				Prefs.putString("PREF_TOKEN", data.getAccess_token());
				// Validity is absolute epoch seconds. With expires_in 3600 the stored value is the
				// current epoch second plus one hour.
				Prefs.putLong("PREF_TOKEN_VALIDITY", System.currentTimeMillis()/1000 + data.getExpires_in());
				FirebaseCrashlytics.getInstance().setUserId(loginFinal);
				checkAccessAllowed();
			}

			@Override
			public void onNetworkError(NetworkError error) {
				showProgressBar(false);
				showProgressBarBis(false);
				// A null error hides the bars but shows no dialog. A missing description falls
				// back to the generic error text.
				if(error != null){
					showAlertDialog(R.string.login_fail_title, error.getError_description() == null ? mLangUtils.getString(R.string.general_error_occurred) : error.getError_description(), R.string.general_ok, null);
				}
			}
		});
	}
	
	private void switchServer(final Constants.ENV env) {
		showProgressDialog();
		// The push token is unregistered before the switch, but switchConfURL runs on both
		// outcomes. Only success goes on to the restart dialog. Failure shows an alert and stays
		// on this screen.
		IxlavioServerHelper.unRegisterPushToken(new GenericCallback() {
			@Override
			public void onSuccess() {
				switchConfURL(env);
				showSwitchEnvDialog(env, R.string.login_switch_server_env_message);
			}

			@Override
			public void onError() {
				switchConfURL(env);
				showAlertDialog(R.string.general_success, mLangUtils.getString(R.string.logout_fail_title), R.string.general_ok,null);
				hideProgressDialog();
				showProgressBar(false);
				showProgressBarBis(false);
			}
		});
	}

	/**
	 * Clears update state, cached colors, stored apps and the webservice URL, so the switched
	 * server starts without leftovers.
	 */
	private void switchConfURL(final Constants.ENV env) {
		// CURRENT_ENV is written as prod for either server, while CURRENT_SERVER follows env.
		Prefs.putString("CURRENT_ENV", Constants.ENV.PROD.name().toLowerCase());
		Prefs.putString("CURRENT_SERVER", env.name().toLowerCase());
		// Runs after both prefs are written.
		mNetworkManager.initPush();
		//reset all update
		UpdateManager.resetAll();
		ColorManager.getInstance().reset();
		//reset all DB app
		mDatabaseManager.removeAllApps();

		//switch conf
		Prefs.putString("WEBSERVICE_URL", null);
	}

	/**
	 * Unlike switchServer, this leaves push registration and the database alone and only resets
	 * updates, colors and the URL.
	 */
	private void switchEnv(final Constants.ENV env) {
		showProgressDialog();
		Prefs.putString("CURRENT_ENV", env.name().toLowerCase());
		UpdateManager.resetAll();
		ColorManager.getInstance().reset();
		Prefs.putString("WEBSERVICE_URL", null);
		showSwitchEnvDialog(env, R.string.login_switch_env_message);
	}

	private void showSwitchEnvDialog(Constants.ENV env, int stringId) {
		hideProgressDialog();
		// The message is formatted with the env name, and OK restarts at the splash screen and
		// finishes this one.
		showAlertDialog(R.string.general_success, mLangUtils.getString(stringId,env.name()), R.string.general_ok, (dialog, i) -> {
			startActivity(new Intent(this, SplashscreenActivity.class));
			finish();
		});
	}

	private void resetDatabaseInNeeded() {
		// The stored login defaults to an empty string, so the first login with any non-empty name
		// clears the database. Logging in as userB after userA also clears it, while userA again
		// keeps the data.
		if(!Prefs.getString("PREF_USER_LOGIN", "").equals(mLoginText.getText().toString().trim())){
			Logg.d(TAG, "resetDatabase is needed");
			mDatabaseManager.clearDB();
			UpdateManager.resetAll();
			ColorManager.getInstance().reset();
		}
	}

	private void showProgressBar(boolean show) {
		// The Microsoft button goes INVISIBLE rather than GONE, so the layout keeps its space
		// while the bar shows. The second bar is toggled separately by showProgressBarBis.
		mValidateButton.setVisibility(show ? View.GONE : View.VISIBLE);
		mMicrosoftButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
		mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	private void showProgressBarBis(boolean show) {
		mProgressBarBis.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Both bars move together, so whichever one is visible shows the current step.
	 */
	private void updateProgressBar(int percent){
		mProgressBar.setProgress(percent);
		mProgressBarBis.setProgress(percent);
	}
	
	private void checkAccessAllowed() {
		mNetworkManager.checkAccessAllowed(new GenericNetworkCallback<NetworkAccessAllowed>() {
			@Override
			public void onNetworkResult(NetworkAccessAllowed data) {
				updateProgressBar(50);
				// A refusal passes the server's message through. A network error passes null,
				// which errorAccessNotAllowed replaces with the default text.
				if(data.isAccessGranted()){
					startUserUpdate();
				} else {
					errorAccessNotAllowed(data.getMessage());
				}
			}

			@Override
			public void onNetworkError(NetworkError error) {
				errorAccessNotAllowed(null);
			}
		});
	}
	
	private void errorAccessNotAllowed(String errorMsg) {
		// The token is dropped and the auth account signed out before the alert. Both sign-out
		// outcomes show the same dialog, so a failed sign-out is not reported.
		deleteToken();
		mAzureAuthManager.signOut(new GenericCallback() {
			@Override
			public void onSuccess() {
				showProgressBar(false);
				showProgressBarBis(false);
				showAlertDialog(R.string.login_fail_title, errorMsg == null ? mLangUtils.getString(R.string.login_user_info_fail_message) : errorMsg, R.string.general_ok,null);
			}

			@Override
			public void onError() {
				showProgressBar(false);
				showProgressBarBis(false);
				showAlertDialog(R.string.login_fail_title, errorMsg == null ? mLangUtils.getString(R.string.login_user_info_fail_message) : errorMsg, R.string.general_ok,null);
			}
		});
	}

	private void checkServiceAvailable(final String loginFinal, final String passwordFinal) {
		mNetworkManager.checkServiceAvailable(new GenericNetworkCallback<BaseNetworkModel>() {
			@Override
			public void onNetworkResult(BaseNetworkModel data) {
				updateProgressBar(15);
				// An unavailable service ends the session and shows the maintenance message
				// instead of trying the credentials.
				if(data.isServiceNotAvailable()){
					killSession();
					showProgressBar(false);
					showProgressBarBis(false);
					showAlertDialog(R.string.update_system_title, mLangUtils.getString(R.string.update_system_message), R.string.general_ok,null);
				} else {
					loginUser(loginFinal, passwordFinal);
				}
			}

			@Override
			public void onNetworkError(NetworkError error) {
				killSession();
				showProgressBar(false);
				showProgressBarBis(false);
				showAlertDialog(R.string.login_fail_title, mLangUtils.getString(R.string.login_user_info_fail_message), R.string.general_ok,null);
			}
		});
	}

	private void startUserUpdate() {
		// This must run before PREF_USER_LOGIN is overwritten below. Otherwise the stored login
		// always equals the typed one and the reset never fires. It runs before the fetch, so the
		// reset keeps the user's fetched profile.
		resetDatabaseInNeeded();
		mNetworkManager.getInformations(new GenericNetworkCallback<NetworkUser>() {
			@Override
			public void onNetworkResult(NetworkUser data) {
				updateProgressBar(65);
				Logg.i(TAG,"user done = "+data);
				// The typed login is stored only after user info succeeds. resetDatabaseInNeeded
				// on the next login compares against it.
				Prefs.putString("PREF_USER_LOGIN", mLoginText.getText().toString().trim());
				// Milliseconds since epoch.
				Prefs.putLong("PREF_DATE_LOGIN", Calendar.getInstance().getTime().getTime());
				((BaseApplication) getApplication()).getTracker().setUserId(data.getId());
				((BaseApplication) getApplication()).getTracker().startNewSession();
				
				// Check the minimal version
				int version_code = 0;
				try {
					PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					// If the package lookup throws, version_code stays 0, so any positive minimal
					// version forces shouldUpdate.
					version_code = packageInfo.versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// With a minimal version of 42 and installed code 40, the user is told to update
				// and the session is killed. With 40 and 40 the chain goes on.
				if(data.getMinimalSupportedVersion() > version_code){
					shouldUpdate();
				} else {
					getSessions();
				}
			}

			@Override
			public void onNetworkError(NetworkError error) {
				killSession();
				showProgressBar(false);
				showProgressBarBis(false);
				showAlertDialog(R.string.login_fail_title, mLangUtils.getString(R.string.login_user_info_fail_message), R.string.general_ok,null);
			}
		});
		
	}
	
	private void shouldUpdate() {
		// Ends the login attempt without reaching sessions or push registration.
		showAlertDialog(R.string.login_fail_title, mLangUtils.getString(R.string.login_user_info_fail_update), R.string.general_ok,null);
		killSession();
		showProgressBar(false);
		showProgressBarBis(false);
	}

	private void getSessions() {
		// Uses the stored period schedule (empty by default) and the selected user key. A failure
		// still goes on to push registration, so sessions are not required to log in.
		mNetworkManager.getSessions(Prefs.getString("PREF_USER_PERIOD_SCHEDULE",""), UserHelper.getSelectedUserKey(), new GenericNetworkCallback<List<NetworkSession>>() {
			@Override
			public void onNetworkResult(List<NetworkSession> data) {
				updateProgressBar(75);
				// Colors are refreshed only when sessions loaded.
				ColorManager.getInstance().findColor("");
				startPushRegistrationProcess();
			}

			@Override
			public void onNetworkError(NetworkError error) {
				startPushRegistrationProcess();
			}
		});
	}

	protected void startPushRegistrationProcess() {
		Logg.i(TAG,"gcm IxlavioServerHelper.getPushToken = "+IxlavioServerHelper.getPushToken());
		if(IxlavioServerHelper.hasChooseCategories()){
			updateProgressBar(80);
			String pushToken = Prefs.getString("PREF_FIREBASE_TOKEN", null);
			// The token is sent when a stored Firebase token exists and differs from the helper's,
			// or when a resend is forced. With no stored token and no force flag, the chain
			// finishes without sending.
			if((pushToken != null && !pushToken.equals(IxlavioServerHelper.getPushToken())) || IxlavioServerHelper.getForceSendToServer()){
				sendPushToken();
			} else {
				onPushDone();
			}
		}else{
			Logg.i("push","no action");
			onPushDone();
		}
	}

	private void sendPushToken(){
		// Unlike a sessions failure, a failed registration kills the session and aborts the login.
		IxlavioServerHelper.registerPushToken(Prefs.getString("PREF_FIREBASE_TOKEN", null), new GenericCallback() {
			@Override
			public void onSuccess() {
				onPushDone();
			}

			@Override
			public void onError() {
				//error
				showProgressBar(false);
				showProgressBarBis(false);
				killSession();
				showAlertDialog(R.string.login_fail_title, mLangUtils.getString(R.string.login_fail_push_message), R.string.general_ok,null);
			}
		});
	}
	protected void onPushDone() {
		// The last step fills both bars and dismisses any dialog before leaving.
		updateProgressBar(100);
		hideProgressDialog();
		loginFinished();
	}

	private void loginFinished() {
		// Finishing keeps back navigation from returning to the login form.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
