/*
 * Wraps one static Handler bound to the main looper so any thread can post, delay, tag or cancel
 * work for the main thread. Null runnables and negative delays are ignored without error.
 */
package map.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHandler {
  public static final Handler handler = new Handler(Looper.getMainLooper());

  public static void postToMainThread(Runnable runnable) {
    if (runnable != null) {
      handler.post(runnable);
    }
  }

  public static Looper getMainLooper() {
    return handler.getLooper();
  }

  public static void removeMessages(int what) {
    handler.removeMessages(what);
  }

  public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
    if (runnable != null && delayMillis >= 0) {
      handler.postDelayed(runnable, delayMillis);
    }
  }

  public static void removeMainCallbacks(Runnable runnable) {
    handler.removeCallbacks(runnable);
  }

  /**
   * The what code tags the message so removeMessages(what) can cancel it later;
   * removeMainCallbacks cancels by runnable instead.
   */
  public static void sendDelayedMessage(int what, Runnable runnable, long delay) {
    if (runnable != null && delay >= 0) {
      Message message = Message.obtain(handler, runnable);
      message.what = what;
      handler.sendMessageDelayed(message, delay);
    }
  }

  /**
   * Runs inline when already on the main looper, so the task finishes before this returns; from
   * any other thread it is queued and runs later.
   */
  public static void runOnMainThread(Runnable r) {
    if (r != null) {
      if (Looper.myLooper() == handler.getLooper()) {
        r.run();
      } else {
        handler.post(r);
      }
    }
  }
}
