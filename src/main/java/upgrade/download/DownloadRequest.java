/*
 * Describes one download job. The Builder supplies the url, listener, md5 and progress interval,
 * while the byte range, target file, internal callback and DownloadInfo are set later through
 * setters. copy() carries over the url, listener, callback, interval and md5, but not the
 * positions, file or info. Cancellation is a volatile flag, so a cancel made on one thread is
 * visible to the thread doing the download.
 */
package upgrade.download;

import java.io.File;

import store.DownloadInfo;

public class DownloadRequest implements Comparable<DownloadRequest> {

    public volatile boolean canceled = false;//标识是否取消

    public String url;// 地址
    public DownloadListener listener;//下载回调
    public RequestCallback callback;  //内部使用的回调

    /**
     * Both positions default to 0 and are set only through their setters.
     */
    public long startPosition; //下载的开始位置
    public long endPosition;     //下载的结束位置
    public DownloadInfo downloadInfo;    //下载的信息
    public int progressInterval;
    public File file;
    public String md5;

    public long getStartPosition() {
        return startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public String getMd5() {
        return md5;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    /**
     * No callback is set here, so it stays null until setCallback is called.
     */
    public DownloadRequest(DownloadRequest.Builder builder) {
        this.url = DownloadRequest.Builder.getUrl(builder);
        this.listener = DownloadRequest.Builder.getListener(builder);
        this.progressInterval = DownloadRequest.Builder.getProgressInterval(builder);
        this.md5 = DownloadRequest.Builder.getMd5(builder);
    }

    public DownloadRequest copy() {
        return new DownloadRequest(this);
    }


    /**
     * The listener and callback references are shared with the source request. canceled starts
     * false again, positions are 0, and the file and DownloadInfo are null.
     */
    public DownloadRequest(DownloadRequest mineRequest) {
        this.url = mineRequest.url;
        this.listener = mineRequest.listener;
        this.callback = mineRequest.callback;
        this.progressInterval = mineRequest.progressInterval;
        this.md5 = mineRequest.md5;
    }


    public DownloadListener getListener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }


    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }


    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }

    @Override
    public int compareTo(DownloadRequest another) {
        // Returns 1 for any argument, so the priority queue gets no ordering from the request's
        // content.
        return 1;
    }


    public static class Builder {
        public String url;// 地址
        public DownloadListener listener;
        public int progressInterval;
        public String md5;

        /**
         * These static accessors let the DownloadRequest constructor read builder fields without a
         * builder instance method.
         */
        public static DownloadListener getListener(DownloadRequest.Builder builder) {
            return builder.listener;
        }

        public static String getUrl(DownloadRequest.Builder builder) {
            return builder.url;
        }

        public static String getMd5(DownloadRequest.Builder builder) {
            return builder.md5;
        }


        public static int getProgressInterval(DownloadRequest.Builder builder) {
            return builder.progressInterval;
        }

        public DownloadRequest.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequest.Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }


        public DownloadRequest.Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * @param progressInterval 设置进度回调的间隔
         * @return Builder
         */
        public DownloadRequest.Builder setProgressInterval(int progressInterval) {
            this.progressInterval = progressInterval;
            return this;
        }

        public DownloadRequest build() {
            // A progress interval that was never set, or set to 0, becomes 100. A negative value
            // passes through unchanged.
            if (progressInterval == 0) {
                progressInterval = 100;
            }
            // The default of 100 is written back into the builder, so later builds from the same
            // builder keep it; each call still returns a new request.
            DownloadRequest request = new DownloadRequest(this);
            return request;
        }

    }

}
