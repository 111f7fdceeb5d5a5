package upgrade.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;

import logging.SdkLogger;
import store.DownloadDao;
import store.DownloadInfo;

/**
 * Takes requests from the queue and downloads each into its file, resuming from the bytes that the
 * dao says are there. Progress goes to the request's listener at most once per progress interval.
 * Statuses: {@link DownloadListener#STATUS_1} the server or the network failed,
 * {@link DownloadListener#STATUS_2} the file's md5 differs.
 */
public class DownloadThread extends Thread {
    private static final String TAG = "UpgradeSDK_DownloadThread";

    private final BlockingQueue<DownloadRequest> queue;
    private final HttpConnection.ConnectionFactory connectionFactory;
    private final DownloadDao dao;
    private final Context context;
    private volatile boolean quit;

    public DownloadThread(BlockingQueue<DownloadRequest> queue, HttpConnection.ConnectionFactory connectionFactory,
                          int index, DownloadDao dao, Context context) {
        super("UpgradeDownload-" + index);
        this.queue = queue;
        this.connectionFactory = connectionFactory;
        this.dao = dao;
        this.context = context;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            DownloadRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            download(request);
            if (request.getCallback() != null) request.getCallback().onFinished(request);
        }
    }

    private void download(DownloadRequest request) {
        DownloadListener listener = request.getListener();
        if (request.isCanceled()) {
            listener.onCancel();
            return;
        }
        File file = request.getFile() != null ? request.getFile()
                : new File(new File(context.getFilesDir(), "upgrade"), fileName(request.getUrl()));
        file.getParentFile().mkdirs();
        DownloadInfo info = dao.get(request.getUrl());
        if (info == null || !file.getPath().equals(info.path) || file.length() != info.downloaded) {
            info = new DownloadInfo(request.getUrl(), file.getPath());
        }
        request.setFile(file);
        request.setDownloadInfo(info);
        request.setStartPosition(info.downloaded);
        HttpConnection connection = connectionFactory.create(request.getUrl(), info.downloaded, request.getEndPosition());
        try {
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                listener.onError(new IOException("HTTP " + code), DownloadListener.STATUS_1);
                return;
            }
            if (code == 200) info.downloaded = 0;
            info.total = info.downloaded + Math.max(connection.getContentLength(), 0);
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(info.downloaded);
                out.seek(info.downloaded);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        dao.save(info);
                        listener.onCancel();
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.downloaded += n;
                    long now = System.currentTimeMillis();
                    if (info.total > 0 && now - lastReport >= request.getProgressInterval()) {
                        lastReport = now;
                        dao.save(info);
                        listener.onProgress((int) (info.downloaded * 100 / info.total));
                    }
                }
            }
            dao.delete(request.getUrl());
            String md5 = request.getMd5();
            if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(file))) {
                file.delete();
                listener.onError(new IOException("md5 differs"), DownloadListener.STATUS_2);
                return;
            }
            SdkLogger.log(TAG, "downloaded " + file);
            listener.onProgress(100);
            listener.onComplete(file);
        } catch (IOException e) {
            dao.save(info);
            listener.onError(e, DownloadListener.STATUS_1);
        } finally {
            connection.close();
        }
    }

    private static String md5Of(File file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(java.nio.file.Files.readAllBytes(file.toPath()));
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** The url's last path segment, the apk's file name. */
    private static String fileName(String url) {
        String path = url.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "upgrade.apk" : name;
    }
}
