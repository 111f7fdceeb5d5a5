/*
 * Contract for a map navigation view, extending navigation.BaseNaviView: it draws and styles
 * routes on a DidiMap, places and moves a car marker, runs real or simulated navigation, and
 * forwards events to registered listeners. Route data enters as navimodel.RouteInfo, and
 * convertRoute turns it into the app.location.RouteData that setRouteAndAlternatives and
 * showRouteOption accept. Lifecycle methods start, pause, reset and stop navigation, while the is…
 * queries expose map, route and navigation state.
 */
package navi.ui;

import app.location.LocationFix;
import app.location.RouteData;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.ndeenihhtntueenrredecuaseppmu_2;
import com.didi.map.outer.model.ndeenihhtntueenrredegflgol_2;

import java.util.List;

import navimodel.RouteInfo;

public interface NavigationView extends navigation.BaseNaviView{
    void addRouteToMap(DidiMap mMap, boolean isAddMarker);

    void arriveDestination();

    /**
     * Returns a float length for the given points; the second list has the same element type that
     * zoomToLeftRoute takes.
     */
    float calculateRouteDistance(List<LatLng> points, List<ndeenihhtntueenrredegflgol_2> restDist);

    void attachMapView(MapView mapView);

    void clearRoute();

    RouteData convertRoute(RouteInfo routedata);

    void drawRoute(List<LatLng> mapshowRoute);

    void setRouteVisible(boolean isShow);

    void setNightMode(boolean b);

    void updateLocation(LocationFix lastLocation);

    void updateDistanceAndEta(String dist, int etaTime);

    void recenterCar();

    void setViewSize(int width, int height);

    void setTrafficEnabled(boolean b);

    boolean isSimulating();

    ndeenihhtntueenrredecuaseppmu_2 getCarMarker();

    LatLng getCarPosition();

    int getNaviBarHight();

    long getRemainingTime();

    List<DoublePoint> getRoutePoints();

    boolean hasRouteId(String navi);

    void hideNaviLayer();

    boolean isDestinationReached();

    boolean isMapReady();

    boolean isNavigating();

    boolean isNaviStarted();

    boolean isOnRoute(LatLng carLatLng);

    float measureRouteLength(List<LatLng> oldMapShowdata);

    /**
     * Unlike moveCarOnMap, this takes view width and height instead of a DidiMap, along with a
     * float angle.
     */
    void moveCarMarker(LatLng center, int width, int height, float angle);

    void moveCarOnMap(DidiMap mDidiMap, LatLng latLng, float angel);

    void onResume();

    void pauseNavi();

    void removeFromMap();

    void resetNavi();

    void set3D(boolean b);

    void setAutoZoom(boolean isAuto);

    /**
     * Takes the same parameter type as setCarMarkerIcon.
     */
    void setCarMarkerBitmap(com.didi.map.outer.model.ndeenihhtntueenrredeucddk_2 carBitmap);

    void setCarMarkerIcon(com.didi.map.outer.model.ndeenihhtntueenrredeucddk_2 carBitmap);

    void setCarMarkerVisible(boolean b);

    void setCarNumber(String carNo);

    void setMapLoadListener(DidiMap.ndeenihhtntueenrredeyanbnrc_2 mapLoadListener);

    void setMapView(MapView map);

    void setMarkerOvelayVisible(boolean b);

    void setNaviBarHeight(int naviBarHight);

    void setNaviEventListener(app.location.NaviEventListener eventListener);

    void setNaviListener(navigation.NaviListener listener);

    void setNavigationLineMargin(int marginLeft, int marginTop, int marginRight, int marginBottom);

    void setNavigationLineWidth(int lineWidth);

    void setRerouteEnabled(boolean b);

    void setRouteAndAlternatives(RouteData routedata, List<RouteData> alterRoutedata);

    void setRouteColor(int color);

    void setRouteId(String routeId);

    void setRouteListener(app.nav.RouteListener routeListener);

    void setRoadNames(List<String> names);

    void setTrafficData(com.didi.navi.outer.json.ndeenihhtntueenrredebbguz_2 trafficStatus);

    /**
     * Takes traffic events as raw bytes, whereas setTrafficData takes a com.didi.navi.outer.json
     * object.
     */
    void setTrafficEventData(byte[] dataBytes);

    void setUseDefaultRes(boolean b);

    void setVoiceEnabled(boolean b);

    void showOnMap(DidiMap mDidiMap, boolean isfit);
    void showRouteOption(RouteData curroute, boolean isStartLoc);
    void showRoutePoints(List<LatLng> latLngList);

    void simulateNavi();

    void startNavi();

    void stopNavi();

    void stopSimulateNavi();

    /**
     * Has one more argument than the deprecated updateDefaultPosition: a float and an int named
     * speed_percent follow the LatLng.
     */
    void updateCarPosition(LatLng latLng, float location_loc, int speed_percent);

    /**
     * Deprecated, so new code should not call it.
     */
    @Deprecated
    void updateDefaultPosition(LatLng latLng, float speed);

    /**
     * Takes the same two list types as calculateRouteDistance.
     */
    void zoomToLeftRoute(List<LatLng> latlng, List<ndeenihhtntueenrredegflgol_2> oldrest);

    void zoomToNaviRoute();

}
