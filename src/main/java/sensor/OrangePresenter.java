package sensor;

/** Told each GNSS measurement event, as text. */
public interface OrangePresenter {
    void onEvent(String eventArgs);
}
