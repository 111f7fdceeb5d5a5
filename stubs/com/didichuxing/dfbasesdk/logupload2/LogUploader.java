package com.didichuxing.dfbasesdk.logupload2;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the dfbase SDK's log uploader: there is no log server, so each record is kept as
 * one JSON line in upload.log under the log path, where a later upload would take it from.
 */
public class LogUploader {
    private File dir;

    public LogUploader(String logPath) {
        dir = new File(logPath);
    }

    public void setup(String logPath, boolean debug) {
        dir = new File(logPath);
    }

    public synchronized void upload(Object record) {
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, "upload.log"), true)) {
            out.write(new Gson().toJson(record));
            out.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
