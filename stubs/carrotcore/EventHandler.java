package carrotcore;

/** Stand-in for the network SDK's event sink. */
public interface EventHandler {
    void onEvent(String name, java.util.Map<String, Object> attrs);
}
