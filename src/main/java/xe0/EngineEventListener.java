package xe0;

/** Events of a speech engine: the event's name, its JSON data and any bytes that go with it. */
public interface EngineEventListener {
    void onEvent(String event, String data, byte[] eventData, int dataLen, int offset);
}
