package speech;

/**
 * Lets a task be stopped or queried for activity, and registered under a string key.
 */
public interface TaskController {
    void stop();
    boolean isActive();

    interface ControllerRegistry {
        void register(String key, TaskController controller);
    }
}
