package listener;

import page.PageEvent;

/** Told how an upload of a collection flow went. */
public interface StatusListener {
    void onStatus(PageEvent event);
}
