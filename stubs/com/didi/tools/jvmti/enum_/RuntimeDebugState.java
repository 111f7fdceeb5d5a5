package com.didi.tools.jvmti.enum_;

/** Stand-in for the JVMTI library's runtime debug states, passed to the native side by ordinal. */
public enum RuntimeDebugState {
    KNonJavaDebuggable, KJavaDebuggable, KJavaDebuggableAtInit
}
