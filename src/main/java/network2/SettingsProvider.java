package network2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports whether a feature is enabled, which hosts it uses and whether it runs secure.
 */
public interface SettingsProvider {
    /**
     * Disabled and has no hosts, yet isSecure returns true.
     */
    SettingsProvider EMPTY = new SettingsProvider() {
        public boolean isEnabled() {
            return false;
        }

        public List<String> getHosts() {
            return new ArrayList<>();
        }

        @Override
        public boolean isSecure() {
            return true;
        }
    };

    List<String> getHosts();

    boolean isEnabled();

    boolean isSecure();
}
