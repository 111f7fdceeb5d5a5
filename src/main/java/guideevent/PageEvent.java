package guideevent;

/**
 * A page of a guide asks to go to another page.
 */
public class PageEvent {
    public final String pageId;

    public PageEvent(String pageId) {
        this.pageId = pageId;
    }
}
