package thread;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, for the pages' delayed tasks. */
public class HandlerHolder {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
