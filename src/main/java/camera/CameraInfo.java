package camera;

/**
 * One road camera on a route, as a route's data hands it out.
 */
public class CameraInfo {
    public int id;
    public String name;
}
