package image;

import android.content.Context;

import com.didi.sdk.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads an image to the cache folder in the background; the callback runs on the main thread. */
public class ImageDownloader {

    public interface Callback {
        void onSuccess(String key, String path);

        void onFailure();
    }

    public static void download(Context context, String url, Callback callback) {
        File file = new File(context.getCacheDir(), "image_" + Integer.toHexString(url.hashCode()));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (IOException | RuntimeException e) {
                ThreadUtil.runOnMainThread(callback::onFailure);
                return;
            }
            ThreadUtil.runOnMainThread(() -> callback.onSuccess(url, file.getAbsolutePath()));
        }, "ImageDownloader").start();
    }
}
