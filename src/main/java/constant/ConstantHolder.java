package constant;

/**
 * Holds the app's one {@link ConstantListener}; a later one replaces it.
 */
public final class ConstantHolder {

    private static final ConstantHolder INSTANCE = new ConstantHolder();

    private volatile ConstantListener listener;

    public static ConstantHolder getInstance() {
        return INSTANCE;
    }

    public ConstantListener getListener() {
        return listener;
    }

    public void setListener(ConstantListener listener) {
        this.listener = listener;
    }
}
