package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.hawiinav.core.engine.car.CarEngineCallback;
import com.didi.navi.outer.json.RouteRequestParams;
import com.peltelin.driver.R;

import java.util.ArrayList;

import app.location.LaneInfo;
import app.location.LocationFix;
import app.location.NavigationGlobal;
import app.location.RouteData;
import app.nav.NavConfig;
import app.nav.NavManager;
import app.navigation.route.Route;
import app.navplan.NavigationPlanDescriptor;
import app.navplan.RouteRequestHelper;

/**
 * Starts the in-app navigation to a destination: from the driver's first GPS fix it asks the route
 * server for a route (RouteRequestHelper, with the navigation's driver ticket), hands the route to
 * the navigation session (NavManager and its engine) and feeds it each fix that follows; the
 * engine's progress, pass points, off-route and arrival are shown as toasts.
 */
public class MapNavigationService implements LocationListener, CarEngineCallback {

    private static final MapNavigationService INSTANCE = new MapNavigationService();

    public static MapNavigationService getInstance() {
        return INSTANCE;
    }

    public final NavManager navManager = new NavManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String destinationName;
    private MapServiceProvider.MapNavInfo destination;
    private boolean requesting;

    @SuppressLint("MissingPermission")
    public void navigate(Activity activity, MapServiceProvider.MapNavInfo info) {
        if (activity == null || info == null) return;
        context = activity.getApplicationContext();
        navManager.stopNav();
        destination = info;
        destinationName = TextUtils.isEmpty(info.name) ? context.getString(R.string.nav_destination) : info.name;
        requesting = false;
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastManager.getInstance().showToast(context.getString(R.string.nav_no_permission, destinationName));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(this);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        } else {
            ToastManager.getInstance().showToast(context.getString(R.string.nav_waiting_fix, destinationName));
        }
    }

    public String getDestinationName() {
        return destination == null ? null : destinationName;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (destination == null) return;
        if (navManager.isNavigating()) {
            LocationFix fix = new LocationFix();
            fix.latitude = location.getLatitude();
            fix.longitude = location.getLongitude();
            fix.provider = location.getProvider();
            fix.timestamp = location.getTime();
            navManager.engine.onLocationChanged(fix, 0, "");
        } else if (!requesting) {
            requestRoute(location);
        }
    }

    private void requestRoute(Location from) {
        requesting = true;
        final MapServiceProvider.MapNavInfo to = destination;
        RouteRequestParams params = new RouteRequestParams(
                new RouteRequestParams.Point(from.getLatitude(), from.getLongitude(), context.getString(R.string.nav_my_location)),
                new RouteRequestParams.Point(to.lat, to.lng, destinationName), NavigationGlobal.getDriverTicket());
        RouteRequestHelper.requestRoute(params, new LaneInfo.RouteCallback() {
            @Override
            public void onRequestStart() {
                Logger2.getInstance().info("MapNavigationService", "route request to " + destinationName);
            }

            @Override
            public void onRequestFinish(ArrayList<RouteData> routes, String error, Object extra) {
                main.post(() -> {
                    if (to != destination) return;
                    if (routes == null || routes.isEmpty()) {
                        requesting = false;
                        ToastManager.getInstance().showToast(context.getString(R.string.nav_route_failed, destinationName, error));
                        return;
                    }
                    if (navManager.session == null) navManager.init(new NavConfig(), context);
                    navManager.setEngineCallback(MapNavigationService.this);
                    navManager.startNav(((NavigationPlanDescriptor) routes.get(0)).routeData, false);
                });
            }
        });
    }

    @Override
    public void onNavigationStart(Route route) {
        ToastManager.getInstance().showToast(context.getString(R.string.nav_started, destinationName,
                route.getRemainingDistance(), (route.strategyId + 59) / 60));
    }

    @Override
    public void onProgress(Route route, int matchedIndex, int remainingMeters, int remainingSeconds) {
        ToastManager.getInstance().showToast(context.getString(R.string.nav_progress, remainingMeters, (remainingSeconds + 59) / 60));
    }

    @Override
    public void onPassPointPassed(Route route, int passPointIndex) {
        ToastManager.getInstance().showToast(context.getString(R.string.nav_pass_point, passPointIndex + 1));
    }

    @Override
    public void onOffRoute(LocationFix fix, int offMeters) {
        ToastManager.getInstance().showToast(context.getString(R.string.nav_off_route, offMeters));
    }

    @Override
    public void onArrived(Route route) {
        ToastManager.getInstance().showToast(context.getString(R.string.nav_arrived, destinationName));
        destination = null;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }
}
