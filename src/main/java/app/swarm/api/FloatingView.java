package app.swarm.api;

import android.app.Activity;
import android.view.ViewManager;

/**
 * Provides access to a floating view.
 */
public interface FloatingView {
    /**
     * Gives the activity and view manager the floating view is attached to.
     */
    Activity getActivity();
    ViewManager getViewManager();
    void show();
    void hide();
}
