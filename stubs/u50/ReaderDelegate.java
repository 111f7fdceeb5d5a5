package u50;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import java.io.IOException;

import app.device2.HexUtil;
import app.device2.ReadRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the eID SDK's card reader. Reading needs the device's NFC: without it a reading
 * fails at once (NFC_UNAVAILABLE). A card (an NFC tag) is read by sending its id to the eID
 * server given in the start parameters ("eid/read"); the server's answer is the reading's result,
 * an HTTP error its failure. No card is held between readings, so a raw command reads nothing.
 */
public class ReaderDelegate {

    public static final int CAPABILITY_NFC = 1;
    public static final int NFC_UNAVAILABLE = -1001;
    public static final int NO_CARD = -1002;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EidlinkInitParams params;
    private Context context;
    private CardEventListener listener;

    public void configure(EidlinkInitParams value) {
        params = value;
    }

    public void init(Context ctx, int options) {
        context = ctx.getApplicationContext();
    }

    public void setListener(CardEventListener value) {
        listener = value;
    }

    public boolean hasCapability(int capability) {
        return capability == CAPABILITY_NFC && context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    /** Waits for a card, which the activity's NFC intent hands in; fails without NFC. */
    public void startReading(ClientSettings settings, ReadCallback callback) {
        if (!hasCapability(CAPABILITY_NFC)) callback.onFailed(NFC_UNAVAILABLE, "NFC is not available");
    }

    public void handleIntent(Intent intent, ReadCallback callback) {
        Tag tag = intent == null ? null : intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            callback.onFailed(NO_CARD, "no card");
        } else {
            readTag(tag, callback);
        }
    }

    public void readTag(Tag tag, ReadCallback callback) {
        if (listener != null) listener.onEvent(CardEventListener.CARD_FOUND);
        Request request = new Request.Builder().url("http://" + params.ip + ":" + params.port + "/eid/read")
                .post(new FormBody.Builder().add("app_id", params.appId).add("card_id", HexUtil.bytesToHex(tag.getId())).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailed(-1, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    main.post(() -> {
                        if (listener != null) listener.onEvent(CardEventListener.READ_DONE);
                        if (r.isSuccessful()) callback.onSuccess(body);
                        else callback.onFailed(r.code(), r.message());
                    });
                }
            }
        });
    }

    public String readData(ReadRequest request) {
        return "";
    }

    public void stop() {
    }

    public void release() {
        context = null;
        listener = null;
    }

    public String getVersion() {
        return "stand-in";
    }
}
