package app.swarm.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provides access to assets.
 */
public interface AssetLoader {
    /**
     * Opens an asset by path; the caller closes the returned stream.
     */
    InputStream openStream(String path) throws IOException;
}
