package param;

public interface NameValuePair {
    String getName();

    String getValue();
}
