package com.didi.tools.jvmti;

/**
 * Stand-in for the JVMTI agent's native library (libjvmtiapm.so, which needs an arm64 Android
 * runtime): no agent is attached here, so every call succeeds with nothing to report.
 */
public class NativeLib {
    public void getLoadedClasses(java.util.List<String> out) {
    }

    public void attachInit() {
    }

    public void attachRelease() {
    }

    public int setJdwpAllow(boolean allow) {
        return 0;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return 0;
    }

    public String getStackTrace(Thread thread, int maxCount) {
        return "";
    }
}
