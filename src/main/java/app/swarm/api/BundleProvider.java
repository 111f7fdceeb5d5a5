package app.swarm.api;

import android.os.Bundle;

/**
 * Provides a <code>Bundle</code>.
 */
public interface BundleProvider {

    /**
     * Returns the bundle this provider supplies to its callers.
     */
    Bundle getBundle();
}
