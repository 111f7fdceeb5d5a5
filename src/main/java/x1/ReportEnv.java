package x1;

import android.content.Context;

import java.io.File;

import dradarix.AppContextHolder;

/** Where the report sender keeps its logs: the app's files dir, folder "report". */
public final class ReportEnv {
    public static String getLogPath() {
        Context context = AppContextHolder.getAppContext();
        return new File(context.getFilesDir(), "report").getPath();
    }
}
