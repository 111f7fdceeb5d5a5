/*
 * Contract that answers whether a feature is on for a given Context.
 */
package app.api;

import android.content.Context;

public interface FeatureSwitch {
    boolean isEnabled(Context context);
}
