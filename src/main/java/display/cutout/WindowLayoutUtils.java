/*
 * Assigns a cutout layout mode to LayoutParams; callers check for API 28 and apply the params
 * again.
 */
package display.cutout;

import android.view.WindowManager;

public final class WindowLayoutUtils {

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
