package info;

import java.util.Map;

/**
 * The navigation's parameters as the engine takes them.
 */
public class NaviInfo {
    public final Map<String, String> params;

    public NaviInfo(Map<String, String> params) {
        this.params = params;
    }
}
