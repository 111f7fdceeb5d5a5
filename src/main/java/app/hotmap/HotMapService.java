package app.hotmap;

/**
 * The hot map's callbacks around its dialogs: the hot-map tab's lifecycle and the hot map's
 * running state.
 */
public interface HotMapService {

    /** The hot-map tab, told as a dialog over it is created, shown, dismissed and done. */
    interface TabCallbacks {
        void onCreate();

        void onResume();

        void onPause();

        void onDestroy();
    }

    /** The hot map's refreshing: stopped while a dialog asks the driver, started again after. */
    interface Lifecycle {
        void start();

        void stop();
    }
}
