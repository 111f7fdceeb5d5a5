package if0;

import xe0.EngineEventListener;

/**
 * The offline wake engine's command side: "word.start" starts it and answers "word.ready" with the
 * start parameters; "word.pause"/"word.resume" while it isn't started answer "word.error";
 * "word.stop" and "word.exit" end it.
 */
public class WakeEngine {
    private EngineEventListener listener;
    private boolean started;

    public void setListener(EngineEventListener listener) {
        this.listener = listener;
    }

    public void send(String event, String params, byte[] data, int offset, int len) {
        switch (event) {
            case "word.start":
                started = true;
                emit("word.ready", params == null ? "{}" : params);
                break;
            case "word.pause":
            case "word.resume":
                if (!started) emit("word.error", "{\"error\":\"not_started\"}");
                break;
            default:
                started = false;
        }
    }

    private void emit(String event, String data) {
        if (listener != null) listener.onEvent(event, data, null, 0, 0);
    }
}
