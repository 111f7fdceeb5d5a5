/*
 * Callback with a single no-argument hook, run when an action happens.
 */
package pay.view;

public interface ActionListener {

    void onAction();

}
