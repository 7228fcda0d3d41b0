/*
 * Stores the push token, the webservice token and its expiry in shared preferences, and runs the
 * push registration, unregistration, notification history and app list calls against the server.
 * Each public network operation first calls requestWebserviceToken, which reuses the stored
 * webservice token while its expiry lies in the future and otherwise fetches a new one. Only then
 * does it call the matching NetworkManager request. On a 403 during the first attempt, the expiry
 * is reset and the whole operation runs once more. The caller's GenericCallback gets exactly one
 * onSuccess or onError per call.
 */
package com.ixlavio.scolarit.coba.push;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.PushNetworkCallback;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.model.network.NetworkNotificationsResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkPushError;
import com.ixlavio.scolarit.coba.model.network.NetworkPushLoginResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkPushResponse;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.util.Calendar;
import java.util.List;

/**
 * Handle token storage and push notification subscription/registration.
 */
public class IxlavioServerHelper {
    private static final String TAG = IxlavioServerHelper.class.getName();

    /**
     * Preference keys shared by the setters and getters below; renaming one drops any value
     * already stored under the old key.
     */
    private static final String PREF_PUSH_TOKEN = "PREF_PUSH_TOKEN";
    private static final String PREF_WS_TOKEN = "PREF_WS_TOKEN";
    private static final String PREF_WS_TOKEN_VALIDITY = "PREF_WS_TOKEN_VALIDITY";
    private static final String PREF_FORCE_SEND_SERVER = "PREF_FORCE_SEND_SERVER";

    /**
     * Bit positions in the categories bitfield that getPushCategoriesValue builds and registerPush
     * sends, so they must match the positions the server expects.
     */
    private static final int BIT_NOTIFICATION_MESSAGE = 0;
    private static final int BIT_NOTIFICATION_COLLEGE_MESSAGE = 1;
    private static final int BIT_NOTIFICATION_DOCUMENT = 2;
    private static final int BIT_NOTIFICATION_RESOURCE = 3;
    private static final int BIT_NOTIFICATION_RESULT = 4;
    private static final int BIT_NOTIFICATION_CANCELED_SESSION = 5;
    private static final int BIT_NOTIFICATION_MOVED_SESSION = 6;

    public static void setPushToken(String token) {
        Prefs.putString(PREF_PUSH_TOKEN, token);
    }

    public static String getPushToken() {
        return Prefs.getString(PREF_PUSH_TOKEN, null);
    }

    public static void setWsToken(String token) {
        Prefs.putString(PREF_WS_TOKEN, token);
    }

    public static void setWsTokenValidity(long validity) {
        Prefs.putLong(PREF_WS_TOKEN_VALIDITY, validity);
    }

    public static long getWsTokenValidity() {
        // -1 means no token has been fetched yet, and it is below any current time, so
        // requestWebserviceToken will fetch a token.
        return Prefs.getLong(PREF_WS_TOKEN_VALIDITY, -1);
    }

    public static String getWsToken() {
        return Prefs.getString(PREF_WS_TOKEN, null);
    }

    public static void setForceSendToServer(boolean force) {
        Prefs.putBoolean(PREF_FORCE_SEND_SERVER, force);
    }

    public static boolean getForceSendToServer() {
        return Prefs.getBoolean(PREF_FORCE_SEND_SERVER, false);
    }

    /**
     * Read from SharedPrefs the notification categories that user have enabled from all enabled types.
     *
     *
     * @return the bitfield
     */

