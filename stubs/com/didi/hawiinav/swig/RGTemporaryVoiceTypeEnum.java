package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine's SWIG temporary voice kinds. */
public enum RGTemporaryVoiceTypeEnum {
}
