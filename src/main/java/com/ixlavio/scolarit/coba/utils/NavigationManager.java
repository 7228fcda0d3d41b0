/*
 * Decides whether app features may be used or shown, using flags in shared preferences and
 * per-student service lists in the local database, and opens web links. Every preference key is a
 * fixed prefix followed by the feature enum constant's name. allowed shows a blocking dialog when
 * a block message is stored for the feature. Per-user checks fall back to the global flag when no
 * matching student record exists.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.InfoStudent;

import java.util.List;

public class NavigationManager {
    private static final String TAG = NavigationManager.class.getCanonicalName();

    /**
     * Check if a feature is allowed or not
     *
     * @param context context used to show the error dialog
     * @param feature feature to be checked
     * @return true if feature allowed
     */
    public static boolean allowed(Context context, Constants.FEATURE feature) {
        // For example, a feature named X reads "PREF_BLOCK_SERVICEX"; any non-empty stored message
        // blocks the feature and becomes the dialog text.
        String message = Prefs.getString("PREF_BLOCK_SERVICE" + feature.name(), null);
        Logg.d(TAG, "allowed => message=" + message);
        if (message != null && !message.isEmpty()) {
            showError(context, message);
            return false;
        }
        return true;
    }

    public static boolean enabled(Constants.FEATURE feature) {
        // A flag that was never stored counts as disabled.
        return Prefs.getBoolean("PREF_ENABLED_SERVICE" + feature.name(), false);
    }

    public static boolean enabledTeacherForStudent(Constants.FEATURE feature) {
        return Prefs.getBoolean("PREF_ENABLED_STUDENT_SERVICE" + feature.name(), false);
    }

    public static boolean enabledForUser(Constants.FEATURE feature, String userKey) {
        // An unknown student falls back to the global flag; for a known student only the
        // comma-separated service list counts, matched without regard to case.
        InfoStudent student = DatabaseManager.getInstance().getInfoStudent(userKey);
        if (student == null)
            return enabled(feature);
        String[] enabledServices = student.getEnabledServiceList().split(",");
        for (String s : enabledServices) {
            if (s.equalsIgnoreCase(feature.name()))
                return true;
        }
        return false;
    }

    public static boolean enabledForAtLeastOneUser(Constants.FEATURE feature) {
        // The global flag short-circuits; otherwise each stored student is checked, with one
        // database lookup per student.
        if (enabled(feature))
            return true;
        List<InfoStudent> studentList = DatabaseManager.getInstance().getInfoStudents();
        for (InfoStudent s:studentList){
            if (enabledForUser(feature, s.getKey())){
                return true;
            }
        }
        return false;
    }

    public static void openURL(Context context, String url) {
        if (url != null) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets callers start the browser from a context that is not an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                // Any failure, including no app able to open the link, shows the same toast as a
                // null URL.
                showOpenURLError(context);
            }
        } else {
            showOpenURLError(context);
        }
    }

    private static void showOpenURLError(Context context) {
        Toast.makeText(context, LangUtils.getInstance().getString(R.string.navigation_open_link_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows an alert dialog with the given message
     *
     * @param context hosting context
     * @param message the message to be displayed
     */
    private static void showError(Context context, String message) {
        LangUtils langUtils = LangUtils.getInstance();
        // Falls back to the generic blocked text when the message is empty; the OK button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(langUtils.getString(R.string.service_blocked_title))
                .setMessage(message == null || message.isEmpty() ?
                        langUtils.getString(R.string.service_blocked_generic) : message)
                .setPositiveButton(langUtils.getString(R.string.general_ok), null)
                .create()
                .show();
    }
}
