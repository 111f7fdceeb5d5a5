/*
 * Shrinks an image read from a content Uri so that its longest side is at most maxDimension pixels
 * and its JPEG encoding is at most maxSizeMb mebibytes. compress drives the flow: decodeBitmap
 * subsamples with calcSampleSize and then rescales, and fitsSize encodes once at quality. Only
 * when that encoding is too large does compressToSize search for a lower JPEG quality and decode
 * the resulting bytes again. lastQuality keeps the quality chosen by the latest search for
 * getLastQuality.
 */
package safety.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;

public class ImageCompressor {
    /**
     * Size limit in mebibytes; it is multiplied by 1024 * 1024 wherever it is compared with a byte
     * count.
     */
    public double maxSizeMb;
    /**
     * Longest allowed side in pixels, used both as the subsampling target and as the final scaling
     * bound.
     */
    public double maxDimension;
    /**
     * Starts at 100 and is overwritten by each compressToSize run, so it reads 100 until a search
     * has happened.
     */
    public int lastQuality;
    public Context context;
    /**
     * Fixed JPEG quality for the fitsSize check; compressToSize never reads it.
     */
    public int quality=100;
    public ImageCompressor(Context context, double maxDimension, double maxSizeMb) {
        this.context = context;
        this.maxSizeMb = maxSizeMb;
        this.maxDimension = maxDimension;
        this.lastQuality = 100;
    }

    /**
     * Binary search over JPEG quality in at most six halvings; with a 1 MB limit, any encoding
     * from 943719 to 1048576 bytes stops it early. Trace: 50 is too small so low becomes 50, 75 is
     * too large so high becomes 75, then 62 is tried. The decoded bytes come from the last quality
     * tried, which after six steps can still lie outside that band. Returns null if encoding or
     * decoding throws.
     */
    public Bitmap compressToSize(Bitmap bitmap, double sizeMb) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmapCache = null;
        int low = 0;
        int high = 100;
        int quality=0;
        try {
            // binary search for a JPEG quality that lands within 90%..100% of the size limit
            for (int step = 0; step < 6; step++) {

                quality = (low + high) / 2;

                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

                double  sizeSavePoint=0.9 * (1024 * 1024 * sizeMb);
                if (byteArrayOutputStream.size() <  sizeSavePoint) {
                    low = quality;
                } else if (byteArrayOutputStream.size() > (1024 * 1024 * sizeMb)) {
                    high = quality;
                } else {
                    break;
                }
            }
            if (quality != 0) {
                this.lastQuality = quality;
            }
            // Decoding the JPEG bytes gives a new bitmap that carries the compression loss;
            // recycling the input bitmap is left to the caller.
            bitmapCache=BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());

        } catch (Exception e){
            e.printStackTrace();
            bitmapCache = null;
        } finally {
            try{
                byteArrayOutputStream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return bitmapCache;

    }

    /**
     * Picks the power-of-two subsampling that keeps the longest side at or above targetSize where
     * possible. Example: side 4000 and target 1280 stops the loop at 4 (1000 px), which is below
     * the target, so it steps back to 2 (2000 px), and decodeBitmap scales the rest down. A side
     * already within the target returns 1.
     */
    public final int calcSampleSize(BitmapFactory.Options options, double targetSize) {
        double maxSide = Math.max(options.outHeight, options.outWidth);

        int sampleSize = 1;
        while (maxSide / sampleSize > targetSize) {
            sampleSize *= 2;
        }
        if (maxSide / sampleSize < targetSize && sampleSize > 1) {
            sampleSize /= 2;
        }
        return sampleSize;
    }

    /**
     * Opens the Uri read-only and decodes it twice on the same descriptor: a bounds-only pass
     * supplies the dimensions for calcSampleSize, then the subsampled decode runs. A longest side
     * still above maxDimension is scaled with the aspect ratio kept, so 2000x1500 with a limit of
     * 1280 becomes 1280x960; otherwise a bitmap is made from the decoded one. Any Throwable,
     * including a failed decode that leaves bitmapOrg null, yields null.
     */
    public final Bitmap decodeBitmap(Uri file, Context context) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap bitmapOrg = null;
        Bitmap bitmapResult = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(file, "r");
            if (parcelFileDescriptor == null) {
                return null;
            }

            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bitmapOptions);
            // Non-positive bounds mean the image header could not be read, so there is nothing to
            // decode.
            if (bitmapOptions.outWidth <= 0 || bitmapOptions.outHeight <= 0) {
                return null;
            }
            int sampleSize = calcSampleSize(bitmapOptions, maxDimension);
            // 真实解码图片

            bitmapOptions.inSampleSize = sampleSize;
            bitmapOptions.inJustDecodeBounds = false;

            bitmapOrg = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bitmapOptions);

            int bp_width = bitmapOrg.getWidth();
            int bp_height = bitmapOrg.getHeight();
            if (bp_width <= 0 || bp_height <= 0) {
                return null;
            }

            if (bp_width > this.maxDimension || bp_height > this.maxDimension) {
                float currentScale = (float) maxDimension / (bp_width > bp_height ?
                        (float) bp_width : bp_height);
                int width = Math.round(currentScale * bp_width);
                int height = Math.round(currentScale * bp_height);
                // Rounding can reach zero for a very thin image, and createScaledBitmap rejects a
                // zero dimension.
                if (height <= 0 || width <= 0) {
                    return null;
                }
                bitmapResult = Bitmap.createScaledBitmap(bitmapOrg, width, height, true);
                return bitmapResult;
            } else {
                bitmapResult = Bitmap.createBitmap(bitmapOrg);
                return bitmapResult;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null returns, so the descriptor is always
            // closed.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // the returned bitmap may be the decoded one itself, so it must not be recycled then
            if (bitmapOrg != null && bitmapOrg != bitmapResult && !bitmapOrg.isRecycled()) {
                bitmapOrg.recycle();
            }
        }
    }
    /**
     * Encodes once at quality and compares the byte count with maxSizeMb mebibytes; a size exactly
     * at the limit passes. This check decides whether compress runs the quality search at all.
     */
    public final boolean fitsSize(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bound = 0;
        bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, byteArrayOutputStream);
        bound = byteArrayOutputStream.size();

        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        double maxBound = 1024 * 1024 * this.maxSizeMb;
        if (bound > maxBound) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when decoding fails. A decoded bitmap that is too large is recycled only after
     * compressToSize has produced its replacement, so the caller gets either the decoded bitmap or
     * the decoded JPEG, which is null if compression failed.
     */
    public Bitmap compress(Uri path) {
        Bitmap bitmap = this.decodeBitmap(path, context);

        if (bitmap != null && !fitsSize(bitmap)) {
            Bitmap bitmapCompressCache = compressToSize(bitmap, this.maxSizeMb);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = bitmapCompressCache;
        }
        return bitmap;
    }

    public int getLastQuality() {
        return this.lastQuality;
    }

}
