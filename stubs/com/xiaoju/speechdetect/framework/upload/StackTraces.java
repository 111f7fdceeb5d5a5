package com.xiaoju.speechdetect.framework.upload;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stand-in for the maker's speech detection SDK's crash helper: a throwable's stack trace as text. */
public final class StackTraces {

    private StackTraces() {
    }

    public static String toStackTrace(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
