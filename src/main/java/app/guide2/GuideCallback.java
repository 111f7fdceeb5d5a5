package app.guide2;

import event.PageEvent;

/** The guide's flow, told what the driver asked for on one of its pages. */
public interface GuideCallback {
    void handleEvent(PageEvent event);
}
