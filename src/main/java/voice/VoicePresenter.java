package voice;

/** Tells its listener how the assistant's voice turns start and end. */
public class VoicePresenter {
    /** Each callback does nothing unless overridden. */
    public interface Listener {
        default void onVoiceEvent(VoiceEvent event, int lineId) {
        }

        default void onVoiceBegin(VoiceEvent event) {
        }

        default void onVoiceStart(VoiceEvent event, int status) {
        }

        default void onVoiceStop(VoiceEvent event) {
        }

        default void onVoiceReset(VoiceEvent event) {
        }

        default void onVoiceEnd(VoiceEvent event) {
        }

        default void onVoiceCancel(VoiceEvent event) {
        }
    }

    private Listener listener;
    private boolean destroyed;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The driver starts speaking. */
    public void start(VoiceEvent event, int status) {
        if (listener != null && !destroyed) {
            listener.onVoiceStart(event, status);
        }
    }

    /** The turn is over. */
    public void end(VoiceEvent event) {
        if (listener != null && !destroyed) {
            listener.onVoiceEnd(event);
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
