package com.didi.tools.jvmti.exception;

/** Stand-in for the JVMTI library's failure: the runtime refused the debug settings an agent needs. */
public class JvmTiEnvFailException extends Exception {
    public final String tag;
    public final int code;
    public final String detail;

    public JvmTiEnvFailException(String tag, int code, String message, String detail) {
        super(message);
        this.tag = tag;
        this.code = code;
        this.detail = detail;
    }
}
