package push;

import app.push.api.PushConfig;

/** Holds the push module's settings that the app gives it. */
public final class PushServiceFacade {

    private static final PushServiceFacade INSTANCE = new PushServiceFacade();

    private volatile PushConfig config;

    public static PushServiceFacade getInstance() {
        return INSTANCE;
    }

    /** Null until the app sets one. */
    public PushConfig getConfig() {
        return config;
    }

    public void setConfig(PushConfig config) {
        this.config = config;
    }
}
