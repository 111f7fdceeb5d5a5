/*
 * Single-method contract that processes a progress.Message using an Android Context.
 */
package navi.callback;

import android.content.Context;

public interface MessageHandler {
    void processMessage(Context context, progress.Message message);
}
