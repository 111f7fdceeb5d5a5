package com.didi.speechsynthesizer.error;

/** Stand-in for the maker's speech SDK: an error of synthesis, with its code. */
public class SynthesizerException extends Exception {
    public final int code;

    public SynthesizerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
