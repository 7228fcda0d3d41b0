package com.ixlavio.scolarit.coba;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ca.coba.scolarit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cobacampus";
  public static final int VERSION_CODE = 182;
  public static final String VERSION_NAME = "4.3.11";
}
