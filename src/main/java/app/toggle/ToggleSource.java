/*
 * Abstraction over toggle lookups, by key alone or with a default status.
 */
package app.toggle;

import com.didichuxing.apollo.sdk.IToggle;

public interface ToggleSource {
    IToggle getToggle(String key);

    IToggle getToggle(String key, boolean defaultStatus);
}
