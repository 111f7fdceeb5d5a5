/*
 * Deletes a file or directory tree and resolves a per-app storage directory path. deletePath
 * passes any non-empty path to deleteRecursively. getFilesDirPath prefers external app storage and
 * falls back to internal storage.
 */
package app.config2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {
    /**
     * 删除指定文件
     */
    public static void deletePath(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        deleteRecursively(new File(dir));
    }

    /**
     * Works depth-first, so a directory is deleted only after its children. A null or missing file
     * is a no-op, and failed deletes are ignored.
     */
    public static void deleteRecursively(File file){
        if(file == null || !file.exists()){
            return;
        }
        if(file.isFile()){
            file.delete();
            return;
        }
        File[] list = file.listFiles();
        // listFiles can return null on an I/O error; the loop is then skipped but the final delete
        // is still tried.
        if(list != null){
            for (File temp : list) {
                deleteRecursively(temp);
            }
        }
        file.delete();
    }

    public static String getFilesDirPath(Context context, String dirPath) {
        File dir = null;
        try {
            dir = context.getExternalFilesDir(dirPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when external storage is unavailable or threw. An empty dirPath maps straight to
        // the internal files directory; otherwise the subdirectory is created there.
        if (dir == null) {
            if (TextUtils.isEmpty(dirPath)) {
                dir = context.getFilesDir();
            } else {
                dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + dirPath);
                dir.mkdirs();
            }
        }
        return dir != null ? dir.getAbsolutePath() : "";

    }
}
