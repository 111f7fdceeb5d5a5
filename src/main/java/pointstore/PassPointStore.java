package pointstore;

/**
 * How pass points are navigated (the mode the navigation sets).
 */
public class PassPointStore {
    public static int mode;
}
