/*
 * Single-method callback that reports two integers, the second named oldProgress.
 */
package navi.callback;

public interface PairCallback {
    void onValueChanged(int i, int oldProgress);

}
