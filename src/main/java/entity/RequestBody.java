package entity;

import media.MediaType;

/**
 * The bytes a request sends, with their media type.
 */
public class RequestBody {
    public final MediaType contentType;
    public final byte[] content;

    public RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBody newInstance(MediaType contentType, byte[] content) {
        return new RequestBody(contentType, content == null ? new byte[0] : content);
    }
}
