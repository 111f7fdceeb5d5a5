package config;

/** Holds the app's {@link ConstantListener}; the app sets it at start. */
public final class ConstantHolder {

    private static final ConstantHolder INSTANCE = new ConstantHolder();

    private volatile ConstantListener constantListener;

    public static ConstantHolder getInstance() {
        return INSTANCE;
    }

    public ConstantListener getConstantListener() {
        return constantListener;
    }

    public void setConstantListener(ConstantListener listener) {
        this.constantListener = listener;
    }
}
