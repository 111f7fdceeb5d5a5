package com.didi.hawiinav.core.engine.car;

import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.hawiinav.swig.swig_hawiinav_didiConstants;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationFix;
import app.location.NavCallback;
import app.nav.NavSession;
import app.nav.NaviEngine;
import app.navigation.route.PassPoint;
import app.navigation.route.Route;
import app.navplan.RouteConfig;
import flag.NaviFlag;
import info.NaviInfo;
import navplan.RoutePlanner;

/**
 * Stand-in for the maker's native car navigation engine. It takes a route, matches each fix it
 * gets to the nearest stretch of the route's points (never going back), keeps the route's
 * remaining distance and pass-point progress, and tells its callback: progress with metres and
 * seconds left (the route's ETA in proportion), each pass point passed, off route when a fix lies
 * farther than the config allows, and arrival near the end, which stops guidance. Nothing is drawn
 * or spoken; data, events and switches given to it are kept or logged.
 */
public class CarEngine implements NaviEngine {
    private static final String TAG = "CarEngine";

    public final NavSession session;
    private CarEngineCallback callback;
    private CarEngineConfig config = new CarEngineConfig();
    private NavCallback navCallback;
    private NaviInfo naviInfo;
    private NaviFlag mapContext;
    private RouteConfig routeConfig;
    private Route route;
    private boolean navigating;
    private int matchedIndex;
    private int recentlyPassedIndex = -1;
    private int totalMeters;
    private String extraInfo = "";
    private boolean featureEnabled;
    private boolean increasePlayPriority;
    private int passPointNavMode;

    public CarEngine(NavSession session) {
        this.session = session;
    }

    public void setNaviInfo(NaviInfo naviInfo) {
        this.naviInfo = naviInfo;
    }

    @Override
    public void setEngineCallback(CarEngineCallback engineCallback) {
        this.callback = engineCallback;
    }

    @Override
    public void setEngineConfig(CarEngineConfig config) {
        if (config != null) this.config = config;
    }

    @Override
    public void setNavCallback(NavCallback navCallback) {
        this.navCallback = navCallback;
    }

    @Override
    public void setMapContext(@NonNull NaviFlag context) {
        this.mapContext = context;
    }

    @Override
    public void setRouteConfig(RouteConfig routeConfig) {
        this.routeConfig = routeConfig;
    }

    @Override
    public void setRoute(Route route) {
        this.route = route;
        this.matchedIndex = 0;
        this.recentlyPassedIndex = -1;
        this.totalMeters = lengthFrom(0, route.pathPoints.isEmpty() ? null : route.pathPoints.get(0));
        this.navigating = true;
        route.setRemainingDistance(totalMeters);
        if (route.getProgressIndex() < 0 && route.getPassPointCount() > 0) route.advanceToNextPassPoint();
        Log.i(TAG, "guiding route " + route.getLabel() + ": " + route.pathPoints.size() + " points, " + totalMeters + " m");
        if (callback != null) callback.onNavigationStart(route);
    }

    @Override
    public void startNav(Route route) {
        setRoute(route);
    }

    @Override
    public void updateRoute(Route route) {
        setRoute(route);
    }

    @Override
    public Route getCurrentRoute() {
        return route;
    }

    @Override
    public void onLocationChanged(LocationFix location, int matchResult, String extra) {
        if (!navigating || route == null || route.pathPoints.size() < 2) return;
        LatLng car = new LatLng(location.latitude, location.longitude);
        int best = matchedIndex;
        double bestMeters = Double.MAX_VALUE;
        LatLng bestPoint = null;
        for (int i = matchedIndex; i < route.pathPoints.size() - 1; i++) {
            LatLng onLine = nearestOnStretch(car, route.pathPoints.get(i), route.pathPoints.get(i + 1));
            double meters = meters(car, onLine);
            if (meters < bestMeters) {
                bestMeters = meters;
                best = i;
                bestPoint = onLine;
            }
        }
        if (bestMeters > config.offRouteMeters) {
            Log.i(TAG, "off route by " + (int) bestMeters + " m");
            if (callback != null) callback.onOffRoute(location, (int) bestMeters);
            return;
        }
        matchedIndex = best;
        int remaining = (int) meters(bestPoint, route.pathPoints.get(best + 1)) + lengthFrom(best + 1, null);
        route.setRemainingDistance(remaining);
        List<PassPoint> passPoints = route.getPassPoints();
        for (int next = route.getProgressIndex(); next >= 0 && next < passPoints.size()
                && passPoints.get(next) != null && passPoints.get(next).pointIndex <= best; next = route.getProgressIndex()) {
            route.advanceToNextPassPoint();
            recentlyPassedIndex = next;
            if (callback != null) callback.onPassPointPassed(route, next);
        }
        int seconds = totalMeters == 0 ? 0 : (int) ((long) route.strategyId * remaining / totalMeters);
        Log.i(TAG, "matched point " + best + ", " + remaining + " m, " + seconds + " s left");
        if (callback != null) callback.onProgress(route, best, remaining, seconds);
        if (remaining <= config.arriveMeters) {
            navigating = false;
            Log.i(TAG, "arrived");
            if (callback != null) callback.onArrived(route);
        }
    }

