/*
 * Supplies settings as a list of public key and value string items.
 */
package app.swarm.api;

import java.util.List;

/**
 * Provides access to settings.
 */
public interface SettingsSource {
    List<Item> getItems();

    class Item {
        public String key;
        public String value;
    }
}
