/*
 * A callback pair that reports progress as an int and status as a string; the interface sets no
 * range for progress.
 */
package net.ralmero;

public interface ProgressListener {
    void onProgress(int progress);

    void onMessage(String msg);
}
