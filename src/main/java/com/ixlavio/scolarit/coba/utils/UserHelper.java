/*
 * Stores and reads the selected user's login name in preferences and looks up that user's data in
 * the local database.
 */
package com.ixlavio.scolarit.coba.utils;

import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.events.EventManager;
import com.ixlavio.scolarit.coba.events.SelectedUserChanged;
import com.ixlavio.scolarit.coba.model.InfoStudent;

import java.util.List;

public class UserHelper {

    private static final String TAG = UserHelper.class.getName();

    public static void setSelectedUser(String loginName) {
        // The preference is written before the event is posted, so subscribers that call
        // getSelectedUserKey see the new login name.
        Prefs.putString("PREF_SELECTED_USER", loginName);
        EventManager.getInstance().postToBus(new SelectedUserChanged(loginName));
    }

    public static String getSelectedUserKey() {
        return Prefs.getString("PREF_SELECTED_USER", "");
    }

    public static String getUserPicture() {

        String loginName = getSelectedUserKey();
        Log.d(TAG, "getSelectedUserPicture = " + loginName);

        InfoStudent infoStudent = DatabaseManager.getInstance().getInfoStudent(loginName);
        // When no student row matches the selected key, the picture URL stored in preferences is
        // used instead.
        if (infoStudent == null) {
            return Prefs.getString("PREF_USER_PICTURE_URL", "");
        }
        return infoStudent.getPhoto();
    }

    public static int getUserCount() {
        List<InfoStudent> list = DatabaseManager.getInstance().getInfoStudents();
        // A null list from the database counts as zero users.
        if (list == null)
            return 0;
        return list.size();
    }
}
