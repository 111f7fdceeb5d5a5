/*
 * Exposes an Android View together with a name string for it.
 */
package app.touch;

import android.view.View;

/**
 * 描述：view的接口
 */
public interface TouchView {
    View getView();
    String getName();
}
