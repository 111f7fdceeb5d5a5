package upgrade.download;

/** The queue's own hold on a request: it is told where the request waits and drops it when done. */
public class RequestCallback {

    private volatile DownloadQueue queue;

    public void onQueued(DownloadQueue queue) {
        this.queue = queue;
    }

    public void onFinished(DownloadRequest request) {
        DownloadQueue q = queue;
        if (q != null) q.remove(request);
    }
}
