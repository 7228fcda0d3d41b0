package com.ixlavio.scolarit.coba.fragment;

import android.content.Intent;

import com.ixlavio.scolarit.coba.activity.IdCardActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.model.HomeObject;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.UserHelper;

/**
 * Base of the home screens: a tapped tile opens its feature for the user of its page, the same way
 * the drawer of MainActivity does.
 */
public abstract class BaseHomeFragment extends BaseFragment {

    private static final String TAG = BaseHomeFragment.class.getCanonicalName();

    /**
     * Opens the feature of a home tile. A blocked feature only shows its message. Otherwise the
     * page's user becomes the selected user, so the opened screen shows that user's data.
     *
     * @param item       the tapped tile
     * @param studentKey the key of the page: the signed-in user's id or a student key
     */
    protected void handleItemClick(HomeObject item, String studentKey) {
        Constants.FEATURE feature = item.getFeature();
        Logg.d(TAG, "handleItemClick feature=" + feature + " studentKey=" + studentKey);

        if (!NavigationManager.allowed(getActivity(), feature)) {
            return;
        }

        if (studentKey != null && !studentKey.equals(UserHelper.getSelectedUserKey())) {
            UserHelper.setSelectedUser(studentKey);
        }

        MainActivity mainActivity = getMainActivity();

        switch (feature) {
            case SEND_MESSAGE:
                startActivity(new Intent(getActivity(), WriteMessageActivity.class));
                break;
            case STUDENT_ID:
                startActivity(new Intent(getActivity(), IdCardActivity.class));
                break;
            case CHANGE_PHOTO:
                if (mainActivity != null) {
                    mainActivity.showPhotoActivity();
                }
                break;
            default:
                Constants.MENU_FRAGMENT menuFragment = getMenuFragment(feature);
                // Tiles only show in MainActivity, which hosts the feature screens.
                if (mainActivity != null && menuFragment != null) {
                    mainActivity.loadMainFragment(menuFragment, true);
                }
                break;
        }
    }

    /**
     * The drawer entry of a feature that opens inside MainActivity, or null if it has none.
     */
    private Constants.MENU_FRAGMENT getMenuFragment(Constants.FEATURE feature) {
        switch (feature) {
            case EMAILS:
                return Constants.MENU_FRAGMENT.EMAILS;
            case AGENDA:
                return Constants.MENU_FRAGMENT.AGENDA;
            case SESSION:
                return Constants.MENU_FRAGMENT.SESSION;
            case CANCELED_SESSIONS:
                return Constants.MENU_FRAGMENT.CANCELED_SESSIONS;
            case ABSENCES:
                return Constants.MENU_FRAGMENT.ABSENCES;
            case SUIVI:
                return Constants.MENU_FRAGMENT.FOLLOW_UP;
            case RECHERCHE:
                return Constants.MENU_FRAGMENT.SEARCH;
            default:
                return null;
        }
    }
}
