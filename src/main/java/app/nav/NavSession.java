/*
 * Holds the session state that the navigation manager reads: application context, working
 * directory, configuration and map context. init resolves and creates the working directory under
 * the storage root, and keeps the configuration only if that path is valid.
 */
package app.nav;

import android.content.Context;
import android.text.TextUtils;

import com.didi.hawaii.utils.PathUtils;
import com.didi.hawaii.utils.StorageUtils;
import com.didi.hawiinav.core.engine.car.CarEngineConfig;

import flag.NaviFlag;
import info.NaviInfo;

import java.io.File;

public class NavSession {
    public static final int TYPE_DESTINATION = 1;
    public static final int TYPE_PICKUP = 3;
    public static final int TYPE_DROPOFF = 4;
    public String workDir;
    public Context appContext;
    public NavConfig config;
    public NaviFlag mapContext;

    public String getWorkDir() {
        return workDir;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setMapContext(NaviFlag mapContext) {
        this.mapContext = mapContext;
    }

    /**
     * This method and the two config getters below dereference config, which stays null if init
     * found the working path invalid.
     */
    public boolean isConfigEnabled() {
        return config.isEnabled();
    }

    /**
     * Builds a new NaviInfo from the configured navigation parameters on each call.
     */
    public NaviInfo getNaviInfo() {
        return new NaviInfo(config.getNaviParams());
    }

    public NaviFlag getMapContext() {
        return mapContext;
    }

    public CarEngineConfig getEngineConfig() {
        return config.getEngineConfig();
    }

    /**
     * The context is only null-checked. An empty or null root is returned unchanged; otherwise the
     * subdirectory is appended.
     */
    public final String getWorkDirPath(Context context) {
        if (context == null) {
            return null;
        }
        String dirPath = PathUtils.getRootDir();
        if (!TextUtils.isEmpty(dirPath)) {
            dirPath = dirPath + "/hawii/nv";
        }
        return dirPath;
    }
    public void init(NavConfig config, Context context) {
        this.appContext = context.getApplicationContext();
        this.workDir = getWorkDirPath(context);

        // Directories are created before the validity check, so they may exist even when config is
        // then left unset.
        File dir = new File(workDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (StorageUtils.isInvalidPath(workDir)) {
            return;
        }
        this.config = config;
    }

    /**
     * Returns a label for types 1, 3 and 4, and null for any other value, for example 2.
     */
    public static String getPointTypeName(int type) {
        switch (type) {
            case TYPE_PICKUP:
                return "上车点";
            case TYPE_DROPOFF:
                return "下车点";
            case TYPE_DESTINATION:
                return "目的地";
        }
        return null;
    }
}
