/*
 * Groups app-wide helpers that map stored preference codes to user type and software enums, send
 * analytics events, schedule reminder broadcasts, check the installer and build a device display
 * name. User type and software are read from preferences on every call, so they reflect whatever
 * value was stored last.
 */
package com.ixlavio.scolarit.coba.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.broadcast.ReminderReceiver;

import java.util.Calendar;

public class Utils {

    public enum USER_TYPE {
        STUDENT,
        TEACHER,
        PARENT,
        EMPLOYEE,
        VISITOR
    }

    public enum USER_SOFTWARE{
        COL,
        PED
    }

    public static boolean installedFromPlayStore(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Compares this app's installer package with a fixed package name; a package-not-found
            // error is printed and reported as false.
            String installer = packageManager.getInstallerPackageName(packageManager.getApplicationInfo(context.getPackageName(), 0).packageName);
            if ("com.android.vending".equals(installer)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void sendAnalyticsEvent(Activity activity, int category, int action, String name) {

        // category and action are string resource ids resolved through the activity, and the
        // application object must be a BaseApplication.
        Tracker mTracker = ((BaseApplication) activity.getApplication()).getDefaultTracker();
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(activity.getString(category))
                .setAction(activity.getString(action))
                .setLabel(name)
                .build());
    }

    public static String getAnalyticsUserType(){
        // Any type other than the four listed, which in practice means VISITOR, gets the default
        // label.
        switch (Utils.getUserType()) {
            case PARENT:
                return "Responsable";
            case TEACHER:
                return "Enseignant";
            case STUDENT:
                return "Élève";
            case EMPLOYEE:
                return "Employé";
            default:
                return "Visiteur";
        }
    }

    public static USER_TYPE getUserType() {
        // Unknown or missing codes, including the default when nothing is stored, fall through to
        // VISITOR.
        String uType = Prefs.getString("PREF_USER_TYPE", "");
        USER_TYPE userType;
        if ("ENS".equals(uType)) {
            userType = USER_TYPE.TEACHER;
        } else if ("RSP".equals(uType)) {
            userType = USER_TYPE.PARENT;
        } else if ("ELE".equals(uType)) {
            userType = USER_TYPE.STUDENT;
        } else if ("EMP".equals(uType)) {
            userType = USER_TYPE.EMPLOYEE;
        } else {
            userType = USER_TYPE.VISITOR;
        }
        return userType;
    }

    public static USER_SOFTWARE getUserSoftware() {
        // With nothing stored the value is COL, and any stored value other than COL maps to PED.
        String uType = Prefs.getString("PREF_USER_SOFTWARE", "COL");
        USER_SOFTWARE software;
        if ("COL".equals(uType)) {
            software = USER_SOFTWARE.COL;
        } else {
            software = USER_SOFTWARE.PED;
        }
        return software;
    }

    public static void setAlarm(Calendar calendar) {

        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.setAction("com.ixlavio.scolarit.coba.broadcast.action_alarm");

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time cast to int is used as the request code, so alarms for different times
        // get separate PendingIntents instead of replacing each other. The cast keeps only the low
        // 32 bits of the millisecond value.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) calendar.getTimeInMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // From KitKat on, set may be deferred by the system, so setExact is used to fire at
            // the requested time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(0, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.set(0, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer: manufacturer "acme" with model "acme X1" gives "Acme
        // X1", while model "Z5" gives "Acme Z5".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String capitalize(String s) {
        // Null or empty input gives an empty string; only the first character is uppercased and
        // the rest is left as is.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
