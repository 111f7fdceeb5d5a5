package com.didichuxing.apollo.sdk.log;

/**
 * Stand-in for the remote-config SDK's log switch (the SDK can't be had here).
 */
public class LogUtils {
    public static boolean enabled;
}
