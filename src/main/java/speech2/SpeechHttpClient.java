package speech2;

import android.content.Context;

import com.didi.speechsynthesizer.config.SpeechConstants;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The HTTP client of the speech requests: sends an Apache request over HttpURLConnection, with the
 * TTS server's timeouts, and answers an Apache response. With no network a request fails at once.
 */
public class SpeechHttpClient {
    private final Context context;
    private HttpURLConnection connection;

    public SpeechHttpClient(Context context, NetworkUtils networkUtils) {
        this.context = context;
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw new UnknownHostException("no network for " + request.getURI());
        }
        connection = (HttpURLConnection) request.getURI().toURL().openConnection();
        connection.setConnectTimeout(SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
        connection.setReadTimeout(SpeechConstants.DEFAULT_SO_TIMEOUT);
        connection.setRequestMethod(request.getMethod());
        for (Header header : request.getAllHeaders()) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        HttpEntity body = request instanceof HttpEntityEnclosingRequest ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
        try {
            if (body != null) {
                connection.setDoOutput(true);
                if (body.getContentType() != null) connection.setRequestProperty("Content-Type", body.getContentType().getValue());
                try (OutputStream out = connection.getOutputStream()) {
                    body.writeTo(out);
                }
            }
            int code = connection.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            String type = connection.getContentType();
            ByteArrayEntity entity = new ByteArrayEntity(bytes);
            if (type != null) entity.setContentType(type);
            response.setEntity(entity);
            return response;
        } catch (SocketTimeoutException e) {
            if (e.getMessage() != null && e.getMessage().startsWith("Connect")) throw new ConnectTimeoutException(e.getMessage());
            throw e;
        }
    }

    public void close() {
        if (connection != null) connection.disconnect();
    }
}
