/*
 * Callback that receives a single boolean outcome.
 */
package sign.listener;

public interface BooleanListener {

    void onResult(boolean b);
}
