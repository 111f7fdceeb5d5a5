package app.marker;

import android.graphics.Bitmap;

/**
 * A picture shown at a marker's anchor, one of the marker's clickable parts.
 */
public class AnchorIcon {
    public final Bitmap bitmap;

    public AnchorIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
