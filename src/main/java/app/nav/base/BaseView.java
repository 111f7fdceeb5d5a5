package app.nav.base;

import android.content.Context;

import com.didi.map.outer.map.MapView;

/**
 * A navigation widget's view: it takes its listener and gives its context, main view and map view.
 */
public interface BaseView<T> {
    void setListener(T listener);

    Context getContext();

    Object getMainView();

    MapView getMapView();
}
