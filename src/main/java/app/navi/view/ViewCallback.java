/*
 * Visibility callbacks; onAttach has an empty default, while the other three must be implemented.
 */
package app.navi.view;

public interface ViewCallback {
    default void onAttach() {

    }

    void onShow();

    void onHide();

    boolean isVisible();
}
