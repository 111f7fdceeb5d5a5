package com.didi.sdk.foundation.core.audiorecorder.api;

public final class BuildConfig {
  public static final String packageName = "com.didi.sdk.foundation.core.audiorecorder.api";
  public static final boolean debug = false;
  public static final String flavor = "kf";
  public static final String variantCode = "hh";
  public static final String buildType = "release";
}
