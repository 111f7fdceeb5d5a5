package carrotcore;

/** Stand-in for the network SDK's key-value store. */
public interface Store {
    void put(String key, String value);

    String get(String key);
}
