package gesture;

/**
 * Simple listener that gets notified about notable events happened to a {@link RotationDetector}
 *
 */
public interface RotationListener {

    /**
     * Gets called when there is a rotation.
     *
     * @param degrees The delta of degrees compared to the last rotation
     * @param centerX The center X of rotation in px
     * @param centerY The center Y of rotation in px
     */
    void onRotate(float degrees, float centerX, float centerY);
}
