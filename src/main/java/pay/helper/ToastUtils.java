/*
 * Shows Android toasts from a string, a string resource or a format pattern. Every variant
 * resolves its text first and then calls show2, which builds and shows the toast. The duration is
 * short unless one is passed.
 */
package pay.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * getText keeps any styling in the resource, while the formatted variants use getString and
     * lose it.
     */
    public static void showResource(Context cxt, int resId, int duration) {
        show2(cxt, cxt.getResources().getText(resId), duration);
    }

    public static void showText(Context cxt, CharSequence text) {
        show2(cxt, text, Toast.LENGTH_SHORT);
    }

    public static void showResourceShort(Context cxt, int resId) {
        show2(cxt, cxt.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showFormatted(Context cxt, String format, Object... args) {
        show2(cxt, String.format(format, args), Toast.LENGTH_SHORT);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void show2(Context cxt, CharSequence text, int duration) {
        Toast.makeText(cxt, text, duration).show();
    }

    public static void showResourceFormatted(Context cxt, int resId, Object... args) {
        CharSequence msg = String.format(cxt.getResources().getString(resId), args);
        show2(cxt, msg, Toast.LENGTH_SHORT);
    }

    public static void showResourceFormattedWithDuration(Context cxt, int resId, int duration, Object... args) {
        CharSequence msg = String.format(cxt.getResources().getString(resId), args);
        show2(cxt, msg, duration);
    }

    public static void showFormattedWithDuration(Context cxt, String format, int duration, Object... args) {
        show2(cxt, String.format(format, args), duration);
    }
}
