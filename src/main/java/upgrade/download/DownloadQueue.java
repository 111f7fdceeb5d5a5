/*
 * Holds pending download requests twice: in a priority blocking queue that is handed to each
 * worker thread, and in a set of current requests used for cancellation, duplicate checks and
 * summed progress. start builds one DownloadThread per pool slot, and each of them shares the
 * queue, connection factory, dao and context. add puts a request in both collections and then
 * notifies its callback, while remove drops it only from the set. The set is guarded by
 * synchronizing on the set itself.
 */
package upgrade.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

import store.DownloadDao;
import logging.SdkLogger;

/**
 * download request queue
 *
 */
public class DownloadQueue {
    public static final String TAG = "UpgradeSDK_RequestQueue";
    /**
     * Capacity 4 is only the initial size, because the queue grows as needed; its order comes from
     * DownloadRequest.compareTo.
     */
    public PriorityBlockingQueue<DownloadRequest> queue = new PriorityBlockingQueue<DownloadRequest>(4);

    /**
     * DownloadRequest does not override equals or hashCode, so membership is by instance, and a
     * copy() counts as a separate entry.
     */
    public Set<DownloadRequest> currentRequests = new HashSet<DownloadRequest>();

    public Context context;
    /**
     * 下载线程
     */
    public DownloadThread[] threads;

    public DownloadDao dao;
    public HttpConnection.ConnectionFactory connectionFactory;

    public DownloadQueue(int poolSize, HttpConnection.ConnectionFactory connectionFactory, DownloadDao dao, Context context) {
        // Slots stay null until start() fills them, which is why stopThreads skips null entries.
        threads = new DownloadThread[poolSize];
        this.dao = dao;
        this.connectionFactory = connectionFactory;
        this.context = context;
    }


    public void cancelAll() {
        // The size is read before taking the lock, so the logged count may differ from the number
        // actually canceled.
        SdkLogger.log(TAG, "取消" + currentRequests.size() + "个下载任务");
        synchronized (currentRequests) {
            // prevent CME
            ArrayList<DownloadRequest> requestList = new ArrayList<DownloadRequest>(currentRequests);
            for (DownloadRequest request : requestList) {
                request.cancel();
            }
            // Only the set is cleared; requests still in the priority queue stay there, marked as
            // canceled.
            currentRequests.clear();
        }
    }

    public void add(DownloadRequest request) {
        queue.add(request);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // The callback is not set by the Builder, so setCallback must be called before add, or
        // this line throws a NullPointerException.
        request.getCallback().onQueued(this);
    }

    public void remove(DownloadRequest req) {
        synchronized (currentRequests) {
            // The logged boolean shows whether the request was present; removing an absent request
            // changes nothing.
            SdkLogger.log(TAG, "移除下载任务" + currentRequests.remove(req) + " " + req);
        }
    }


    /**
     * get download progress
     *
     * @return total progress
     */
    public long getTotalProgress() {
        // This quick empty check runs without the lock, so an empty set returns 0 at once.
        if (currentRequests.size() == 0) {
            return 0;
        }
        // This locks the set, as remove does, so the two exclude each other.
        synchronized (currentRequests) {
            long total = 0;
            // prevent CME
            ArrayList<DownloadRequest> requestList = new ArrayList<DownloadRequest>(currentRequests);
            for (DownloadRequest request : requestList) {
                if (request != null) {
                    // Every request here needs its DownloadInfo set first; for example, two
                    // requests with 300 and 700 bytes downloaded give 1000.
                    total += request.getDownloadInfo().downloaded;
                }
            }
            return total;
        }
    }

    /**
     * Starts the download threads
     */
    public void start() {
        // Old threads are told to quit before their slots are replaced, so calling start twice
        // does not leave the earlier workers running.
        stopThreads();
        for (int i = 0; i < threads.length; i++) {
            DownloadThread t = new DownloadThread(queue, connectionFactory, i, dao, context);
            threads[i] = t;
            t.start();
        }
    }

    /**
     * judge the url in the request queue
     *
     * @return true if the url is in the queue
     */
    public boolean isDuplicate(DownloadRequest downloadRequest) {
        ArrayList<DownloadRequest> requestList;
        synchronized (currentRequests) {
            // prevent CME
            requestList = new ArrayList<DownloadRequest>(currentRequests);
        }
        for (DownloadRequest request : requestList) {
            if (request != null) {
                // This is a suffix match: an identical URL counts as a duplicate, and so does a
                // queued URL such as "x.apk" when the new URL ends with it.
                if (downloadRequest.getUrl().endsWith(request.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops the download threads
     */
    public void stopThreads() {
        for (DownloadThread t : threads) {
            if (t != null) {
                t.quit();
            }
        }
    }

}
