package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine's SWIG constants: the engine's return codes. */
public interface swig_hawiinav_didiConstants {
    int NG_RET_OK = 0;
    int NG_RET_FAIL = -1;
}
