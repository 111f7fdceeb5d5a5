package hh.driver.citysync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.LocationCallbacks;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.foundation.location.LocationFlavor;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CityUpdateManagerTest {

    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private volatile String answer;

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.add(exchange.getRequestURI().getPath() + "?" + body.toString(StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        LocationProvider.getInstance().stop();
        System.clearProperty("host");
        if (server != null) server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void firstFixResolvesAndStoresTheCity() throws Exception {
        serve();
        answer = "{\"errno\":0,\"data\":{\"city_id\":\"1101\",\"city_name\":\"Capital\"},\"province\":\"P\"}";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CityUpdateManager.init(app);
        Robolectric.buildActivity(Activity.class).setup(); // the app is in use

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(manager).simulateLocation(fix);
        await(() -> "1101".equals(BusinessSwitchHolder.getInstance().getStoredCityId()));

        assertEquals("1101", BusinessSwitchHolder.getInstance().getStoredCityId());
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/dGeoReverse/index?"));
        assertEquals(3, CityUpdateManager.getRetryCount());
        assertEquals(20 * 60 * 1000L, CityUpdateManager.getUpdateIntervalMillis());

        // An error answer (or a city "0") keeps the stored city and reports failure.
        answer = "{\"errno\":0,\"city_id\":\"0\"}";
        List<String> results = new ArrayList<>();
        LocationFlavor.updateCityId(new LocationCallbacks.Callback() {
            @Override
            public void onSuccess(String cityId) {
                results.add(cityId);
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        }, retry -> results.add("retry " + retry), 3);
        await(() -> !results.isEmpty());
        assertEquals(List.of("failure"), results);
        assertEquals("1101", BusinessSwitchHolder.getInstance().getStoredCityId());
    }
}
