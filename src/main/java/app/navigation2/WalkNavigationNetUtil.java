/*
 * Sends form-encoded POST requests over an HTTP RPC service and checks whether the device has a
 * usable network. init must run first, because postForm builds each call's client from the shared
 * rpcService; isServiceReady reports whether that happened. postForm reports failure three ways:
 * it returns null when there is no response, calls the ErrorListener and returns null on an
 * unsuccessful status, and throws IOException when anything is thrown.
 */
package app.navigation2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.io.ByteDeserializer;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.peltelin.driver.util.SystemServices;

import java.io.IOException;

import media.MediaType;
import entity.RequestBody;
import entity.ResponseBody;
import rpcclient.RpcClientFactory;

public class WalkNavigationNetUtil {
    /**
     * Used as both the connect and the read timeout, read when each postForm call is made.
     */
    public static int timeout = 10000;
    public static RpcService rpcService;
    public static boolean initialized;

    public static void init(Context context) {
        rpcService = (RpcService) new RpcServiceFactory(context).createService("http");
        initialized = true;
    }

    /**
     * The body bytes are sent unchanged, so the caller must supply content that matches the gzip
     * Content-Encoding header.
     */
    public static byte[] postForm(String url, byte[] body, ErrorListener errorListener) throws IOException {
        try {
            RequestBody body_ = RequestBody.newInstance(MediaType.parse("application/x-www-form-urlencoded"), body);
            HttpRpcRequest request = new HttpRpcRequest.Builder().url(url)
                    .method(HttpMethod.POST, body_)
                    .addHeader("Content-Encoding", "gzip")
                    .addHeader("Encode-Version", "1.0")
                    .build();

            // Each call builds its own client from the shared service's builder and adds the
            // current timeout and a URL interceptor.
            RpcService.Builder builder = WalkNavigationNetUtil.rpcService.newBuilder();
            builder.connectTimeout(WalkNavigationNetUtil.timeout).readTimeout(WalkNavigationNetUtil.timeout).addInterceptor(new UrlRpcInterceptorV2());
            RpcService rpcService_ = RpcClientFactory.create(builder).build();

            HttpRpcResponse response = rpcService_.newCall(request).execute();
            if (response == null)
                return null;

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                byte[] data = new ByteDeserializer().deserialize(responseBody.getContent());
                responseBody.close();
                return data;
            }

            // On a non-success status the listener gets the status code and message, and the
            // caller still gets null.
            if (errorListener != null) {
                errorListener.onError(response.getStatus(), response.getErrorMessage());
            }
            return null;
        } catch (Throwable throwable) {
            throw new IOException(throwable);
        }
    }

    /**
     * True only when the active network offers Wi-Fi, cellular or Ethernet; a null context, a
     * missing service, no capabilities or an exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean netAvailable = false;
        if (context != null) {
            final ConnectivityManager systemService = (ConnectivityManager) SystemServices.getSystemService(context, "connectivity");
            if (systemService != null) {
                try {
                    final Network activeNetwork = systemService.getActiveNetwork();
                    final NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        netAvailable = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                } catch (Exception e) {
                    WalkNavigationLog.logLine("WalkNavigationNetUtil isMobileConnected exception: " + e.getMessage());
                }
            }
        }
        return netAvailable;
    }

    public static boolean isServiceReady() {
        return initialized && rpcService != null;
    }

    /**
     * Called only for responses with an unsuccessful status, not when the response is null or an
     * exception is thrown.
     */
    public interface ErrorListener {
        void onError(int code, String msg);
    }


}
