package event;

/**
 * The events of a guide page: the driver goes back, cancels, tries again or captures the backup card.
 * They end a page as the flow's own page events do.
 */
public class PageEvent extends page.PageEvent {
    public static final PageEvent BACK = new PageEvent(100001, "back");
    public static final PageEvent CANCEL = new PageEvent(100002, "cancel");
    public static final PageEvent RETRY = new PageEvent(100003, "retry");
    public static final PageEvent CAPTURE = new PageEvent(100004, "capture");

    public PageEvent(int code, String message) {
        super(code, message);
    }
}
