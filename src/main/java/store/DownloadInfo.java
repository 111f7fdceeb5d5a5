package store;

/** How far the download of one url has come, kept so that it can resume. */
public class DownloadInfo {
    public String url;
    public String path;
    public long total;
    public long downloaded;

    public DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
