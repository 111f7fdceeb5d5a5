package jalnovel;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.StatusListener;
import page.PageEvent;

/**
 * The collection service of a flow's session: it exists while the flow has a session token, uploads the
 * flow's data to the SDK server and takes the flow past its pages.
 */
public class LogService {
    public static final int STATE_READY = 0;
    public static final int STATE_NO_SESSION = 1;
    private static LogService instance;
    private final String token;

    private LogService(String token) {
        this.token = token;
    }

    public static synchronized LogService getInstance() {
        String token = JalnoVel.getSessionToken();
        if (TextUtils.isEmpty(token)) {
            instance = null;
        } else if (instance == null || !token.equals(instance.token)) {
            instance = new LogService(token);
        }
        return instance;
    }

    public static int getStateCode() {
        return TextUtils.isEmpty(JalnoVel.getSessionToken()) ? STATE_NO_SESSION : STATE_READY;
    }

    public static String getStateInfo() {
        return TextUtils.isEmpty(JalnoVel.getSessionToken()) ? "no session token" : "ready";
    }

    /** Posts the bytes to the server's upload path, then tells the listener how it went. */
    public void upload(byte[] data, int index, String callId, StatusListener listener) {
        String url = JalnoVel.buildUrl("upload?index=" + index + "&callId=" + callId);
        thread.Handlers.backgroundHandler().post(() -> {
            PageEvent status;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("token", token);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                status = connection.getResponseCode() == 200 ? PageEvent.SUCCESS : PageEvent.SERVICE_UNAVAILABLE;
                connection.disconnect();
            } catch (Exception e) {
                status = PageEvent.SERVICE_UNAVAILABLE;
            }
            PageEvent result = status;
            thread.Handlers.callbackHandler().post(() -> listener.onStatus(result));
        });
    }

    /** The flow is past the guide page of the card: the page closes and the card's guide has passed. */
    public void navigate(int cardType, Activity activity, boolean skipped) {
        activity.finish();
        JSONObject extra = new JSONObject();
        try {
            extra.put("cardType", cardType).put("skipped", skipped);
        } catch (Exception ignored) {
        }
        JalnoVel.reportToServer(PageEvent.SUCCESS, extra);
    }

    /** The flow has ended: its session's service is gone until a new token comes. */
    public void finish() {
        synchronized (LogService.class) {
            if (instance == this) instance = null;
        }
    }
}
