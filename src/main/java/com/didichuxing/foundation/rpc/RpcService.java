package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Marker of a service interface that RpcServiceFactory turns into HTTP calls.
 */
public interface RpcService {

    /**
     * Result of one call; exactly one method runs, and none after the call was cancelled.
     */
    interface Callback<T> {
        void onSuccess(T result);

        /**
         * Network failures, non-2xx answers and unreadable bodies.
         */
        void onFailure(IOException e);
    }
}
