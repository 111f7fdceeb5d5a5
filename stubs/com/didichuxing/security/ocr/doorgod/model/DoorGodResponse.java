package com.didichuxing.security.ocr.doorgod.model;

/**
 * Stand-in for the risk OCR SDK's gateway answer: a code (0 passes), its message and the check's
 * result, read from the gateway's JSON.
 */
public class DoorGodResponse<T> {
    public int code;
    public String message;
    public T data;
}
