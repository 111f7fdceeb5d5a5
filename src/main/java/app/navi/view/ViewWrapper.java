/*
 * Pairs an optional tag with a settable View and serves it through ViewProvider.
 */
package app.navi.view;

import android.view.View;

public class ViewWrapper implements ViewProvider{
    public String tag;
    public View view;

    public ViewWrapper() {}

    public ViewWrapper(String tag) {
        this.tag = tag;
    }

    @Override
    public View getView() {
        // Null until setView is called.
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
