/*
 * Single-method callback that receives one integer status value.
 */
package navi.callback;

public interface IntCallback {
    void onStatusChanged(int status);
}
