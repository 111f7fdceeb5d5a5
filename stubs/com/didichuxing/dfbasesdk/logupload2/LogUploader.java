package com.didichuxing.dfbasesdk.logupload2;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dradarix.AppContextHolder;

/**
 * Stand-in for the dfbase SDK's log uploader: there is no log server, so each record is kept as
 * one JSON line in upload.log under the log path, where a later upload would take it from.
 */
public class LogUploader {
    private static final Map<String, String> PUBLIC_KEYS = new ConcurrentHashMap<>();
    private File dir;

    private String token;
    private boolean cacheEnabled = true;

    /** A null path keeps the records under the app's files, in logupload/onesdk. */
    public LogUploader(String logPath) {
        dir = logPath == null ? null : new File(logPath);
    }

    /**
     * An uploader for the log server at the url: its records wait in the app's files, under
     * logupload/ and the url's host and path.
     */
    public LogUploader(String url, Map<String, Object> extendParams) {
        this(new File(AppContextHolder.getAppContext().getFilesDir(), "logupload/"
                + url.replaceAll("^[a-z]+://", "").replaceAll("[^A-Za-z0-9._-]", "_")).getPath());
    }

    /** The key that the records for the url are to be encrypted with when uploaded. */
    public static void setPublicKey(String url, String key) {
        PUBLIC_KEYS.put(url, key);
    }

    public void setup(String logPath, boolean debug) {
        dir = new File(logPath);
    }

    public void report(Object record) {
        upload(record);
    }

    /** A record for the log channel of the tag, kept in its own file beside the others. */
    public synchronized void reportTo(Object record, String tag, Object extra) {
        write(record, tag + ".log");
    }

    /** Records are written as they come, so none waits here. */
    public void flush() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void configure(String token, boolean cacheEnabled) {
        this.token = token;
        this.cacheEnabled = cacheEnabled;
    }

    public void log(String message) {
        android.util.Log.d("LogUploader", message);
    }

    public synchronized void upload(Object record) {
        write(record, "upload.log");
    }

    private void write(Object record, String name) {
        if (dir == null) dir = new File(AppContextHolder.getAppContext().getFilesDir(), "logupload/onesdk");
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, name), true)) {
            out.write(new Gson().toJson(record));
            out.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
