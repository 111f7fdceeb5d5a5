package safety.media;

import android.graphics.Color;
import android.text.TextUtils;

/** A page's theme colour from its configuration. */
public class ThemeColorUtil {

    /** The colour that the text (such as "#FF6435") gives, or the fallback when it gives none. */
    public static int resolveColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) return fallback;
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
