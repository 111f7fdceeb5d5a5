package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener;
import com.didi.sdk.foundation.core.audiorecorder.api.StickyAudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags;
import com.peltelin.driver.app.HomeActivity;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The in-trip recording as the app joins it: the app's start inits the service, the trip's serving
 * state starts and ends the recording, and the finished file is uploaded to a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordServiceTest {

    private HttpServer server;
    private final AtomicReference<String> uploaded = new AtomicReference<>();
    private volatile String answer = "{\"errno\":0,\"errmsg\":\"ok\"}";
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gulfstream/audio/upload", exchange -> {
            uploaded.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        com.peltelin.driver.app.LocalHosts.initNet(RuntimeEnvironment.getApplication(), baseUrl);
        AudioRecordService service = AudioRecordService.getInstance();
        service.addUploadListener(new AudioRecordUploadListener() {
            public void onUploadSuccess(String filePath) { events.add("uploaded"); }
            public void onUploadFailed(String filePath) { events.add("upload failed"); }
        });
        service.addErrorListener(errCode -> events.add("error " + errCode));
    }

    @After
    public void tearDown() {
        AudioRecorderInitHelper.setServing(null, 0);
        server.stop(0);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void deniedMicShowsTheTripDialogThenAGrantedTripIsRecordedAndUploaded() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        AudioRecordService service = AudioRecordService.getInstance();
        assertTrue(service.isInitialized());

        AudioRecorderInitHelper.setServing("o1", 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isRecording());
        assertTrue(events.contains("error " + AudioRecordServiceProviderImpl.ERROR_NO_MIC_PERMISSION));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Trip check needs the microphone. Go to settings to allow it.",
                shadowOf(dialog).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(ShadowLog.getLogsForTag("AudioRecorder").stream()
                .anyMatch(log -> log.msg.contains("trip tips dialog timed out")));
        AudioRecorderInitHelper.setServing(null, 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecorderInitHelper.setServing("o1", 7);
        assertTrue(service.isRecording());
        int[] state = {-1};
        service.addStateListener((StickyAudioRecordStateListener) flags -> state[0] = flags);
        assertEquals(RecordFlags.FLAG_RECORDING, state[0]);
        int[] seconds = {0};
        service.addDurationListener(duration -> seconds[0] = duration);
        waitFor(() -> seconds[0] >= 1);

        AudioRecorderInitHelper.setServing(null, 0);
        assertFalse(service.isRecording());
        assertEquals(RecordFlags.FLAG_UPLOADING, state[0]);
        waitFor(() -> events.contains("uploaded"));
        String body = uploaded.get();
        assertTrue(body.contains("record_in_trip"));
        assertTrue(body, body.contains("{\"scene_flag\":1,\"base_product_id\":7}"));
        assertTrue(body.contains("filename=\"record_in_trip.pcm\""));
        assertTrue(body.length() > 32000);
        assertEquals(RecordFlags.FLAG_SAVED, state[0]);
    }

    @Test
    public void anUploadTheServerRefusesIsReportedFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer = "{\"errno\":500,\"errmsg\":\"busy\"}";
        AudioRecordService service = AudioRecordService.getInstance();
        service.start();
        assertFalse(service.isRecording());
        assertTrue(events.contains("error " + AudioRecordServiceProviderImpl.ERROR_NOT_ENABLED));

        AudioRecorderInitHelper.setServing("o2", 1);
        Thread.sleep(100);
        AudioRecorderInitHelper.setServing(null, 0);
        waitFor(() -> events.contains("upload failed"));
        assertNotNull(uploaded.get());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
