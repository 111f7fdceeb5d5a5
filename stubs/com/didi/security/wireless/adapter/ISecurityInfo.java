package com.didi.security.wireless.adapter;

/**
 * Stand-in for the wireless security SDK's identity source: who the driver is, read on each
 * report, and the result of the SDK's start (0 when started).
 */
public interface ISecurityInfo {
    String getUid();

    String getPhone();

    String getTicket();

    void onInit(int error);
}
