package upgrade.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstracts a connection to a resource by URL.
 */
public interface HttpConnection {
    /**
     * Used to create HttpConnection objects
     */
    public interface ConnectionFactory {
        /**
         * Start and end give the byte range to fetch for one request.
         */
        HttpConnection create(String url, long start, long end);
    }

    /**
     * Declared to throw, so callers must handle an I/O failure even when only toggling retries.
     */
    void setRetryEnabled(boolean enabled) throws IOException;

    boolean isConnected();

    InputStream getInputStream() throws IOException;

    void close();

    int getResponseCode() throws IOException;

    int getContentLength();

}