    private int lengthFrom(int index, LatLng from) {
        double meters = 0;
        LatLng last = from != null ? from : (index < route.pathPoints.size() ? route.pathPoints.get(index) : null);
        for (int i = index + 1; i < route.pathPoints.size(); i++) {
            meters += meters(last, route.pathPoints.get(i));
            last = route.pathPoints.get(i);
        }
        return (int) meters;
    }

    private static double meters(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }

    /** The point of the stretch a-b nearest to p, on a local flat projection. */
    private static LatLng nearestOnStretch(LatLng p, LatLng a, LatLng b) {
        double scale = Math.cos(Math.toRadians(a.latitude));
        double bx = (b.longitude - a.longitude) * scale, by = b.latitude - a.latitude;
        double px = (p.longitude - a.longitude) * scale, py = p.latitude - a.latitude;
        double lengthSquared = bx * bx + by * by;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        return new LatLng(a.latitude + t * by, a.longitude + t * (b.longitude - a.longitude));
    }

    @Override
    public boolean isNavigating() {
        return navigating;
    }

    @Override
    public void stopNavi() {
        navigating = false;
        Log.i(TAG, "stopped");
    }

    @Override
    public int indexOfRoute(Route route) {
        return route != null && route.equals(this.route) ? 0 : swig_hawiinav_didiConstants.NG_RET_FAIL;
    }

    @Override
    public boolean checkRoute(Route route, boolean isInit, int flag) {
        return route != null && route.pathPoints.size() >= 2;
    }

    @Override
    public RoutePlanner getRouteSummary() {
        if (route == null) return null;
        RoutePlanner summary = new RoutePlanner();
        summary.routeId = route.getLabel();
        summary.totalDistance = totalMeters;
        summary.matchedIndex = matchedIndex;
        summary.remainingDistance = route.getRemainingDistance();
        return summary;
    }

    @Override
    public String getNaviContext() {
        return route == null ? "" : "route=" + route.getLabel() + ",index=" + matchedIndex + ",remaining="
                + route.getRemainingDistance() + ",navigating=" + navigating;
    }

    @Override
    public int getRecentlyPassedIndex() {
        return recentlyPassedIndex;
    }

    @Override
    public void clearPassedPoints() {
        recentlyPassedIndex = -1;
    }

    @Override
    public PassPoint getPassPoint(long pointId) {
        if (route == null) return null;
        for (PassPoint point : route.getPassPoints()) {
            if (point != null && point.pointIndex == pointId) return point;
        }
        return null;
    }

    @Override
    public int getPassPointIndex(long locateId) {
        PassPoint point = getPassPoint(locateId);
        return point == null ? -1 : route.getPassPoints().indexOf(point);
    }

    public String getStepName(long locateId) {
        return route == null ? null : route.getName();
    }

    @Override
    public List<ReasonForUnreasonableRouteIconParam> getRouteIconParams(String cityId) {
        return route == null || route.unreasonableIcons == null ? new ArrayList<>() : route.unreasonableIcons;
    }

    @Override
    public void writeData(String id, byte[] data, long tag) {
        Log.i(TAG, "data " + id + ": " + (data == null ? 0 : data.length) + " bytes, tag " + tag);
    }

    @Override
    public void SwitchToRoadType(int requestId, int newRouteIndex) {
        Log.i(TAG, "road type switch " + requestId + " to route " + newRouteIndex);
    }

    @Override
    public void sendEvent(int type, Object arg) {
        Log.i(TAG, "event " + type + ": " + arg);
    }

    @Override
    public void flush() {
    }

    @Override
    public void setCrossingEnlargePictureEnable(boolean enable) {
        featureEnabled = enable;
    }

    @Override
    public void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    @Override
    public void setExtraInfo(String extra) {
        extraInfo = extra;
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean needIncrease) {
        increasePlayPriority = needIncrease;
    }

    @Override
    public void setPassPointNavMode(int mode) {
        passPointNavMode = mode;
    }
}
