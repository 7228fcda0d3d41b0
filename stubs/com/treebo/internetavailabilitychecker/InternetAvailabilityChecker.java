package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.treebo.internetavailabilitychecker.InternetAvailabilityChecker (treebo, not
 * served): tells its listeners whether the device is connected, from the ConnectivityManager's
 * active network, each time a CONNECTIVITY_ACTION broadcast arrives. A listener is told the
 * current state when it is added. It does not probe a host as the library does.
 */
public class InternetAvailabilityChecker {

    private static InternetAvailabilityChecker sInstance;

    private final Context mContext;
    private final List<InternetConnectivityListener> mListeners = new ArrayList<>();
    private BroadcastReceiver mReceiver;

    private InternetAvailabilityChecker(Context context) {
        mContext = context;
    }

    /**
     * Sets the checker up for the context's application; a later call for the same application
     * keeps it.
     */
    public static void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new InternetAvailabilityChecker(application);
        }
    }

    public static InternetAvailabilityChecker getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        return sInstance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (listener == null) {
            return;
        }
        mListeners.add(listener);
        if (mReceiver == null) {
            registerReceiver();
        }
        listener.onInternetConnectivityChanged(isConnected());
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty() && mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void registerReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = isConnected();
                for (InternetConnectivityListener listener : new ArrayList<>(mListeners)) {
                    listener.onInternetConnectivityChanged(connected);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }
}
