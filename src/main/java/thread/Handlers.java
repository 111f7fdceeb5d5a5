package thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Where the collection flow runs its callbacks (the main thread) and its background work. */
public class Handlers {
    private static Handler background;

    public static Handler callbackHandler() {
        return HandlerHolder.getHandler();
    }

    public static synchronized Handler backgroundHandler() {
        if (background == null) {
            HandlerThread thread = new HandlerThread("jalnovel-background");
            thread.start();
            background = new Handler(thread.getLooper());
        }
        return background;
    }
}
