package common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null becomes "" and surrounding blanks go. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** URL-encodes the value as UTF-8. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
