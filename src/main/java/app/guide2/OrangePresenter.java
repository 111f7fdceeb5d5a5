package app.guide2;

/**
 * The state of the guide's flow over its pages: it runs until a page gives up on its card and finishes it,
 * after which the flow's backup cards may be offered.
 */
public class OrangePresenter {
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 2;
    private static int state = STATE_RUNNING;

    public static void orangeStart() {
        state = STATE_RUNNING;
    }

    public static void orangeFinish() {
        state = STATE_FINISHED;
    }

    public static boolean isMatchState(int expected) {
        return state == expected;
    }
}
