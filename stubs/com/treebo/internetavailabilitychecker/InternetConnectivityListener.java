package com.treebo.internetavailabilitychecker;

/**
 * Stand-in for com.treebo.internetavailabilitychecker.InternetConnectivityListener (treebo
 * InternetAvailabilityChecker, not served): told whether the device is connected.
 */
public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
