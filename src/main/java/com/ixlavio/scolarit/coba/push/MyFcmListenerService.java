/*
 * Handles incoming Firebase Cloud Messaging data messages. It reads the message text, category,
 * extras and send-to-all flag from the payload, maps the category to a Notification.CATEGORY,
 * posts a NewPushNotificationEvent on the app bus and then shows a system notification on the push
 * channel.
 */
package com.ixlavio.scolarit.coba.push;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.events.EventManager;
import com.ixlavio.scolarit.coba.events.NewPushNotificationEvent;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NotificationHelper;

import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();

        String msg = data.get("message");
        String category = data.get("category");

        String extra1 = data.get("extra_1");
        String extra2 = data.get("extra_2");
        // True only for the exact string "1"; a missing key or any other value gives false.
        boolean sendToAll = "1".equals(data.get("send_to_all"));

        // MESSAGE is the fallback when the category is missing, not numeric, negative or matches
        // no enum id.
        Notification.CATEGORY cat = Notification.CATEGORY.MESSAGE;
        int iCat;
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a missing category key
            // ends up as -1.
            iCat = Integer.parseInt(category);
        } catch (NumberFormatException e) {
            iCat = -1;
        }
        if (iCat > -1) {
            for (Notification.CATEGORY c : Notification.CATEGORY.values()) {
                if (c.getId() == iCat) {
                    cat = c;
                    break;
                }
            }
        }

        Intent notifIntent = NotificationHelper.getNotificationIntent(cat, extra1, extra2, sendToAll);
        Logg.d(TAG, "onMessageReceived sendToAll="+sendToAll);

        // Bus subscribers are notified before the system notification is shown.
        EventManager.getInstance().postToBus(new NewPushNotificationEvent());

        LangUtils lu = LangUtils.getInstance();
        NotificationHelper.trigger(this, getString(R.string.app_name), msg, notifIntent, "scolarit_channel_push",
                lu.getString(R.string.firebase_notification_channel_push_title),
                lu.getString(R.string.firebase_notification_channel_push_message));
    }

    @Override
    public void onNewToken(String token) {
    }
}
