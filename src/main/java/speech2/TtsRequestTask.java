/*
 * Runs one text-to-speech HTTP POST on its own thread and reports the outcome. run calls
 * sendRequest, which executes the request prepared by setRequestEntity and reads the reply as
 * either a JSON error body or a multipart body. The multipart body carries JSON metadata followed
 * by audio bytes. The resulting integer status picks which Handler message is posted, and the
 * optional ResultListener then receives the same status.
 */
package speech2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rw.TtsResponse;

public class TtsRequestTask extends Thread {
    public Integer taskId;
    public Handler handler;
    public TtsResponse response;
    public HttpPost request;
    public ResultListener listener;
    /**
     * Read by sendRequest only inside its timeout and I/O catch blocks. sendRequest also resets it
     * to false on entry, so calling cancel before run has no effect.
     */
    public boolean cancelled = false;
    /**
     * Holds the last JSON text given to parseResponse, so failure logs can show what the server
     * sent.
     */
    public String responseText = "no response";
    public Context context;
    public Bundle params;

    public TtsRequestTask(Context context, Bundle params) {
        this.context = context;
        this.params = params;
    }

    /**
     * 解析SpeechServer返回的json数据，记到TtsResponse类中
     */
    public final TtsResponse parseResponse(String jsonString) throws JSONException {
        responseText = jsonString;
        TtsResponse resp = new TtsResponse();
        JSONObject root = new JSONObject(jsonString);

        // err_no is read as a string and converted, so a missing or non-numeric value throws.
        // sendRequest turns that failure into status 3500.
        if (Integer.valueOf(root.getString("err_no")) != 0) {
            resp.errNo = root.getInt("err_no");
            resp.errMsg = root.getString("err_msg");
        } else {
            resp.errNo = root.getInt("err_no");
            resp.sn = root.getString("sn");
            resp.idx = root.getInt("idx");
            // A missing percent becomes 0, which triggers only a warning and does not reject the
            // response.
            resp.percent = root.optInt("percent", 0);
            if (resp.percent <= 0) {
                SpeechLogger.logW("server progress may be wrong: 0");
            }
        }
        return resp;
    }

    /**
     * Scans every header element and keeps the last boundary parameter it finds. If there is none,
     * it falls back to the built-in default.
     */
    public String getBoundary(Header contentTypeHeader) {
        HeaderElement[] elements = contentTypeHeader.getElements();
        String boundary = "--BD**TTS++LIB";
        if (elements != null) {
            for (HeaderElement element : elements) {
                NameValuePair pair = element.getParameterByName("boundary");
                if (pair != null) {
                    boundary = pair.getValue();
                }
            }
        }
        SpeechLogger.logD("   boundary = " + boundary);
        return boundary;
    }

    /**
     * Returns 0 on success, -1 if cancelled during a network failure, the raw HTTP status for
     * non-200 replies, 3997–3999 for missing status, entity or content type, 3500 for unusable
     * bodies, and 3001–3004 for network errors.
     */
    public final int sendRequest() {
        cancelled = false;
        SpeechHttpClient client = new SpeechHttpClient(this.context, new NetworkUtils());
        int newTimeout = SpeechConstants.DEFAULT_CONNECTION_TIMEOUT;
        int newSoTimeout = SpeechConstants.DEFAULT_SO_TIMEOUT;
        try {
            HttpResponse httpResponse = client.execute(request);

            StatusLine line = httpResponse.getStatusLine();
            if (line == null) {
                SpeechLogger.logE("getStatusLine null");
                return 3997;
            }

            int statusCode = line.getStatusCode();
            if (statusCode == 200) {
                HttpEntity entity = httpResponse.getEntity();
                if (entity == null) {
                    SpeechLogger.logE("getEntity null");
                    return 3998;
                }

                // if servererror, the content type is "application/json".
                // if succeed, the content type is "multipart/mixed".
                Header contentTypeHeader = entity.getContentType();
                if (contentTypeHeader == null) {
                    SpeechLogger.logE("getContentType null");
                    return 3999;
                }

                // An exact string match is required. A value such as "application/json;
                // charset=utf-8" takes the multipart branch instead.
                if (contentTypeHeader.getValue().equals("application/json")) {
                    this.response = parseResponse(EntityUtils.toString(entity, "utf-8"));
                    SpeechLogger.logD("get response with errorcode: " + this.responseText);

                } else {
                    this.response = parseMultipartResponse(EntityUtils.toByteArray(entity), getBoundary(contentTypeHeader));
                    SpeechLogger.logD("get response with audio: " + this.responseText);
                }

                TtsResponse resp = this.response;
                if (resp == null) {
                    SpeechLogger.logE("get bad response: " + this.responseText);
                    return 3500;
                } else if (resp.errNo == 0 && resp.audioData == null) {
                    SpeechLogger.logE("get bad response, please check server response");
                    return 3500;
                }
                return 0;
            } else {
                return statusCode;
            }
        } catch (ConnectTimeoutException e) {
            // A cancelled task returns -1 so that run posts nothing and does not call the
            // listener.
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("ConnectTimeoutException");
            return 3002;
        } catch (SocketTimeoutException e) {
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("SocketTimeoutException");
            return 3003;
        } catch (IOException e) {
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("IOException type: " + e.getClass());
            // A general I/O failure maps to 3001 while a network is reported available, and to
            // 3004 otherwise.
            return speech2.NetworkUtils.isNetworkAvailable(context) ? 3001 : 3004;
        } catch (JSONException ex) {
            SpeechLogger.logE("get bad response, expect json, get: " + this.responseText);
            return 3500;
        } catch (Exception ex) {
        } finally {
            client.close();
        }
        // Reached only after the generic Exception catch, so any unexpected error reports 3001.
        return 3001;
    }

