package com.didi.security.wireless.adapter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.security.wireless.adapter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bawanghua";
  public static final String FLAVOR_ONENET = "bawanghuaOnenet";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.12.7.1";
  public static final boolean ENABLE_LOG = false;
  public static final String CHANNEL = "onenet";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.security.wireless.adapter";
}
