/*
 * Callback contract for a download: progress updates, completion with the resulting file, errors
 * reported with one of the numbered status codes, and cancellation.
 */
package upgrade.download;

import java.io.File;

/**
 * download功能的 listener, 监听下载的进度和完成状态,错误状态信息等
 */
public interface DownloadListener {
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_6 = 6;
    int STATUS_7 = 7;

    int STATUS_8 = 8;
    int STATUS_9 = 9;
    int STATUS_10 = 10;

    void onProgress(int progress);

    void onComplete(File t);

    void onError(Throwable e, int status);

    void onCancel();

}
