/*
 * Declares a click callback with tag and plain variants, and a BaseView extension adding widget
 * visibility, dismissal, message refresh and stop.
 */
package app.nav.view;

import app.nav.base.BaseView;
import com.didi.nav.sdk.NavContract;

public interface NavViewContracts {

    interface ActionListener {
        void onTagClick(int tag);

        void onClick();
    }

    interface WidgetView<T> extends BaseView<T> {
        void dismissWidget();

        @Override
        NavContract.MainView getMainView();

        void setWidgetVisible(boolean visible);

        void stop();

        void updateMessage();
    }
}
