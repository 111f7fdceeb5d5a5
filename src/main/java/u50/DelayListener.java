package u50;

/** Told the average TCP round-trip time in ms (negative: an error code), or why the test could not run. */
public interface DelayListener {
    void onDelay(int delayMs);

    void onFailed(int code);
}
