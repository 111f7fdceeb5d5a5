package com.didi.thirdpartylogin.base;

/**
 * The channels a one-key login runs through.
 */
public enum OneKey {
    CHANNEL_ONE_KEY_ALI
}