    public static int getPushCategoriesValue() {
        // Each enabled setting sets its bit, for example message and result enabled gives 1 + 16 =
        // 17. With no setting stored, every key defaults to true, so the result is 127 (bits 0 to
        // 6).
        int categories = 0
                | ((readSetting("notification_new_message")? 1 : 0) << BIT_NOTIFICATION_MESSAGE)
                | ((readSetting("notification_new_college_message")? 1 : 0) << BIT_NOTIFICATION_COLLEGE_MESSAGE)
                | ((readSetting("notification_new_doc")? 1 : 0) << BIT_NOTIFICATION_DOCUMENT)
                | ((readSetting("notification_new_resource")? 1 : 0) << BIT_NOTIFICATION_RESOURCE)
                | ((readSetting("notification_new_result")? 1 : 0) << BIT_NOTIFICATION_RESULT)
                | ((readSetting("notification_canceled_session")? 1 : 0) << BIT_NOTIFICATION_CANCELED_SESSION)
                | ((readSetting("notification_session_move")? 1 : 0) << BIT_NOTIFICATION_MOVED_SESSION)
                ;

        return categories;
    }

    public static boolean hasChooseCategories() {
        // False only when the user has switched off all seven categories.
        return (getPushCategoriesValue() != 0);
    }

    private static boolean readSetting(String setting) {
        // Defaults to true, so a category the user has never touched counts as enabled.
        return Prefs.getBoolean(setting, true);
    }

    public static void registerPushToken(final String token, final GenericCallback genericCallback) {
        registerPushToken(token, genericCallback, 0);
    }

    /**
     * tryCount is 0 for a caller's first attempt and 1 for the single retry after a 403; the other
     * operations below use the same scheme.
     */
    public static void registerPushToken(final String token, final GenericCallback genericCallback, final int tryCount) {
        requestWebserviceToken(new GenericCallback() {
            @Override
            public void onSuccess() {
                performRegisterPushTokenToServer(token, genericCallback, tryCount);
            }

            @Override
            public void onError() {
                genericCallback.onError();
            }
        });
    }

    private static void performRegisterPushTokenToServer(final String token, final GenericCallback genericCallback, final int tryCount) {
        NetworkManager.getInstance().registerPush(token, getPushCategoriesValue(), new PushNetworkCallback<NetworkPushResponse>() {
            @Override
            public void onNetworkResult(NetworkPushResponse data) {
                Logg.i(TAG, "onRegisterPushDone token = " + token);
                // The push token is stored only after the server accepts it. unRegisterPushToken
                // and getHistory treat a non-null stored token as "registered".
                setPushToken(token);

                genericCallback.onSuccess();
            }

            @Override
            public void onNetworkError(NetworkPushError error) {
                // A 403 on the first attempt invalidates the cached webservice token and restarts
                // with tryCount 1, which forces a new token. A second 403, any other code or a
                // null error goes to onError, so there is at most one retry.
                if (error != null && error.getError() == 403 && tryCount == 0) {
                    destroyWsToken();
                    registerPushToken(token, genericCallback, tryCount + 1);
                } else {
                    genericCallback.onError();
                }
            }
        });
    }

    public static void unRegisterPushToken(final GenericCallback genericCallback) {
        unRegisterPushToken(genericCallback, 0);
    }

    public static void unRegisterPushToken(final GenericCallback genericCallback, final int tryCount) {
        // With no registered push token there is nothing to remove, so it reports success without
        // any network call.
        if (getPushToken() == null) {
            genericCallback.onSuccess();
            return;
        }

        requestWebserviceToken(new GenericCallback() {
            @Override
            public void onSuccess() {
                performUnregisterPushTokenToServer(genericCallback, tryCount);
            }

            @Override
            public void onError() {
                genericCallback.onError();
            }
        });
    }

    private static void performUnregisterPushTokenToServer(final GenericCallback genericCallback, final int tryCount) {
        NetworkManager.getInstance().unRegisterPush(new PushNetworkCallback<NetworkPushResponse>() {
            @Override
            public void onNetworkResult(NetworkPushResponse data) {
                Logg.i(TAG, "onRegisterPushDone token = " + getPushToken());
                // Clearing the token marks the device as unregistered, so later getHistory calls
                // succeed at once without a request.
                setPushToken(null);
                genericCallback.onSuccess();
            }

            @Override
            public void onNetworkError(NetworkPushError error) {
                Logg.e(TAG, "performUnregisterPushTokenToServer error = " + error);

                if (error != null && error.getError() == 403 && tryCount == 0) {
                    destroyWsToken();
                    unRegisterPushToken(genericCallback, tryCount + 1);
                } else {
                    genericCallback.onError();
                }
            }
        });
    }

