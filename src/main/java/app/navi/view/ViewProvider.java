/*
 * Single-method contract for supplying an Android View; ViewWrapper implements it.
 */
package app.navi.view;

import android.view.View;

public interface ViewProvider {
    View getView();
}
