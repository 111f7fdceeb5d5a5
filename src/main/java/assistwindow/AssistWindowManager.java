package assistwindow;

/**
 * Holds the assist window, the small floating window that shows a broadcast order over other
 * apps. It shows only while the floating broadcast is on; nothing in this tree turns it on.
 */
public final class AssistWindowManager {

    private static final AssistWindow WINDOW = new AssistWindow();

    private AssistWindowManager() {
    }

    public static AssistWindow getAssistWindow() {
        return WINDOW;
    }

    public static final class AssistWindow {
        private volatile boolean showing;

        public boolean isShowing() {
            return showing;
        }
    }
}
