package com.didi.sdk.business.core.locationreport.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.didi.sdk.business.core.locationreport.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_NAME = "kf";
  public static final String CHANNEL_KEY = "hh";
}
