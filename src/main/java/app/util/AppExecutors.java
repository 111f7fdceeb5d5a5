package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's shared background executors. */
public final class AppExecutors {
    private static final Executor IO = Executors.newCachedThreadPool();

    /** For disk and network work. */
    public static Executor io() {
        return IO;
    }
}
