package safety.media;

import android.view.Window;
import android.view.WindowManager;

/** The colours of a page's window. */
public class WindowHelper {

    public static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
