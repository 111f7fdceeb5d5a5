package sharing;

/** The same tracker as app.share.base.ShareTracker. */
public class ShareTracker {
    private static final ShareTracker INSTANCE = new ShareTracker();

    public static ShareTracker getInstance() {
        return INSTANCE;
    }

    public void setListener(ShareHandler.ShareListener listener) {
        app.share.base.ShareTracker.getInstance().record(listener);
    }
}
