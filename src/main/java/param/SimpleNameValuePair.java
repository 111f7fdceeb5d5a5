package param;

public class SimpleNameValuePair implements NameValuePair {
    private final String name;
    private final String value;

    public SimpleNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
