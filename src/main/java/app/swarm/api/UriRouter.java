/*
 * Lets callers register a UriCallback under an integer code and remove it by the callback alone.
 */
package app.swarm.api;

import android.net.Uri;

public interface UriRouter {
    void registerUriCallback(int code, UriCallback callback);
    void unregisterUriCallback(UriCallback callback);

    interface UriCallback {
        void onUri(Uri intent);
    }

}
