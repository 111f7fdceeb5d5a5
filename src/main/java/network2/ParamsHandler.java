/*
 * Hook that gets a mutable map of request parameters in handle. track does nothing unless
 * overridden, and NOOP ignores its map.
 */
package network2;

import java.util.HashMap;

public abstract class ParamsHandler {
    public static ParamsHandler NOOP = new ParamsHandler() {
        @Override
        public void handle(HashMap<String, Object> params) {
        }
    };

    public abstract void handle(HashMap<String, Object> params);

    public void track(String name, HashMap<String, Object> params) {
    }
}
