package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mini-program SDK's entry (the SDK can't be had here): there is no mini-program
 * runtime, so an applet asked for is only logged and kept in the order it was asked for.
 */
public class AppletRouter {

    private static final AppletRouter INSTANCE = new AppletRouter();

    final List<String> opened = new CopyOnWriteArrayList<>();

    public static AppletRouter getInstance() {
        return INSTANCE;
    }

    public void openApplet(String url) {
        opened.add(url);
        Logger2.getInstance().info("AppletRouter", "open applet " + url);
    }
}
