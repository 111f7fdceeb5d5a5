package env;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The collection flow's settings that the app gives in its manifest's meta-data. */
public class ContextConfig {
    public final Bundle values;

    public ContextConfig(Bundle values) {
        this.values = values;
    }

    public static ContextConfig load(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return new ContextConfig(info.metaData != null ? info.metaData : new Bundle());
        } catch (PackageManager.NameNotFoundException e) {
            return new ContextConfig(new Bundle());
        }
    }
}
