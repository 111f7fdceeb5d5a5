/*
 * Listener interface reporting a changed rectangle, which may be null.
 */
package ui.callback;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectCallback {
    void onRectChanged(@Nullable Rect rect);
}
