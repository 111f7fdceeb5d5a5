package app.device2;

import java.nio.charset.StandardCharsets;

/** Hex text of bytes, and of a text's MD5 digest. */
public final class HexUtils {
    public static String toHex(byte[] bytes) {
        return HexUtil.bytesToHex(bytes);
    }

    public static String md5Hex(String text) {
        return Md5Digest.hexDigest(text.getBytes(StandardCharsets.UTF_8));
    }
}
