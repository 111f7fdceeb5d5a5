/*
 * Detects the device's vendor ROM and platform level. The MIUI and EMUI checks load build.prop
 * from the system root directory as a Properties file and look for vendor-specific keys. Flyme is
 * recognised from the display build string, and the R check compares SDK levels. Any read or parse
 * failure in the file-based checks yields false rather than throwing.
 */
package app.device;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Build.VERSION 获取系统版本信息
 * Build 手机品牌/型号
 */
public class RomUtils {

    public static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    public static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    public static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
    public static final String MIUI_INTERNAL_STORAGE_PROP = "ro.miui.internal.storage";

    public static boolean isMiui() {
        boolean hasKey = false;
        FileInputStream inputStream = null;
        try {
            File miuiProFile = new File(Environment.getRootDirectory(), "build.prop");
            inputStream = new FileInputStream(miuiProFile);

            Properties properties = new Properties();
            properties.load(inputStream);

            // True when any one of the three MIUI keys is present; a key mapped to an empty value
            // still counts, because only null is rejected.
            hasKey = properties.getProperty(MIUI_VERSION_CODE_PROP) != null
                    || properties.getProperty(MIUI_VERSION_NAME_PROP) != null
                    || properties.getProperty(MIUI_INTERNAL_STORAGE_PROP) != null;
        } catch (Exception e) {
        } finally {
            // Runs whether loading succeeded or failed, so the stream is released even when hasKey
            // stays false.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return hasKey;
    }

    /**
     * 华为手机 /system/build.prop 中含有 ro.build.hw_emui_api_level
     */
    public static boolean isEmui() {
        File file = new File(Environment.getRootDirectory(), "build.prop");
        // A missing build.prop skips straight to false without opening a stream.
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                final Properties properties = new Properties();
                properties.load(fileInputStream);
                // Only the presence of the key decides the result; its value is never read. The
                // finally block still closes the stream before this return completes.
                return properties.containsKey(EMUI_API_LEVEL_PROP);
            } catch (Exception e) {
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    public static boolean isFlyme(){
        // The prefix match is case-sensitive, so a display string starting with "flyme" would not
        // match.
        return Build.DISPLAY.startsWith("Flyme");
    }

    public static boolean isSupported(){
        return true;
    }

    public static boolean isAndroidR(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
