package entity;

import java.io.Closeable;
import java.io.InputStream;

/**
 * A body that HTTP brought: its bytes as a stream, closed once read.
 */
public interface HttpBody extends Closeable {
    InputStream getContent();

    @Override
    void close();
}
