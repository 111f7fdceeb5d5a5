package upgrade.download;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An {@link HttpConnection} over Java's HttpURLConnection, asking for a byte range. */
public class UrlHttpConnection implements HttpConnection {

    public static final ConnectionFactory FACTORY = UrlHttpConnection::new;

    private final String url;
    private final long start;
    private final long end;
    private HttpURLConnection connection;

    public UrlHttpConnection(String url, long start, long end) {
        this.url = url;
        this.start = start;
        this.end = end;
    }

    private HttpURLConnection open() throws IOException {
        if (connection == null) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (start > 0 || end > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-" + (end > 0 ? String.valueOf(end) : ""));
            }
        }
        return connection;
    }

    @Override
    public void setRetryEnabled(boolean enabled) throws IOException {
        open().setInstanceFollowRedirects(enabled);
    }

    @Override
    public boolean isConnected() {
        return connection != null;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return open().getInputStream();
    }

    @Override
    public void close() {
        if (connection != null) connection.disconnect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return open().getResponseCode();
    }

    @Override
    public int getContentLength() {
        try {
            return open().getContentLength();
        } catch (IOException e) {
            return -1;
        }
    }
}
