package message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import message.cache.MessageTabCache;

/** The message box loads its first page from the server and falls back to it when a reload fails. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {

    private HttpServer server;
    private volatile int status = 200;
    private final List<String> queries = new ArrayList<>();
    private volatile byte[] page;

    @Before
    public void serve() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            list.append(i > 1 ? "," : "").append("{\"msg_id\":\"m").append(i).append("\",\"title\":\"Notice ").append(i)
                    .append("\",\"text\":\"Body ").append(i).append("\",\"extend_value\":\"{\\\"oid\\\":\\\"o").append(i).append("\\\"}\"}");
        }
        page = ("{\"errno\":0,\"data\":{\"list\":[" + list + "],\"tabs\":[{\"type\":0,\"name\":\"All\"},{\"type\":3,\"name\":\"Orders\"}]}}")
                .getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dMessageBox/index", exchange -> {
            synchronized (queries) {
                queries.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            if (status != 200) {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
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

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> shownWhen(MsgBoxActivity activity, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 500 && !shown.contains(text); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    @Test
    public void showsTheFirstPageAndFallsBackToItWhenAReloadFails() throws Exception {
        MsgBoxActivity box = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        List<String> shown = shownWhen(box, "Load more");
        assertTrue(shown.contains("Notice 1\nBody 1"));
        assertTrue(shown.contains("Notice 10\nBody 10"));
        assertTrue(shown.contains("All  Orders"));
        assertTrue(queries.get(0), queries.get(0).matches("(?=.*type=0)(?=.*page_no=1)(?=.*page_size=10).*"));
        assertEquals(2, MessageTabCache.getInstance().getTabs().size());

        status = 503;
        MsgBoxActivity again = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        shown = shownWhen(again, "Notice 3\nBody 3");
        assertTrue(shown.contains("Notice 3\nBody 3"));
        assertEquals(2, queries.size());
    }

    @Test
    public void showsAPageThatCarriesNoTabs() throws Exception {
        page = "{\"errno\":0,\"data\":{\"list\":[{\"msg_id\":\"s1\",\"title\":\"Hello\",\"text\":\"World\"}]}}"
                .getBytes(StandardCharsets.UTF_8);
        MsgBoxActivity box = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        assertTrue(shownWhen(box, "Hello\nWorld").contains("Hello\nWorld"));
    }
}
