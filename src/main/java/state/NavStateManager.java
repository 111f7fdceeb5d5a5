package state;

/** The navigation state that the business dispatch sets (3 when a business scene stops). */
public final class NavStateManager {

    private static final NavStateManager INSTANCE = new NavStateManager();

    private volatile int state;

    public static NavStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
