/*
 * Listener interface that receives one boolean flag whenever it changes.
 */
package ui.callback;

public interface BoolCallback {
    void onFlagChanged(boolean flag);
}