    /**
     * 解析服务器返回的数据，包含json数据，也包含语音数据。
     */
    public final TtsResponse parseMultipartResponse(byte[] response, String boundary) throws JSONException, UnsupportedEncodingException {
        // For boundary "B" the marker is "--B", 3 bytes long. For the body
        // "--B{json}--B<audio>--B--", the JSON is the bytes between the first and second markers.
        // The audio is the bytes between the second and third markers.
        byte[] firstSeparatorMarker = ("--" + boundary).getBytes("utf-8");
        int firstIndex = ServerCommonUtility.indexOf(response, firstSeparatorMarker, 0);
        if (firstIndex < 0) {
            SpeechLogger.logE("firstSeparatorMarker ＝ " + firstIndex);
            SpeechLogger.logE("responseData ＝ " + new String(response));
            SpeechLogger.logE("boundary ＝ " + new String(boundary));
            // Returning null here makes sendRequest report 3500.
            return null;
        }

        int secondIndex = ServerCommonUtility.indexOf(response, firstSeparatorMarker, firstIndex + firstSeparatorMarker.length);
        if (secondIndex < 0) {
            SpeechLogger.logE("secondSeparatorMarker ＝ " + secondIndex);
            SpeechLogger.logE("responseData ＝ " + new String(response));
            SpeechLogger.logE("boundary ＝ " + new String(boundary));
            return null;
        }

        byte[] metaData = ServerCommonUtility.copyBytesOfRange(response, firstIndex + firstSeparatorMarker.length, secondIndex);

        String metaString = new String(metaData, "utf-8");
        TtsResponse ttsResponse = parseResponse(metaString);

        // The search starts just past the second marker, so bytes inside the metadata can never
        // match.
        int nextIndex = ServerCommonUtility.indexOf(response, firstSeparatorMarker, secondIndex + firstSeparatorMarker.length);
        if (nextIndex < 0) {
            // Without a closing marker, audioData stays null. sendRequest then rejects the
            // response if errNo is 0.
            return ttsResponse;
        }
        byte[] audioData = ServerCommonUtility.copyBytesOfRange(response, secondIndex + firstSeparatorMarker.length, nextIndex);
        ttsResponse.audioData = audioData;
        return ttsResponse;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setRequestEntity(HttpEntity entity) {
        // This must be called before the thread starts; otherwise request is null and
        // client.execute fails inside sendRequest.
        this.request = new HttpPost("https://tts.example/tts");
        SpeechLogger.logD("https://tts.example/tts");
        this.request.setEntity(entity);
    }

    @Override
    public void run() {
        super.run();
        int status = sendRequest();
        // -1 means cancelled, so the task exits silently.
        if (status == -1) {
            return;
        }
        if (status == 0) {
            SpeechLogger.logD("request success!");
            // Message what 2 carries the parsed TtsResponse as obj.
            postMessage(2, response);
        } else {
            SpeechLogger.logE("request failed!");
            // Message what 3 carries the status as arg1 and taskId as obj.
            postMessageWithArg(3, status, taskId);
        }

        // The listener runs after the Handler message, on this worker thread, with the same
        // status.
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(status);
        }
    }

    /**
     * Only sets the flag. Any reply that completes is still delivered.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * A null handler means the message is dropped without error.
     */
    public final void postMessage(int what, Object obj) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public final void postMessageWithArg(int what, int arg, Object obj) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg, 0, obj));
        }
    }

    /**
     * Callback invoked from run with the final status, including 0 on success, except when the
     * task ends cancelled.
     */
    public interface ResultListener {
        void onResult(int statusCode);
    }
}
