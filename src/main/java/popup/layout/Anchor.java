package popup.layout;

/** A point of a popup as fractions of its width (x) and height (y); 0..1 lies on the popup. */
public class Anchor {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
