package app.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.city.RpcCities;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.poi.ResultCallback;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityRepositoryImplTest {

    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    private String answer = "{\"errno\":0,\"version\":7,\"cities\":[{\"cityId\":1,\"name\":\"Alpha\"},{\"cityId\":2,\"name\":\"Beta\"}]}";

    /** The repository as the app makes it, its common base URL pointed at the local server. */
    private CityRepositoryImpl repository;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getcities", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer.isEmpty() ? 500 : 200, answer.isEmpty() ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (!answer.isEmpty()) os.write(out);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        repository = new CityRepositoryImpl(context) {
            @Override
            protected <T extends RpcService> T getService(Class<T> type, String baseUrl) {
                assertEquals("https://common.api.example", baseUrl);
                return super.getService(type, local);
            }
        };
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object fetch(int localVersion, int flag) throws InterruptedException {
        Object[] result = new Object[1];
        repository.fetchCities(localVersion, flag, new ResultCallback<RpcCities>() {
            public void onSuccess(RpcCities cities) { result[0] = cities; }
            public void onFailure(IOException e) { result[0] = e; }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void fetchSendsVersionAndKeyThenCachesTheList() throws Exception {
        assertNull(repository.getCachedCities());
        RpcCities cities = (RpcCities) fetch(3, 1);
        assertEquals(7, cities.version);
        assertEquals("Beta", cities.cities.get(1).name);
        String body = bodies.get(0);
        assertTrue(body, body.contains("if_version=1") && body.contains("getcity_version=3") && body.contains("access_key_id=27"));

        repository.saveCachedCities(cities);
        RpcCities cached = repository.getCachedCities();
        assertEquals(2, cached.cities.size());
        assertEquals(2, cached.cities.get(1).cityId);
    }

    @Test
    public void noKeyWithoutFlagAndFailureReported() throws Exception {
        answer = "";
        assertTrue(fetch(0, 0) instanceof IOException);
        assertFalse(bodies.get(0).contains("access_key_id"));
    }
}
