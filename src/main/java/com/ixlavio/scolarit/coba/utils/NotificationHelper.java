/*
 * Builds and posts system notifications, and creates the intents that open the app's screens when
 * a notification is tapped. trigger sets up the channel, wraps a caller-supplied intent and posts
 * it under a new id from the shared static counter. getNotificationIntent picks the target
 * activity from the category and attaches the push data, and openNotification starts that intent.
 */
package com.ixlavio.scolarit.coba.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.activity.NotificationsActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;

public class NotificationHelper {

    private static final String TAG = NotificationHelper.class.getName();
    /**
     * Shared id counter that starts at 0 in each process. It is advanced once per posted
     * notification, so a new notification does not replace an earlier one.
     */
    public static int notificationId;

    /**
     * Returns without posting if the notification service is unavailable. The caller's intent gets
     * extras and an action added in place before it is wrapped.
     */
    public static void trigger(Context context, String title, String message, Intent intent, String channelID, String details, String channelDesc) {

        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyManager == null) {
            Logg.e(TAG, "NotificationManager null");
            return;
        }

        // Builder
        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Channels are looked up by id and created only once. If the channel already exists,
            // details and channelDesc from this call are not applied.
            NotificationChannel channel = notifyManager.getNotificationChannel(channelID);
            if (channel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel(channelID,
                        details,
                        importance);
                channel.setDescription(channelDesc);
                channel.enableVibration(true);
                notifyManager.createNotificationChannel(channel);
            }
            mBuilder = new NotificationCompat.Builder(context, channelID);
        } else {
            // Below Android O there are no channels, so channelID, details and channelDesc go
            // unused here.
            mBuilder = new NotificationCompat.Builder(context);
        }

        mBuilder.setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setTicker(message)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(Color.WHITE);
        }

        intent.putExtra("EXTRA_NOTIFICATION_FROM_TOOLBAR", true);
        // A unique action makes each intent differ under Intent.filterEquals. With request code 0,
        // the system then creates a new PendingIntent instead of matching an earlier one, so each
        // notification keeps its own extras.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        if (notificationManager != null) {
            // Post-increment: a first call posts with id 0 and leaves the counter at 1, which is
            // the value logged below.
            notificationManager.notify(notificationId++, notification);
        }

        Logg.d(TAG, "notificationId=" + notificationId);
    }

    public static void openNotification(Context context, com.ixlavio.scolarit.coba.model.Notification.CATEGORY category, final String extraData1, final String extraData2, boolean sendToAll) {

        Intent intent = getNotificationIntent(context, category, extraData1, extraData2, sendToAll);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Overload that uses the application context from BaseApplication, for callers that have no
     * context of their own.
     */
    public static Intent getNotificationIntent(com.ixlavio.scolarit.coba.model.Notification.CATEGORY category, final String extraData1, final String extraData2, boolean sendToAll) {
        return getNotificationIntent(BaseApplication.getAppContext(), category, extraData1, extraData2, sendToAll);
    }

    public static Intent getNotificationIntent(Context context, com.ixlavio.scolarit.coba.model.Notification.CATEGORY category, final String extraData1, final String extraData2, boolean sendToAll) {

        Logg.d(TAG, "getNotificationIntent extraData1=" + extraData1 + " extraData2=" + extraData2);
        // NotificationsActivity is the default target and is kept for any category not listed in
        // the switch.
        Intent intent = new Intent(context, NotificationsActivity.class);

        intent.putExtra("EXTRA_SEND_TO_ALL", sendToAll);

        switch (category) {
            case MESSAGE:
            case DOCUMENT:
            case RESOURCE:
            case EVALUATION_RESULTS:
            case CANCELED_SESSION:
            case ABSENCE:
            case FOLLOW_UP:
            case LINK:
            case NEWS:
                // The listed categories replace the intent with one for MainActivity and pass the
                // category id under EXTRA_OPEN_FRAGMENT.
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("EXTRA_OPEN_FRAGMENT", category.getId());
                break;
            default:
                break;

        }

        // Both push payloads go onto whichever intent was chosen and may be null.
        intent.putExtra("EXTRA_PUSH_DATA_1", extraData1);
        intent.putExtra("EXTRA_PUSH_DATA_2", extraData2);
        return intent;
    }
}
