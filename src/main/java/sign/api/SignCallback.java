/*
 * Generic callback that delivers either a typed result or an IOException.
 */
package sign.api;

import java.io.IOException;

public interface SignCallback<T> {
    void onSuccess(T result);
    void onError(IOException ex);
}
