package carrotconfig;

/** Stand-in for the network SDK's app key. */
public class AppKey {
    public final String value;

    public AppKey(String value) {
        this.value = value;
    }
}
