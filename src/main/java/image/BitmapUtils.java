package image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap bytes. */
public class BitmapUtils {

    /** The bitmap as PNG bytes; with recycle the bitmap is recycled after. */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
