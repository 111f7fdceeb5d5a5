/*
 * Receives the attached view on attach and a bare notification on detach.
 */
package app.navi.view;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View view);
    void onViewDetached();
}
