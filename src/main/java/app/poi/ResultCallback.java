package app.poi;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * Result of one POI or city request: the answer on success, the failure otherwise.
 */
public interface ResultCallback<T> extends RpcService.Callback<T> {
}
