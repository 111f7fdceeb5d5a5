/*
 * Keeps one process-wide application context set by init; a null argument leaves the stored value
 * unchanged, and getContext returns null until a successful init.
 */
package map.assistant;

import android.annotation.SuppressLint;
import android.content.Context;

public class AssistantContextHolder {
  @SuppressLint("StaticFieldLeak")
  public static volatile Context context;

  public static void init(Context context) {
    if (context != null) {
      AssistantContextHolder.context = context.getApplicationContext();
    }
  }

  public static Context getContext() {
    return context;
  }
}
