package com.didi.drivingrecorder.net.http;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Signs request parameters: the name=value pairs sorted by name and joined with "&", the source
 * key appended when src is enabled, as an MD5 in lowercase hex.
 */
public final class SignCreator {

    private SignCreator() {
    }

    public static String createSign(String[][] data, boolean isSrcEnable, String src) {
        StringBuilder text = new StringBuilder();
        if (data != null) {
            String[][] pairs = data.clone();
            Arrays.sort(pairs, Comparator.comparing((String[] pair) -> pair[0]));
            for (String[] pair : pairs) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(pair[0]).append('=').append(pair[1]);
            }
        }
        if (isSrcEnable && src != null) {
            text.append(src);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
