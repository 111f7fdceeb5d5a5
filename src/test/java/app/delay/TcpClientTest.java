package app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.device2.SdkConfig;
import u50.DelayListener;

@RunWith(RobolectricTestRunner.class)
public class TcpClientTest {

    private final List<Integer> delays = new ArrayList<>();
    private final List<Integer> failures = new ArrayList<>();
    private final DelayListener listener = new DelayListener() {
        @Override
        public void onDelay(int delayMs) {
            delays.add(delayMs);
        }

        @Override
        public void onFailed(int code) {
            failures.add(code);
        }
    };

    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 100 && delays.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void probesAServerThatAnswersOk() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    byte[] probe = new byte[8];
                    for (int i = 0; i < 2 && in.read(probe) == 8; i++) {
                        Thread.sleep(20);
                        out.write(new byte[]{0x4F, 0x4B});
                    }
                } catch (Exception ignored) {
                }
            });
            answer.start();
            TcpClient.setup("127.0.0.1", server.getLocalPort(), 2, listener);
            awaitResult();
        }
        assertEquals(1, delays.size());
        assertTrue(delays.get(0) >= 20);
        assertEquals(String.valueOf(delays.get(0)), SdkConfig.userId);
    }

    @Test
    public void aProbeThatFailsAfterOneAnswerGivesOnlyTheError() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    if (in.read(new byte[8]) == 8) socket.getOutputStream().write(new byte[]{0x4F, 0x4B});
                    in.read(new byte[8]);
                    socket.setSoLinger(true, 0);
                } catch (Exception ignored) {
                }
            });
            answer.start();
            TcpClient.setup("127.0.0.1", server.getLocalPort(), 2, listener);
            awaitResult();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(-20004), delays);
    }

    @Test
    public void badTimesFailAndAClosedPortGivesAnErrorDelay() throws Exception {
        TcpClient.runDelayTest(6, listener);
        assertEquals(Integer.valueOf(-13011), failures.get(0));

        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TcpClient.setup("127.0.0.1", port, 1, listener);
        awaitResult();
        assertEquals(Integer.valueOf(-20004), delays.get(0));
        assertEquals("0", SdkConfig.userId);
    }

    @Test
    public void deviceIdDigestIsTheMd5OfTheId() {
        SdkConfig.deviceId = "abc";
        assertTrue(SdkConfig.getDeviceIdMd5().startsWith("900150983CD24FB0D6963F7D28E17F72"));
        SdkConfig.deviceId = null;
    }
}
