package app.nav;

import com.didi.hawiinav.core.engine.car.CarEngineConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings a navigation session starts with: whether navigation is on, the parameters handed
 * to the engine and the engine's own settings.
 */
public class NavConfig {
    public boolean enabled = true;
    public final Map<String, String> naviParams = new HashMap<>();
    public CarEngineConfig engineConfig = new CarEngineConfig();

    public boolean isEnabled() {
        return enabled;
    }

    public Map<String, String> getNaviParams() {
        return naviParams;
    }

    public CarEngineConfig getEngineConfig() {
        return engineConfig;
    }
}
