package media;

/**
 * The media type of a request or response body, as its header gives it.
 */
public final class MediaType {
    public final String value;

    private MediaType(String value) {
        this.value = value;
    }

    /** The type of the header value; null for null. */
    public static MediaType parse(String value) {
        return value == null ? null : new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}
