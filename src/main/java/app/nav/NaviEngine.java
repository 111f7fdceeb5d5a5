/*
 * Defines the full surface a navigation engine exposes: route lifecycle (setRoute, startNav,
 * updateRoute, stopNavi), inputs pushed in (writeData, sendEvent, onLocationChanged),
 * configuration setters, and queries about routes, pass points and navigation state. Its method
 * names match the calls NavManager makes on its engine, so the manager's null-engine defaults show
 * what callers receive when no engine exists. Implementations receive callbacks through
 * setNavCallback and setEngineCallback.
 */
package app.nav;

import app.location.LocationFix;
import app.location.NavCallback;

import androidx.annotation.NonNull;

import com.didi.hawiinav.core.engine.car.CarEngineCallback;
import com.didi.hawiinav.core.engine.car.CarEngineConfig;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;

import flag.NaviFlag;
import navplan.RoutePlanner;
import app.navplan.RouteConfig;
import app.navigation.route.PassPoint;
import app.navigation.route.Route;

import java.util.List;

public interface NaviEngine {

    void writeData(String id, byte[] data, long tag);

    void SwitchToRoadType(int requestId, int newRouteIndex);

    void updateRoute(Route route);
    Route getCurrentRoute();

    String getNaviContext();

    int getRecentlyPassedIndex();
    boolean isNavigating();

    int indexOfRoute(Route route);

    RoutePlanner getRouteSummary();

    void startNav(Route route);

    void setEngineConfig(CarEngineConfig config);

    /**
     * The boolean is named isInit here, while NavManager passes a value it calls record.
     */
    boolean checkRoute(Route route, boolean isInit, int flag);

    void setNavCallback(NavCallback navCallback);

    void clearPassedPoints();

    void setEngineCallback(CarEngineCallback engineCallback);

    void flush();

    List<ReasonForUnreasonableRouteIconParam> getRouteIconParams(String cityId);

    void sendEvent(int type, Object arg);

    void setCrossingEnlargePictureEnable(boolean enale);

    void setFeatureEnabled(boolean enabled);

    void setExtraInfo(String extra);

    void setRouteConfig(RouteConfig routeConfig);

    void onLocationChanged(LocationFix location, int matchResult, String extra);

    PassPoint getPassPoint(long pointId);

    void setMapContext(@NonNull NaviFlag context);

    void stopNavi();

    void setRoute(Route route);

    int getPassPointIndex(long locateId);

    void setNeedIncreasePlayPriority(boolean needIncrease);

    void setPassPointNavMode(int mode);

}
