package app.swarm.api;

import java.io.File;

/**
 * Provides access to files.
 */
public interface FileStorage {
    /**
     * Exposes the storage root directory and the files listed under it.
     */
    File getRootDir();
    File[] listFiles();
}
