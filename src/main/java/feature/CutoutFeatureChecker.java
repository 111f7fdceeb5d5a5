package feature;

import android.content.Context;
import android.content.res.Resources;

/** Whether the system declares a cutout on the built-in display (its config_mainBuiltInDisplayCutout). */
public final class CutoutFeatureChecker {

    private CutoutFeatureChecker() {
    }

    public static boolean hasCutoutFeature(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id > 0 && !res.getString(id).isEmpty();
    }
}
