package com.didi.security.wireless;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wireless security SDK's command dispatch: the security commands that its
 * server pushes are kept in order (readable with {@link #getCommands()}) and logged; nothing runs
 * them.
 */
public final class SecurityManager {

    private static final List<String> COMMANDS = new ArrayList<>();

    private SecurityManager() {
    }

    public static synchronized void reportByCmd(String cmd) {
        COMMANDS.add(cmd);
        Log.i("SecurityManager", "security command: " + cmd);
    }

    public static synchronized List<String> getCommands() {
        return new ArrayList<>(COMMANDS);
    }
}
