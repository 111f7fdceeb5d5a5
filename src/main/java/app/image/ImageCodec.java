package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/** Re-encodes image bytes as a thumbnail small enough for a share (JPEG, at most 32 KB where it can). */
public class ImageCodec {
    private static final int MAX_BYTES = 32 * 1024;

    /** The image as JPEG bytes, or null when the bytes are no image; with recycle nothing is kept. */
    public static byte[] compress(byte[] data, boolean recycle) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 20;
        } while (out.size() > MAX_BYTES && quality > 10);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
