package app.map3;

/**
 * What any map overlay is made from: z-index, visibility and whether it takes clicks.
 */
public class OverlayOptions {
    public int zIndex;
    public boolean visible = true;
    public boolean clickable = true;

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }
}
