/*
 * Wraps a shared RPC HTTP service for gzip-labelled form POSTs and decides whether a failure was a
 * network error. init must run before any post, because postGzip uses the static service without
 * checking it; isReady reports whether init has happened. Each post builds its own client from the
 * shared service with the given timeouts and a UrlRpcInterceptorV2, runs the request synchronously
 * and returns the response content as bytes.
 */
package poi.base;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.ndeenihhtntueenrredekwgfg_2;
import com.didichuxing.foundation.net.rpc.http.ndeenihhtntueenrredezrxeqpxy_2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;

import entity.HttpBody;
import entity.RequestBody;
import mime.MimeType;
import rpc.RpcClientSetup;

public class RpcHttpClient {
   public static ndeenihhtntueenrredezrxeqpxy_2 rpcService;
   public static boolean initialized;
   public static int TIMEOUT_MS = 10000;

   public static byte[] postGzip(String url, byte[] body, int connTimeout, int readTimeout) throws IOException {
      try {
         RequestBody b = RequestBody.newInstance(MimeType.parse("application/x-www-form-urlencoded"), body);
         // The request chain receives the url, HttpMethod.POST with the form body, and the
         // Content-Encoding gzip and Encode-Version 1.0 headers; the body bytes are passed on as
         // given.
         ndeenihhtntueenrredekwgfg_2 request = (new ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2()).ndeenihhtntueenrredeqwulnnv(url).ndeenihhtntueenrredekkqkcqvyl(HttpMethod.POST, b).ndeenihhtntueenrredembaaomp("Content-Encoding", "gzip").ndeenihhtntueenrredembaaomp("Encode-Version", "1.0").build();
         ndeenihhtntueenrredezrxeqpxy_2.ndeenihhtntueenrredegidrpdcg_2 builder = rpcService.newBuilder();
         builder.ndeenihhtntueenrredeucddk(connTimeout).ndeenihhtntueenrredeqxkcxq(readTimeout).ndeenihhtntueenrredeyanbnrc(new UrlRpcInterceptorV2());
         HttpBody responseBody = RpcClientSetup.apply(builder).build().ndeenihhtntueenrredektilth(request).execute().ndeenihhtntueenrredebbguz();
         byte[] out = (new com.didichuxing.foundation.io.ndeenihhtntueenrredeucddk_2()).deserialize(responseBody.getContent());
         responseBody.close();
         return out;
      } catch (Throwable e) {
         throw new IOException(e);
      }
   }

   /**
    * Uses TIMEOUT_MS (10000) for both the connect and the read timeout; it is a mutable static, so
    * changing it affects every later call.
    */
   public static byte[] postGzipDefault(String url, byte[] body) throws IOException {
      return postGzip(url, body, TIMEOUT_MS, TIMEOUT_MS);
   }

   /**
    * Only the cause's toString is checked, by substring match. An IOException from postGzip that
    * wraps a SocketTimeoutException gives true, while an exception with no cause gives false even
    * if it is itself a ConnectException.
    */
   public static boolean isNetworkException(Throwable tr) {
      boolean ret = false;
      if (tr != null && tr.getCause() != null) {
         String cause = tr.getCause().toString();
         if (!TextUtils.isEmpty(cause)) {
            if (cause.contains("ConnectException")) {
               ret = true;
            } else if (cause.contains("SocketTimeoutException")) {
               ret = true;
            } else if (cause.contains("UnknownHostException")) {
               ret = true;
            }
         }
      }

      return ret;
   }

   public static boolean isReady() {
      return initialized && rpcService != null;
   }

   /**
    * Calling init again creates a new service and replaces the previous one.
    */
   public static void init(Context context) {
      RpcServiceFactory factory = new RpcServiceFactory(context);
      rpcService = (ndeenihhtntueenrredezrxeqpxy_2)factory.createService("http");
      initialized = true;
   }
}
