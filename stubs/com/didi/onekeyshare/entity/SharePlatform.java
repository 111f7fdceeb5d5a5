/*
 * Stand-in for the one-key share SDK's platforms (com.didi.onekeyshare): each with its number, its
 * name and the string resource of its shown name.
 */
package com.didi.onekeyshare.entity;

import cn.sharesdk.onekeyshare.R;

public enum SharePlatform {
    WXCHAT_PLATFORM(1, "wechat", R.string.share_platform_wechat),
    WXMOMENTS_PLATFORM(16, "wechat_moments", R.string.share_platform_wechat_moments),
    UNKNOWN(-1, "unknown", R.string.share_platform_unknown);

    private final int value;
    private final String platformName;
    private final int nameResId;

    SharePlatform(int value, String platformName, int nameResId) {
        this.value = value;
        this.platformName = platformName;
        this.nameResId = nameResId;
    }

    public int value() {
        return value;
    }

    /** The platform's name, as ShareChannel.isSupported takes it. */
    public String ndeenihhtntueenrredeqrwwmcswa() {
        return platformName;
    }

    public int getNameResId() {
        return nameResId;
    }

    public static SharePlatform valueOf(int value) {
        for (SharePlatform platform : values()) {
            if (platform.value == value) return platform;
        }
        return UNKNOWN;
    }
}
