package database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.tracklib.cache.database.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private static List<Request> query(java.util.function.Consumer<RequestStore.ListCallback> call) throws Exception {
        List<Request> result = new ArrayList<>();
        boolean[] done = new boolean[1];
        call.accept(requests -> {
            result.addAll(requests);
            done[0] = true;
        });
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private static Request request(String id, String json, long time) {
        Request request = new Request();
        request.requestId = id;
        request.json = json;
        request.time = time;
        return request;
    }

    @Test
    public void storedRequestsComeBackNewestFirstAsJson() throws Exception {
        RequestStore store = DatabaseManager.getInstance();
        store.insert(request("r1", "{\"a\":1}", 1));
        store.insert(request("r2", "plain text", 2));
        store.insert(request("r3", "[1]", 3));
        Thread.sleep(300);

        List<Request> recent = query(callback -> store.queryRecent(2, callback));
        assertEquals(2, recent.size());
        assertEquals("r3", recent.get(0).requestId);
        assertEquals("\"plain text\"", recent.get(1).json);

        store.deleteById("r3");
        Thread.sleep(300);
        assertEquals(0, query(callback -> store.queryById("r3", callback)).size());
        assertEquals(2, query(store::queryAll).size());
    }
}
