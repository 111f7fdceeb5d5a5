/*
 * Streams a local file as the body of a chunked POST request with caller headers, and returns the
 * response body as text only on HTTP 200. A missing or empty file, any other status, or any
 * exception yields an empty string. The connection, request stream, file stream and response
 * streams are opened in that order and released in the finally block.
 */
package app.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * 以 POST 请求上传文件。
 */
public class HttpPoster {
    /**
     * @param file 要上传的文件
     * @return 返回的字符串
     */
    public static String postFile(String url, File file, Map<String, String> headers) {
        // A missing or zero-length file returns "" before any connection is opened.
        if (file == null || !file.exists() || file.length() <= 0L) {
            return "";
        }

        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream fileIn = null;
        InputStream in = null;
        BufferedReader reader = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Chunked streaming with 1024-byte chunks sends the body without a known length, so
            // the file is never held whole in memory.
            conn.setChunkedStreamingMode(1024);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");

            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Null header values are skipped, and setRequestProperty replaces any earlier value
            // for the same key.
            if (headers != null) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    String value = headers.get(key);
                    if (value != null) {
                        conn.setRequestProperty(key, value);
                    }
                }
            }
            out = conn.getOutputStream();
            fileIn = new FileInputStream(file);
            byte[] buff = new byte[1024];
            int c;
            // Copies in reads of up to 1024 bytes; for example, a 2500-byte file goes out as 1024,
            // 1024 and 452 bytes.
            while ((c = fileIn.read(buff)) != -1) {
                out.write(buff, 0, c);
            }
            out.flush();

            // Any status other than 200, including other 2xx codes such as 201, returns "" without
            // reading the body.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                StringBuilder sb = new StringBuilder();
                in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String temp;
                while ((temp = reader.readLine()) != null) {
                    // Each line gets a trailing newline, so the result ends with "\n" even if the
                    // body did not, and CRLF endings become LF.
                    sb.append(temp).append("\n");
                }
                return sb.toString();
            }
            return "";
        } catch (Exception e) {
            // Exceptions are only printed; control then passes through finally to the closing
            // return "".
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }
}
