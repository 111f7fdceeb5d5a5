package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.location.NavigationGlobal;
import navi.urls.NavUrlConfig;
import order_route_api_proto.Basic;
import order_route_api_proto.RouteService;

/** The hot map's "Navigate now": route from the route server, guidance over the fixes, arrival. */
@RunWith(RobolectricTestRunner.class)
public class MapNavigationServiceTest {
    private HttpServer server;
    private final List<RouteService.RouteReq> requests = new ArrayList<>();
    private int status = 200;
    private String routeUrl;
    private LocationManager locations;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/navi/v1/route/", exchange -> {
            RouteService.RouteReq req = RouteService.RouteReq.parseFrom(exchange.getRequestBody().readAllBytes());
            requests.add(req);
            RouteService.RouteRes.Builder res = RouteService.RouteRes.newBuilder().setRouteId(7).setEta(60).setDistance(556);
            for (int i = 0; i <= 5; i++) {
                res.addGeo(Basic.DoublePoint.newBuilder().setLat(39.9 + 0.001 * i).setLng(116.4).build());
            }
            byte[] body = res.build().toByteArray();
            exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status == 200) out.write(body);
            }
        });
        server.start();
        NavigationGlobal.setDriverTicket("ticket-nav");
        routeUrl = NavUrlConfig.routeUrl;
        NavUrlConfig.routeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/navi/v1/route/";
        // the ticket the driver's sign-in would have set
        NavigationGlobal.setDriverTicket("ticket-1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        NavUrlConfig.routeUrl = routeUrl;
        MapNavigationService.getInstance().navManager.stopNav();
        server.stop(0);
    }

    @Test
    public void guidesAlongTheServersRouteToArrival() throws Exception {
        fix(39.9, 116.4);
        MapNavigationService.getInstance().navigate(activity, new MapServiceProvider.MapNavInfo(39.905, 116.4, "Dest"));
        waitFor(() -> MapNavigationService.getInstance().navManager.isNavigating());
        RouteService.RouteReq req = requests.get(0);
        assertEquals(39.905, req.getDestPoint().getLat(), 1e-9);
        assertEquals("Dest", req.getDestPoint().getName());
        assertEquals("ticket-1", req.getToken());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Route to Dest: 55"));

        fix(39.9021, 116.4);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("3\\d\\d m, 1 min left"));
        fix(39.9030, 116.41);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Off route by 8"));
        fix(39.9049, 116.4);
        assertEquals("Arrived at Dest", ShadowToast.getTextOfLatestToast());
        assertFalse(MapNavigationService.getInstance().navManager.isNavigating());
        assertEquals(1, requests.size());
    }

    @Test
    public void aFailedRouteRequestIsToldAndRetriedWithTheNextFix() throws Exception {
        status = 500;
        fix(39.9, 116.4);
        MapNavigationService.getInstance().navigate(activity, new MapServiceProvider.MapNavInfo(39.905, 116.4, "Dest"));
        waitFor(() -> "No route to Dest: 500".equals(ShadowToast.getTextOfLatestToast()));
        status = 200;
        fix(39.9001, 116.4);
        waitFor(() -> MapNavigationService.getInstance().navManager.isNavigating());
        assertEquals(2, requests.size());
    }

    @Test
    public void aDestinationThatIsNotLatLngIsToldAndNothingNavigated() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_nav_navigation);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("abc");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The destination \"abc\" is not lat,lng", ShadowToast.getTextOfLatestToast());
        fix(39.9, 116.4);
        assertTrue(requests.isEmpty());
    }

    private void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
