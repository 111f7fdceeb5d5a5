package app.util;

import app.device2.HexUtils;

/** The storage key for a name: its MD5 hex, so keys are the same length and carry no plain ids. */
public final class Signer {
    public static String sign(String text) {
        return HexUtils.md5Hex(String.valueOf(text)).substring(0, 32);
    }
}
