package page;

/**
 * How a page of a collection flow ended: a code and its message, as the flow's result hands them on.
 */
public class PageEvent {
    public static final PageEvent SUCCESS = new PageEvent(100000, "success");
    public static final PageEvent SERVICE_UNAVAILABLE = new PageEvent(100005, "service unavailable");
    public static final PageEvent BIOMETRIC_FALLBACK = new PageEvent(100024, "biometric fallback");

    public final int code;
    public final String message;

    public PageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
