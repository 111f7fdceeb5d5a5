package app.qr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.qrscan.view.NScannerQrResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class QrUrlFetcherTest {

    /** The api host can't be had here: the lookup of dGetQrUrl on it ends in the callback's error. */
    @Test
    public void asksTheApiHostAndReportsWhenItCantBeReached() throws Exception {
        AtomicReference<String> errorId = new AtomicReference<>();
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        new QrUrlFetcher().requestQrUrlAsync("driver:42", new NetRequestCallback<NScannerQrResultResponse>() {
            public void onReceiveResponse(String id, NScannerQrResultResponse response) { }
            public void onReceiveError(String id, BaseNetResponse response) {
                errorId.set(id);
                error.set(response);
            }
        });
        for (int i = 0; i < 1000 && error.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-1, error.get().errno);
        assertEquals("api.driverapp.example/dGetQrUrl", errorId.get());
    }
}
