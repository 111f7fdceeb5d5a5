package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the login SDK's settings holder (the SDK can't be had here). It keeps what the
 * app's LoginConfigApi sets, process-wide; the stand-in login page shows the law list.
 */
public final class LoginPreferredConfig {

    private static LoginTextAdapter textAdapter;
    private static boolean accountSwitchEnabled;
    private static String preferredCode;
    private static List<String> preferredItems;
    private static boolean oneKeyEnabled;
    private static int bizId;
    private static boolean autoLoginEnabled;
    private static boolean smsLoginEnabled;
    private static int defaultBirthYear;
    private static boolean policyEnabled;
    private static int appearance;
    private static boolean guideEnabled;
    private static boolean pwdLoginEnabled;
    private static boolean faceLoginEnabled;
    private static List<ILoginConfigApi.Law> lawList = Collections.emptyList();
    private static boolean safeModeEnabled;
    private static boolean debugEnabled;
    private static boolean retryEnabled;
    private static boolean logEnabled;
    private static boolean cacheEnabled;
    private static String privacyUrl;

    private LoginPreferredConfig() {
    }

    public static void setTextAdapter(LoginTextAdapter adapter) { textAdapter = adapter; }

    public static void setAccountSwitchEnabled(boolean enabled) { accountSwitchEnabled = enabled; }

    public static void setPreferredCode(String code) { preferredCode = code; }

    public static void setPreferredItems(List<String> items) { preferredItems = items; }

    public static void setOneKeyEnabled(boolean enabled) { oneKeyEnabled = enabled; }

    public static void setBizId(int id) { bizId = id; }

    public static void setAutoLoginEnabled(boolean enabled) { autoLoginEnabled = enabled; }

    public static void setSmsLoginEnabled(boolean enabled) { smsLoginEnabled = enabled; }

    public static void setPreferredPair(String countryCode, int birthYear) {
        preferredCode = countryCode;
        defaultBirthYear = birthYear;
    }

    public static void setPolicyEnabled(boolean enabled) { policyEnabled = enabled; }

    public static void setAppearance(int value) { appearance = value; }

    public static void setGuideEnabled(boolean enabled) { guideEnabled = enabled; }

    public static void setPwdLoginEnabled(boolean enabled) { pwdLoginEnabled = enabled; }

    public static void setFaceLoginEnabled(boolean enabled) { faceLoginEnabled = enabled; }

    /** A null list clears it. */
    public static void setLawList(List<ILoginConfigApi.Law> laws) {
        lawList = laws == null ? Collections.<ILoginConfigApi.Law>emptyList() : new ArrayList<>(laws);
    }

    public static List<ILoginConfigApi.Law> getLawList() { return lawList; }

    public static void setSafeModeEnabled(boolean enabled) { safeModeEnabled = enabled; }

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }

    public static void setRetryEnabled(boolean enabled) { retryEnabled = enabled; }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void setCacheEnabled(boolean enabled) { cacheEnabled = enabled; }

    public static void setPrivacyUrl(String url) { privacyUrl = url; }
}
