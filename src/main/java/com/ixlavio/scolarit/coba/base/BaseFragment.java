package com.ixlavio.scolarit.coba.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.events.EventManager;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.events.SelectedUserChanged;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.dialog.UserSelectionDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.TrackHelper;

/**
 * Common fragment base: analytics trackers, event bus registration while resumed, the
 * selected-user avatar, and progress and alert dialogs.
 */
public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getCanonicalName();

    protected com.google.android.gms.analytics.Tracker mTracker;
    private Tracker mPiwikTracker;
    protected EventManager mEventManager = EventManager.getInstance();
    protected NetworkManager mNetworkManager = NetworkManager.getInstance();
    protected DatabaseManager mDatabaseManager = DatabaseManager.getInstance();
    protected ColorManager mColorManager = ColorManager.getInstance();
    protected LangUtils mLangUtils = LangUtils.getInstance();
    private ProgressDialog mProgressDialog;
    private CircleImageView mSelectedProfileImageView;
    private FrameLayout mSelectedProfileImageViewParent;
    private Constants.FEATURE mFeature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // google analytics
        BaseApplication application = (BaseApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        // The tracker is fetched once here. If the project id changes later, this fragment keeps
        // the tracker it already has.
        mPiwikTracker = application.getTracker();

        decreaseNotifCounter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are optional. If the layout lacks profile_image, the avatar logic below is
        // skipped.
        mSelectedProfileImageView = (CircleImageView) view.findViewById(R.id.profile_image);
        mSelectedProfileImageViewParent = (FrameLayout) view.findViewById(R.id.selected_user);
        loadSelectedProfileImageView();
    }

    /**
     * Init help function
     *
     * @param add to add or remove button
     */
    private void initHelp(Boolean add) {
        if (getMainActivity() != null) {
            getMainActivity().getToolbarHelpImage().setVisibility(add && displayHelpButton() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Load selected profile image view
     */
    private void loadSelectedProfileImageView() {
        // Only the image is null-checked, so any layout with profile_image must also contain
        // selected_user.
        if (mSelectedProfileImageView != null) {
            // The avatar is shown only when more than one user exists.
            mSelectedProfileImageView.setVisibility(UserHelper.getUserCount() > 1 ? View.VISIBLE : View.GONE);
            mSelectedProfileImageViewParent.setVisibility(UserHelper.getUserCount() <= 1 ? View.GONE : View.VISIBLE);
            mSelectedProfileImageView.setBorderColor(ColorManager.getPrimaryColor());
            String url = UserHelper.getUserPicture();
            // Picasso rejects an empty path. A non-empty dummy path lets the load fail normally
            // and show the error drawable instead.
            Picasso.get().load(url.isEmpty() ? "notfound" : url)
                    .error(R.drawable.ic_avatar_empty_70dp)
                    .placeholder(R.drawable.ic_avatar_empty_70dp)
                    .config(Bitmap.Config.RGB_565)
                    .into(mSelectedProfileImageView);

            // Tapping the avatar opens a selection dialog that the user can cancel.
            mSelectedProfileImageView.setOnClickListener(v -> showUserSelectionDialog(true, mFeature));

            // This also runs on every selected-user change, because selectedUserHasChanged calls
            // this method.
            checkUserValidity();
        }
    }

    /**
     * Return the student key given in the arguments, otherwise the selected user key
     *
     * @return table key
     */
    public String getCurrentUser() {
        String tableKey = null;
        // An EXTRA_STUDENT_KEY argument takes priority. The selected user key is used only when
        // that argument is absent.
        if (getArguments() != null) {
            tableKey = getArguments().getString("EXTRA_STUDENT_KEY", null);
        }
        return (tableKey == null) ? UserHelper.getSelectedUserKey() : tableKey;
    }

    /**
     * Return true if the button Help is enabled in the toolbar for this fragment
     */
    protected boolean displayHelpButton() {
        return false;
    }

    /**
     * Set the feature by this fragment
     *
     * @param feature
     */
    protected void setFeature(Constants.FEATURE feature) {
        mFeature = feature;
    }

    /**
     * Launch the reload of data with the new user
     */
    protected void reloadWithNewUser() {
        // by default nothing to do
    }

    /**
     * Check if selected user is enabled for the current fragment.
     * Is so, nothing to do otherwise show dialog selection user
     */
    protected void checkUserValidity() {
        // This checks the globally selected user, not EXTRA_STUDENT_KEY. The progress dialog is
        // hidden first, then a dialog the user cannot cancel forces a valid choice.
        if (!NavigationManager.enabledForUser(mFeature, UserHelper.getSelectedUserKey())) {
            hideProgressDialog();
            // The user is not allowed to access to this feature.
            showUserSelectionDialog(false, mFeature);
        }
    }

    /**
     * Display the user selection dialog
     */
    private void showUserSelectionDialog(boolean cancelable, Constants.FEATURE feature) {
        // we display user selection dialog
        final UserSelectionDialog dialog = new UserSelectionDialog(getActivity());
        dialog.setCancelable(cancelable);
        dialog.setFeature(feature);
        dialog.show();
    }

    /**
     * This method is executed when selected user is changed
     *
     * @param event the event SelectedUserChanged
     */
    @Subscribe
    public void selectedUserHasChanged(SelectedUserChanged event) {
        // Load selected profile image
        loadSelectedProfileImageView();
        // Reload data
        reloadWithNewUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only between onResume and onPause. Events posted while the
        // fragment is paused are not received here.
        mEventManager.registerToBus(this);

        // Init help button
        initHelp(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEventManager.unRegisterToBus(this);

        // Dismissing on pause keeps the dialog from outliving the visible fragment.
        hideProgressDialog();
        // Init help button
        initHelp(false);
    }

    protected void trackGA(String screen_name) {
        // The screen name stays set on the shared tracker for later hits.
        mTracker.setScreenName(screen_name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected void trackGA(int screen_namer) {
        trackGA(mLangUtils.getString(screen_namer));
    }

    protected void trackPiwikEvent(String action, String label) {
        // The event category is the analytics user type, and the label becomes the event name.
        TrackHelper.track().event(Utils.getAnalyticsUserType(), action).name(label).with(mPiwikTracker);
    }

    public void trackPiwikEvent(String action) {
        TrackHelper.track().event(Utils.getAnalyticsUserType(), action).with(mPiwikTracker);
    }

    /**
     * Lets the host BaseActivity handle the network error
     *
     * @param networkError network error manager
     * @return true if the error was handled by the host activity otherwise false
     */
    protected boolean handleServiceNotAvailable(NetworkError networkError) {
        // Returns false when the host is not a BaseActivity, so the caller shows its own message.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null) {
            return false;
        }
        return baseActivity.handleNetworkError(networkError);
    }

    /**
     * Simply show a snackbar in the host activity if this activity is an instance of MainActivity
     *
     * @param message message to display
     */
    public void showSnackBar(String message) {
        if (getActivity() instanceof MainActivity) {
            getMainActivity().showSnackBar(message);
        }
    }

    /**
     * Simply show a snackbar in the host activity if this activity is an instance of MainActivity
     *
     * @param id id of the message
     */
    public void showSnackBar(int id) {
        if (getActivity() instanceof MainActivity) {
            getMainActivity().showSnackBar(id);
        }
    }

    /**
     * Simply show a snackbar in the host activity if this activity is an instance of BaseActivity
     *
     * @param message message to display
     */
    public void showSnackBar(CoordinatorLayout coordinatorLayout, String message) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            baseActivity.showSnackBar(coordinatorLayout, message);
        }
    }

    /**
     * Simply show a snackbar in the host activity if this activity is an instance of BaseActivity
     *
     * @param id id of the message
     */
    public void showSnackBar(CoordinatorLayout coordinatorLayout, int id) {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            baseActivity.showSnackBar(coordinatorLayout, id);
        }
    }

    /**
     * Sets the host activity title
     *
     * @param title
     */
    public void setMainActivityTitle(String title) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setTitle(title);
            } else {
                getActivity().setTitle(title);
            }
        }
    }

    /**
     * Return the main activity
     *
     * @return the main activity if the current fragment is in MainActivity otherwise null
     */
    public MainActivity getMainActivity() {
        return (getActivity() instanceof MainActivity) ? (MainActivity) getActivity() : null;
    }

    /**
     * Return the base activity
     *
     * @return the base activity if the current fragment is in BaseActivity otherwise null
     */
    public BaseActivity getBaseActivity() {
        return (getActivity() instanceof BaseActivity) ? (BaseActivity) getActivity() : null;
    }

    /**
     * Show a generic progress dialog
     */
    public void showProgressDialog() {
        if (getContext() != null) {
            // Each call makes a new dialog. Only the latest one is kept for hideProgressDialog.
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setTitle(mLangUtils.getString(R.string.general_progress_dialog_title));
            mProgressDialog.setMessage(mLangUtils.getString(R.string.general_progress_dialog_message));
            // The user cannot cancel it, so it stays until hideProgressDialog, onPause or a failed
            // user check.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    /**
     * Hide a progress dialog
     */
    public void hideProgressDialog() {
        // The reference is cleared only after a dismiss. A dialog that is not showing is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getWindow() != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Show a generic alert dialog
     */
    public void showAlertDialog(int title, String message, int positiveButton, DialogInterface.OnClickListener positiveButtonClickListener) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder
                dialog = new AlertDialog.Builder(getContext()).setTitle(mLangUtils.getString(title)).setMessage(message)
                .setPositiveButton(mLangUtils.getString(positiveButton), positiveButtonClickListener);
        // Nothing is shown when the fragment has no context or its activity is finishing.
        if (getContext() != null && !getActivity().isFinishing()) {
            dialog.create().show();
        }
    }

    public void showAlertDialog(int title, String message, int positiveButton, DialogInterface.OnClickListener positiveButtonClickListener,
                                int negativeButton, DialogInterface.OnClickListener negativeButtonClickListener) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder
                dialog = new AlertDialog.Builder(getContext()).setTitle(mLangUtils.getString(title)).setMessage(message)
                .setPositiveButton(mLangUtils.getString(positiveButton), positiveButtonClickListener)
                .setNegativeButton(mLangUtils.getString(negativeButton), negativeButtonClickListener);

        if (getContext() != null && !getActivity().isFinishing()) {
            dialog.create().show();
        }
    }

    /**
     * Receives NoInternetEvent while registered. It has no effect at this level.
     */
    @Subscribe
    public void noInternetEvent(NoInternetEvent event) {
    }

    /**
     * Log the entry in this fragment.
     */
    private void decreaseNotifCounter() {
        Logg.d(TAG, "Je passe dans l'activité " + TAG);
    }
}
