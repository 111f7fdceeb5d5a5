package com.didi.unifylogin.api;

/**
 * Stand-in for the login SDK's hand-over of a phone number to its pages (the SDK can't be had
 * here): the verify-code page shows the number set last.
 */
public final class LoginThirdApi {

    private static volatile String phone;

    private LoginThirdApi() {
    }

    public static void setPhone(String value) {
        phone = value;
    }

    public static String getPhone() {
        return phone;
    }
}
