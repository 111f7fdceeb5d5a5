package presenter;

import com.didichuxing.map.maprouter.sdk.base.MapRouterParam;

/** A business scene on the map (e.g. sending the driver off), started and stopped by the dispatchers. */
public interface BusinessPresenter {

    void start(MapRouterParam param);

    void stop();
}
