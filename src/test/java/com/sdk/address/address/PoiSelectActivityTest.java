package com.sdk.address.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.AddressNavigatorImpl;
import com.sdk.address.R;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import address.AddressSdkFactory;
import poistore.PoiManager;

@RunWith(RobolectricTestRunner.class)
public class PoiSelectActivityTest {

    private HttpServer server;
    private final List<String> queries = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poiservice/sug", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String query = body.replaceAll(".*query=([^&]*).*", "$1");
            synchronized (queries) {
                queries.add(query);
            }
            if (query.equals("boom")) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            String result = query.equals("central") ? "{\"base_info\":{\"poi_id\":\"p-101\",\"displayname\":\"Central Station\","
                    + "\"address\":\"1 Station Square\",\"lat\":39.9042,\"lng\":116.4074},\"searchId\":\"s1\"}" : "";
            byte[] answer = ("{\"errno\":0,\"result\":[" + result + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("host");
        server.stop(0);
    }

    private static void idleUntil(PoiSelectActivity picker, int viewId, String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (text.contentEquals(((TextView) picker.findViewById(viewId)).getText())) return;
        }
        fail("never shown: " + text);
    }

    @Test
    public void picksTheSearchedPoiAndReturnsIt() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            AddressSdkFactory.create(home).openPoiSelectActivity(home, null, 7, false);
            fail("opened without a param");
        } catch (AddressException expected) {
        }
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.addressType = 2;
        AddressSdkFactory.create(home).openPoiSelectActivity(home, param, 7, false);
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(7, opened.requestCode);
        PoiSelectActivity picker = Robolectric.buildActivity(PoiSelectActivity.class, opened.intent).setup().get();
        EditText input = picker.findViewById(R.id.poi_select_input);

        // nothing found: the empty view tells so and offers the stored home
        RpcPoiBaseInfo stored = new RpcPoiBaseInfo();
        stored.displayname = "Elm House";
        stored.address = "7 Elm Road";
        stored.lat = 39.91;
        PoiManager.getInstance(picker).getPoiRepository().setHomePoi(new RpcPoi(stored));
        input.setText("");
        ListView empty = picker.findViewById(R.id.poi_select_empty);
        for (int i = 0; i < 500 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("No address found", ((TextView) empty.getAdapter().getView(1, null, empty)).getText().toString());
        View homeRow = empty.getAdapter().getView(2, null, empty);
        assertEquals("7 Elm Road", ((TextView) homeRow.findViewById(R.ViewId.text_content)).getText().toString());
        input.setText("boom");
        idleUntil(picker, R.id.poi_select_tip, "Search failed, try again");
        input.setText("central");
        RecyclerView list = picker.findViewById(R.id.poi_select_list);
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        assertEquals("Central Station", ((TextView) list.getChildAt(0).findViewById(R.id.poi_name)).getText().toString());
        assertEquals(3, queries.size());

        list.getChildAt(0).performClick();
        assertTrue(picker.isMapPageShowing());
        idleUntil(picker, R.id.search_bottom_name, "Central Station");
        // back to the search, and the pin takes a POI chosen again
        picker.onBackPressed();
        assertTrue(picker.isSearchActive());
        idleUntil(picker, R.id.search_bottom_name, "");
        list.getChildAt(0).performClick();
        idleUntil(picker, R.id.search_bottom_name, "Central Station");

        final List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(picker).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(AddressNavigatorImpl.ACTION_POI_SELECT));
        picker.findViewById(R.id.search_bottom_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        RpcPoi chosen = (RpcPoi) shadowOf(picker).getResultIntent().getSerializableExtra(PoiSelectActivity.EXTRA_RESULT_POI);
        assertEquals("p-101", chosen.base_info.poi_id);
        PoiSelectParam<?, ?> sent = (PoiSelectParam<?, ?>) broadcasts.get(0).getSerializableExtra(PoiSelectActivity.EXTRA_PARAM);
        assertEquals("p-101", sent.endPoiAddressPair.rpcPoi.base_info.poi_id);
        assertFalse(sent.endPoiAddressPair.rpcPoi.isDropOff());
    }
}
