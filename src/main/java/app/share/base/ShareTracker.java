package app.share.base;

/** Keeps the listener of the share sent last, for the platform's answer that comes later. */
public class ShareTracker {
    private static final ShareTracker INSTANCE = new ShareTracker();

    private volatile ShareListeners.ShareListener listener;

    public static ShareTracker getInstance() {
        return INSTANCE;
    }

    public void record(ShareListeners.ShareListener listener) {
        this.listener = listener;
    }

    public ShareListeners.ShareListener getListener() {
        return listener;
    }
}
