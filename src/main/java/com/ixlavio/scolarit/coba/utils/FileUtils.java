/*
 * Holds only a private logging tag derived from the class name.
 */
package com.ixlavio.scolarit.coba.utils;

public class FileUtils {

    private static final String TAG = FileUtils.class.getCanonicalName();
}
