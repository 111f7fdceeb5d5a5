package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** A stored value as Base64 of its UTF-8 text, and back (null stays null). */
public final class JsonFormatter {
    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
