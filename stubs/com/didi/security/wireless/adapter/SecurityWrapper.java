package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the wireless security SDK's entry, under the member names its caller uses. Starting
 * it runs the adapter's own initializers (push channel, hybrid module, challenge SDK) and tells the
 * identity source the result; reported events are kept in memory (readable with
 * {@link #getReports()}) with the driver's uid as it was at the time, and logged; nothing is
 * uploaded. Secure values are an HMAC-SHA256 of the value under a key made at start.
 */
public final class SecurityWrapper {

    public enum uMode {COM, UNCOM}

    private static final String TAG = "SecurityWrapper";
    private static final List<String> REPORTS = new ArrayList<>();
    private static volatile uMode mode;
    private static volatile ISecurityInfo info;
    private static byte[] key;

    private SecurityWrapper() {
    }

    /** Starts the SDK in the given mode. */
    public static synchronized void ndeenihhtntueenrredervhqhb(Application application, uMode value) {
        mode = value;
        key = new byte[32];
        new SecureRandom().nextBytes(key);
        SecurityInitializer.initialize(application);
        DiChallengerInitializer.initialize(application);
        Log.i(TAG, "security SDK started, mode " + value);
    }

    /** Sets the identity source; it hears the start's result at once. */
    public static void ndeenihhtntueenrredeucddk(Application application, ISecurityInfo value) {
        info = value;
        value.onInit(mode == null ? -1 : 0);
    }

    /** The secure value of a value, or "" before the start. */
    public static synchronized String ndeenihhtntueenrredegidrpdcg(String value) {
        if (key == null || value == null) return "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(value.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Drops the kept reports. */
    public static synchronized void ndeenihhtntueenrredejivrnj() {
        REPORTS.clear();
    }

    /** An order event. */
    public static void ndeenihhtntueenrredembaaomp(String event, String orderId) {
        record(event + " order=" + orderId);
    }

    /** A security data event. */
    public static void ndeenihhtntueenrredegflgol(String event) {
        record(event);
    }

    /** A touch. */
    public static void ndeenihhtntueenrredeyanbnrc(MotionEvent event) {
        record("touch " + event.getActionMasked() + " " + event.getX() + "," + event.getY());
    }

    private static synchronized void record(String report) {
        String uid = info == null ? null : info.getUid();
        String line = report + " uid=" + (uid == null ? "" : uid);
        REPORTS.add(line);
        Log.i(TAG, "report: " + line);
    }

    public static synchronized List<String> getReports() {
        return new ArrayList<>(REPORTS);
    }
}
