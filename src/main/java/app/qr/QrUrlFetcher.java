/*
 * Asks the backend to resolve a scanned QR payload. The static method builds a GET request to the
 * environment's base URL with host dGetQrUrl and the payload as qr_code, then hands it to
 * NetRequestManager with the caller's callback. The instance method only wraps that call in a task
 * given to Schedulers.execute.
 */
package app.qr;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.qrscan.view.NScannerQrResultResponse;
import com.didi.sdk.tools.utils.Schedulers;

public class QrUrlFetcher {
    public static void requestQrUrl(String qr, NetRequestCallback callback) {
        // Uri.encode escapes reserved characters, so a payload containing & or = cannot break the
        // query string.
        NetParam.Builder builder = new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setRequestType(NetRequestType.GET)
                .setHost("dGetQrUrl")
                .addParam("qr_code", Uri.encode(qr));

        NetRequestManager.getInstance().execute(builder.build(), callback);

    }

    public void requestQrUrlAsync(@NonNull String qr, NetRequestCallback<NScannerQrResultResponse> callback) {
        Schedulers.execute(() -> requestQrUrl(qr, callback));
    }
}
