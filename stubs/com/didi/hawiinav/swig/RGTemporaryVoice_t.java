package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine's SWIG temporary voice (no fields read). */
public class RGTemporaryVoice_t {
}
