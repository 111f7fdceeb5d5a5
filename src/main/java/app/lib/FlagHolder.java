/*
 * Library-restricted holder with one public mutable boolean, enabled, and no accessors.
 */
package app.lib;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class FlagHolder {
    public boolean enabled;
}
