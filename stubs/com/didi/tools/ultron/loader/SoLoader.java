package com.didi.tools.ultron.loader;

/**
 * Stand-in for the maker's native-library loader SDK, which fetches libraries that the app doesn't
 * ship. Nothing is fetched here: the library loads from the library path (System.loadLibrary), or
 * the callback is told why it can't.
 */
public final class SoLoader {
    private SoLoader() {
    }

    public static void loadLibrary(String lib, LoadCallback callback) {
        try {
            System.loadLibrary(lib);
        } catch (Throwable e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }
}
