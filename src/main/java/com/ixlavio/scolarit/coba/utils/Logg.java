/*
 * Each level's method checks the single ENABLED flag and, when it is set, passes its tag, message
 * and any throwable unchanged to the Log method of the same level.
 */
package com.ixlavio.scolarit.coba.utils;

import android.util.Log;

import com.ixlavio.scolarit.coba.BuildConfig;

/**
 * Thin wrapper over android.util.Log: messages are written only in debug builds, so release builds
 * log nothing.
 */
public class Logg {

    /**
     * Read once when the class loads from a constant of the build, so in a release build every
     * call returns at once.
     */
    private static final boolean ENABLED = BuildConfig.DEBUG;

    public static void d(String tag, String message) {
        if (ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (ENABLED) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (ENABLED) {
            Log.w(tag, message);
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (ENABLED) {
            Log.w(tag, message, throwable);
        }
    }

    public static void e(String tag, String message) {
        if (ENABLED) {
            Log.e(tag, message);
        }
    }
}