    public static void getHistory(final GenericCallback genericCallback) {
        getHistory(genericCallback, 0);
    }

    public static void getHistory(final GenericCallback genericCallback, final int tryCount) {
        // Without a registered push token, history is not fetched, and the caller still gets
        // onSuccess.
        if (getPushToken() == null) {
            genericCallback.onSuccess();
            return;
        }

        requestWebserviceToken(new GenericCallback() {
            @Override
            public void onSuccess() {
                performGetHistoryFromServer(genericCallback, tryCount);
            }

            @Override
            public void onError() {
                genericCallback.onError();
            }
        });
    }

    private static void performGetHistoryFromServer(final GenericCallback genericCallback, final int tryCount) {
        NetworkManager.getInstance().getNotifications(new PushNetworkCallback<NetworkNotificationsResponse>() {
            @Override
            public void onNetworkResult(NetworkNotificationsResponse data) {
                // The response body is not used here; the callback only signals that the request
                // finished.
                genericCallback.onSuccess();
            }

            @Override
            public void onNetworkError(NetworkPushError error) {
                if (error != null && error.getError() == 403 && tryCount == 0) {
                    destroyWsToken();
                    getHistory(genericCallback, tryCount + 1);
                } else {
                    genericCallback.onError();
                }
            }
        });
    }

    public static void getAppList(final GenericCallback genericCallback) {
        getAppList(genericCallback, 0);
    }

    public static void getAppList(final GenericCallback genericCallback, final int tryCount) {
        // Unlike history and unregistration, this runs whether or not a push token is registered.
        requestWebserviceToken(new GenericCallback() {
            @Override
            public void onSuccess() {
                performGetAppListFromServer(genericCallback, tryCount);
            }

            @Override
            public void onError() {
                genericCallback.onError();
            }
        });
    }

    private static void performGetAppListFromServer(final GenericCallback genericCallback, final int tryCount) {
        NetworkManager.getInstance().getAppList(new PushNetworkCallback<List<App>>() {
            @Override
            public void onNetworkResult(List<App> data) {
                genericCallback.onSuccess();
            }

            @Override
            public void onNetworkError(NetworkPushError error) {
                if (error != null && error.getError() == 403 && tryCount == 0) {
                    destroyWsToken();
                    getAppList(genericCallback, tryCount + 1);
                } else {
                    genericCallback.onError();
                }
            }
        });
    }

    private static void requestWebserviceToken(final GenericCallback genericCallback) {
        Logg.d(TAG, "requestWebserviceToken getPushTokenValidity()="+getWsTokenValidity()+" // now="+(Calendar.getInstance().getTime().getTime()/1000));
        // The stored validity is compared with the current time in epoch seconds, so the server
        // value is treated as an expiry in seconds. The defaults -1 and 0 (after destroyWsToken)
        // always fail this test.
        if (getWsTokenValidity() > Calendar.getInstance().getTime().getTime() / 1000) {
            Logg.i(TAG, "requestWebserviceToken token is still valid");
            genericCallback.onSuccess();
            return;
        }

        NetworkManager.getInstance().requestPushToken(new PushNetworkCallback<NetworkPushLoginResponse>() {
            @Override
            public void onNetworkResult(NetworkPushLoginResponse data) {
                // Token and expiry are stored before onSuccess, so the network call that follows
                // picks up the new token.
                setWsToken(data.getToken());
                setWsTokenValidity(data.getTokenValidity());
                genericCallback.onSuccess();
            }

            @Override
            public void onNetworkError(NetworkPushError error) {
                genericCallback.onError();
            }
        });
    }

    public static void destroyWsToken() {
        // Only the expiry is reset to 0. The token string stays stored, but the next
        // requestWebserviceToken call fetches a replacement.
        setWsTokenValidity(0);
    }

}
