package audiocodes;

import android.content.Context;
import android.content.res.Resources;

import dradarix.AppContextHolder;

/** The id of the sound that the app bundles as a raw resource under the file's name (without extension). */
public class AudioCodeResolver {

    public static int resolve(String fileName) {
        Context context = AppContextHolder.getAppContext();
        int dot = fileName.lastIndexOf('.');
        String name = dot < 0 ? fileName : fileName.substring(0, dot);
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) throw new Resources.NotFoundException(fileName);
        return id;
    }
}
