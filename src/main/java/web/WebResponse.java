package web;

import java.util.Map;

/** A response that an interceptor gives for a page's resource: body, type, status and headers. */
public class WebResponse {
    protected String encoding;
    protected String mimeType;
    protected byte[] body;
    protected int statusCode;
    protected Map<String, String> headers;

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
