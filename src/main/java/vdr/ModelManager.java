package vdr;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The v2 VDR's model files: they ship in the app's assets and are copied into the app's folder
 * "vdr_models", where the engine reads them (elevation, TCN XGBoost and TCN DNN models).
 */
public final class ModelManager {
    private static volatile File modelDir = new File("vdr_models");

    private ModelManager() {
    }

    public static void init(Context context) {
        modelDir = new File(context.getFilesDir(), "vdr_models");
    }

    /** Where the assets' models are copied to. */
    public static String getAssetPath() {
        return modelDir.getPath();
    }

    public static String getModelDir() {
        return modelDir.getPath();
    }

    public static String getModelPath() {
        return new File(modelDir, "elevation.model").getPath();
    }

    public static String getTcnXgbPath() {
        return new File(modelDir, "tcn_xgb.model").getPath();
    }

    public static String getTcnDnnPath() {
        return new File(modelDir, "tcn_dnn.model").getPath();
    }

    /** Copies each file of the asset folder that the destination doesn't hold yet. */
    public static void copyModels(Context context, String assetDir, String destination) {
        AssetManager assets = context.getAssets();
        File dest = new File(destination);
        try {
            String[] names = assets.list(assetDir);
            if (names == null || names.length == 0) {
                return;
            }
            if (!dest.isDirectory() && !dest.mkdirs()) {
                return;
            }
            for (String name : names) {
                File target = new File(dest, name);
                if (target.exists()) {
                    continue;
                }
                try (InputStream in = assets.open(assetDir + "/" + name);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    target.delete();
                    throw e;
                }
            }
        } catch (IOException e) {
            Logger2.getInstance().debug("copy models fail: " + e.getMessage());
        }
    }
}
