package constant;

/**
 * Names the keys (namespaces) whose constants the app asks for.
 */
public interface ConstantListener {
    String[] getKeys();
}
