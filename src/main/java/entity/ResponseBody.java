package entity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import media.MediaType;

/**
 * The bytes a response brought, read as a stream.
 */
public class ResponseBody implements HttpBody {
    public final MediaType contentType;
    public final InputStream content;

    public ResponseBody(MediaType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.content = new ByteArrayInputStream(bytes == null ? new byte[0] : bytes);
    }

    @Override
    public InputStream getContent() {
        return content;
    }

    @Override
    public void close() {
        try {
            content.close();
        } catch (java.io.IOException ignored) {
            // a byte stream does not fail to close
        }
    }
}
