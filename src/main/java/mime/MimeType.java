package mime;

import media.MediaType;

/**
 * The MIME type of a body, as a request names it: the same media type that a header gives.
 */
public final class MimeType {
    private MimeType() {
    }

    /** The media type of the value; null for null. */
    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }
}
