package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

/** Scales images and names the app's file provider. */
public class ImageUtils {

    /** The authority of the app's FileProvider (see the manifest). */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The bitmap drawn into a width x height box: CENTER keeps its size, centred (cropping what is
     * larger), any other type fits it inside. With recycle the source bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap source, float width, float height, ImageView.ScaleType type, boolean recycle) {
        if (source == null) return null;
        Bitmap result = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
        RectF dst = new RectF(0, 0, width, height);
        if (type == ImageView.ScaleType.CENTER) {
            matrix.setTranslate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
        } else {
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        new Canvas(result).drawBitmap(source, matrix, null);
        if (recycle && result != source) source.recycle();
        return result;
    }
}
