package app.ui.constants;

/** A UI component that a ComponentExecutor runs, with the callback it reports to. */
public class Component {

    public interface ComponentCallback {
    }
}
