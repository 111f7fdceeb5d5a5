/*
 * Static helpers that reach the application Context through ToolsFacade: unit and size
 * conversions, hex decoding with AES/CBC decryption, styled text spans, dialogs, storage, process
 * and network queries, and APK installation. The methods are mostly independent, with a few
 * chains: decryptAes feeds hexStringToBytes into decryptBytes, getDcimFolderSize combines
 * isExternalStorageAvailable, getDirectorySize and formatFileSize, and installApk calls
 * requestInstallPermission before launching the installer. The cached typeface is filled lazily by
 * loadNumberTypeface. Many methods catch their own failures and return null, zero or false instead
 * of throwing.
 */
package com.didi.sdk.foundation.tools;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.util.SystemServices;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import device.DeviceInfo;

public final class AppUtils {
    public static final int MIN_FREE_SPACE_MB = 20;
    /**
     * Added before truncating to int in dipToPixels, so positive results round to the nearest
     * pixel: 27.6 becomes 28, not 27.
     */
    public static final float DP_ROUNDING_OFFSET = 0.5f;
    public static final int BUFFER_SIZE = 128;
    /**
     * doublesEqual uses a literal with this same value as its absolute tolerance.
     */
    public static final double EPSILON = 0.0000001;
    /**
     * Used by pixelsToMeters, where it is scaled by the cosine of the latitude and divided by 180.
     */
    public static final double HALF_EARTH_CIRCUMFERENCE = 20037508.34;
    public static final int KB_BYTES = 1024;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int HALF_TURN_DEGREES = 180;
    public static final int LOLLIPOP_API = 21;
    public static final int HEX_RADIX = 16;
    public static final int DIALOG_BUTTON_STYLE = 2;
    public static final String LOG_TAG = "AppUtils";
    public static final String aesIvHex = "0102030405060708";
    public static final String NUMBER_FONT_PATH = "fonts/BarlowSemiCondensed-Medium.ttf";
    /**
     * Set by loadNumberTypeface on its first successful load and reused after that. It stays null
     * after a failed load, so the next call tries again.
     */
    public static Typeface numberTypeface;
    public static int fileCount;
    public static int initCounter;

    public static final boolean isHttpUrl(String url) {
        if (TextUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * The drawable is resolved with the application Context, so it uses the application theme
     * rather than any activity's theme.
     */
    public static final Drawable getDrawableById(int id) {
        Context context = ToolsFacade.getApp();
        return ContextCompat.getDrawable(context, id);
    }

    public static String getAppName(int id) {
        return ToolsFacade.getApp().getResources().getString(R.string.app_name);
    }

    /**
     * Returns false only for these two literal codes. Null and every other value return true.
     */
    public static boolean isNotDummyCode(String phoneNum) {
        return !"123456".equals(phoneNum) && !"654321".equals(phoneNum);
    }

    public static int dpToPx(float dp) {
        Context context = ToolsFacade.getApp().getApplicationContext();
        return dipToPixels(context, dp);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28px. If reading the resources throws, the unscaled dp value
     * is returned truncated.
     */
    public static int dipToPixels(Context context, float dipValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int)(dipValue * scale + DP_ROUNDING_OFFSET);
        } catch (Exception e) {
            e.printStackTrace();
            return (int)dipValue;
        }
    }

    public static Typeface loadNumberTypeface() {
        if (TextUtil.isEmpty("fonts/BarlowSemiCondensed-Medium.ttf")) {
            return null;
        }
        // Only the first successful load reads the assets. A failure is logged and leaves the
        // field null, so callers must handle a null Typeface.
        if (numberTypeface == null) {
            try {
                numberTypeface = Typeface.createFromAsset(ToolsFacade.getApp().getAssets(),
                        "fonts/BarlowSemiCondensed-Medium.ttf");
            } catch (Exception e) {
                ToolsFacade.logDebug("Failed to load number font. ", e);
            }
        }

        return numberTypeface;
    }

    /**
     * The work is passed to Schedulers.execute instead of running inline, so this returns before
     * the installer starts. A failure inside the runnable does not reach the caller.
     */
    public static void installApk(@NonNull final Context context, @NonNull final String apkPath) {
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Runtime.getRuntime().exec("chmod 777 " + apkPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File apkFile = new File(apkPath);
                Uri.fromFile(apkFile);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The NEW_TASK flag lets a non-Activity Context, such as the application, start
                // the installer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int sdkInt = Build.VERSION.SDK_INT;
                // Lets the receiving installer read the content URI built below.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider". It must match a
                // FileProvider declared in the manifest whose paths cover apkPath; otherwise
                // getUriForFile throws IllegalArgumentException inside the runnable.
                Uri contentUri = FileProvider.getUriForFile(ToolsFacade.getApp(),
                                ToolsFacade.getPackageName() + ".fileprovider",
                                apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // On API 26 and above, the unknown-sources settings screen is opened first if the
                // app cannot yet request installs. The installer is then started straight away,
                // without waiting for the user's choice there.
                if (sdkInt >= 26) {
                    requestInstallPermission(context);
                }
                context.startActivity(intent);
            }
        });

    }

    /**
     * Each pair of hex digits becomes one byte, high nibble first, so "1aff" gives {0x1a,
     * (byte)0xff}. An odd trailing digit is ignored, empty input returns null, and a non-hex
     * character throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() < 1) {
            return null;
        } else {
            byte[] result = new byte[hexString.length() / 2];

            for(int i = 0; i < hexString.length() / 2; ++i) {
                int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
                // The narrowing cast wraps values above 127 to negative bytes; for example, 255
                // becomes -1.
                result[i] = (byte)(high * 16 + low);
            }

            return result;
        }
    }

    /**
     * Uses AES in CBC mode with PKCS5 padding. The IV is the raw character bytes of aesIvHex, not
     * its hex decoding, which gives the 16 bytes AES needs. The key's default-charset bytes must
     * be 16, 24 or 32 long. Any failure, such as a wrong key length, bad padding or null input,
     * prints the stack trace and returns null.
     */
    public static String decryptBytes(byte[] encryptedBytes, String key) {
        byte[] decryptedBytes = null;

        try {
            IvParameterSpec iv = new IvParameterSpec(aesIvHex.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec, iv);
            decryptedBytes = cipher.doFinal(encryptedBytes);
            // The plaintext bytes are turned into a String with the platform default charset.
            return decryptedBytes != null ? new String(decryptedBytes) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text must be the ciphertext written as hex digits. Null or empty text or key returns
     * null without any decryption attempt.
     */
    public static String decryptAes(String text, String key) {
        if (text != null && text.length() != 0 && key != null && key.length() != 0) {
            byte[] encryptedBytes = hexStringToBytes(text);
            return decryptBytes(encryptedBytes, key);
        } else {
            return null;
        }
    }

    // True when a single character is repeated over the whole length of the string.
    public static boolean hasRepeatedChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // For a string of length n the regex needs one captured character followed by n-1 copies
        // of it. "aaa" builds ^.*(.)\1{2}.*$ and matches, "aab" does not, and a single-character
        // string always matches because \1{0} requires nothing.
        int length = str.length() - 1;
        String pattern = "^.*(.)\\1{" + length + "}.*$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    // Runs "df" and returns the largest value of its third column, in megabytes.
    public static String getMaxAvailableSpace() {
        InputStream is = null;

        String result;
        try {
            List<String> infoList = new ArrayList<>();
            // The whole df output is read into lines before any parsing. An IOException from exec
            // or from reading returns null.
            InputStream stream = Runtime.getRuntime().exec("df").getInputStream();
            is = stream;
            DataInputStream dstream = new DataInputStream(stream);
            stream.available();
            String line;
            while((line = dstream.readLine()) != null) {
                infoList.add(line);
            }

            float maxSize = 0.0F;
            Iterator<String> iterator = infoList.iterator();

            while(iterator.hasNext()) {
                line = iterator.next();
                // Runs of spaces collapse to '#' before splitting, so index 2 is the third field.
                // For example, "/data 5.8G 2.1G 3.7G 4096" gives tmpArray[2] = "2.1G".
                String[] tmpArray = line.replaceAll(" +", "#").split("#");
                if (tmpArray != null && tmpArray.length >= 2) {
                    // Values ending in K are skipped, M values are taken as they are, and G values
                    // are multiplied by 1000 rather than 1024, so "2.1G" counts as 2100. A field
                    // with no unit suffix, such as a header word, is ignored.
                    if (!tmpArray[2].endsWith("K")) {
                        if (tmpArray[2].endsWith("M")) {
                            if (Float.valueOf(tmpArray[2].substring(0, tmpArray[2].length() - 1)) > maxSize) {
                                maxSize = Float.valueOf(tmpArray[2].substring(0, tmpArray[2].length() - 1));
                            }
                        } else if (tmpArray[2].endsWith("G")) {
                            if (Float.valueOf(tmpArray[2].substring(0, tmpArray[2].length() - 1)) * 1000.0F > maxSize) {
                                maxSize = Float.valueOf(tmpArray[2].substring(0, tmpArray[2].length() - 1)) * 1000.0F;
                            }
                        }
                    }
                }
            }

            // Concatenating a float gives text like "2100.0M", or "0.0M" when no row qualified.
            result = maxSize + "M";
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the underlying stream on both the success and the failure
            // path. The DataInputStream wraps this same stream, so closing it here is enough.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Divides pixels × zoomLevel by cos(latitude) × HALF_EARTH_CIRCUMFERENCE / 180. At latitude 0
     * the divisor is about 111319.49, so 100 pixels at zoom 1 gives about 0.000898. Four-decimal
     * formatting turns that into ".0009", which parses to 9.0E-4.
     */
    public static double pixelsToMeters(float pixels, double zoomLevel, double latitude) {
        double metersPerPixels = Math.cos(latitude * 3.141592653589793 / 180.0) * HALF_EARTH_CIRCUMFERENCE / 180.0;
        double meters = pixels * zoomLevel / metersPerPixels;

        try {
            DecimalFormat decimalFormat = new DecimalFormat("#.0000");
            String resultFormat = decimalFormat.format(meters);
            // DecimalFormat uses the default locale. If it writes a comma as the decimal
            // separator, Double.valueOf throws and the catch returns the unrounded value.
            return Double.valueOf(resultFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return meters;
        }
    }

    /**
     * Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and a negative scale is clamped to 0. new
     * BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 gives 2.67, because the
     * stored value is slightly below 2.675.
     */
    public static double roundHalfUp(double value, int scale) {
        int newScale = scale < 0 ? 0 : scale;
        return new BigDecimal(value).setScale(newScale, 4).doubleValue();
    }

    /**
     * Returns the text after the last '/', or the whole path when there is none (-1 + 1 = 0). A
     * trailing slash gives an empty string.
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Uses ToolsFacade's top fragment activity as the Context.
     */
    public static void showAlertMessage(String text) {
        Context context = ToolsFacade.getTopFragmentActivity();
        showAlertMessageInContext(context, text);
    }

    public static void showAlertMessageInContext(Context context, String text) {
        // The message is shown as the dialog title, and the content is left null.
        showAlertDialog(context, text, (String)null);
    }

    /**
     * Builds a dialog with a single highlighted button that dismisses on click, then passes it to
     * ToolsFacade.createDialogFragment for display.
     */
    public static void showAlertDialog(Context context, String title, String text) {
        DialogServiceProvider.DialogInfo dialogInfo =
                new DialogServiceProvider.DialogInfo.Builder()
                        .setTitle(title)
                        .setContent(text)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setText("我知道了")
                                .setDismissOnClick(true).setHighlight(true).build())
                        .build();

        ToolsFacade.createDialogFragment(context, dialogInfo);
    }

    public static SpannableString createColoredSpan(String src, int start, int end, int color) {
        // Only the color span is applied, because a size of 0 and bold=false skip the other two
        // spans.
        return createStyledSpan(src, start, end, color, 0.0F, false);
    }

    public static String getSimOperatorCode() {
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        TelephonyManager teleManage = (TelephonyManager) SystemServices.getSystemService(ToolsFacade.getApp(), "phone");
        String operator = teleManage.getSimOperator();
        // A null operator is mapped to an empty string, so callers never receive null from this
        // method.
        return operator == null ? "" : operator;
    }

    public static SpannableString createStyledSpan(String src, int start, int end, int color, float textSize, boolean bold) {
        SpannableString span = new SpannableString(src);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // styled. start and end must lie within src, or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color), start, end, 33);
        if (textSize > 0.0F) {
            // The second argument, true, makes the size be read as dip rather than pixels. Any
            // fractional part of textSize is truncated.
            span.setSpan(new AbsoluteSizeSpan((int)textSize, true), start, end, 33);
        }

        if (bold) {
            // Style 1 is Typeface.BOLD.
            span.setSpan(new StyleSpan(1), start, end, 33);
        }

        return span;
    }

    public static boolean isExternalStorageAvailable() {
        try {
            String state = Environment.getExternalStorageState();
            // The "checking" and read-only "mounted_ro" states also count as available, so a
            // read-only card passes this check. Any Throwable is logged and gives false.
            return "mounted".equalsIgnoreCase(state) || "checking".equalsIgnoreCase(state) || "mounted_ro".equalsIgnoreCase(state);
        } catch (Throwable t) {
            String message = Log.getStackTraceString(t);
            ToolsFacade.logError(message);
            return false;
        }
    }

    /**
     * Recurses into subdirectories and adds up the file sizes. A null result from listFiles, for
     * example when dir is not a directory or cannot be read, counts as 0.
     */
    public static long getDirectorySize(File dir) throws Exception {
        long size = 0L;
        File[] flist = dir.listFiles();
        if (flist != null && flist.length > 0) {
            for(int i = 0; i < flist.length; ++i) {
                if (flist[i] != null && flist[i].exists()) {
                    if (flist[i].isDirectory()) {
                        size += getDirectorySize(flist[i]);
                    } else {
                        size += getFileSize(flist[i]);
                    }
                }
            }
        }

        return size;
    }

    /**
     * The size is read through FileInputStream.available(). A missing file logs an error and
     * returns 0, a failure to open also returns 0, and the stream is closed in finally.
     */
    public static long getFileSize(File file) {
        long size = 0L;
        if (file != null && file.exists()) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(file);
                size = (long)fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            ToolsFacade.logError("AppUtils获取文件大小 文件不存在!");
        }

        return size;
    }

    /**
     * Uses 1024-based thresholds and always shows two decimals: 512 gives "512.00B", and 1536
     * gives 1.5 and so "1.50KB". Only 0 is special-cased, as "0B".
     */
    public static String formatFileSize(long length) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (length == 0L) {
            fileSizeString = "0B";
        } else if (length < 1024L) {
            fileSizeString = df.format((double)length) + "B";
        } else if (length < 1048576L) {
            fileSizeString = df.format((double)length / 1024.0) + "KB";
        } else if (length < 1073741824L) {
            fileSizeString = df.format((double)length / 1024.0 / 1024.0) + "MB";
        } else {
            fileSizeString = df.format((double)length / 1024.0 / 1024.0 / 1024.0) + "GB";
        }

        return fileSizeString;
    }

    /**
     * Returns null when external storage is unavailable or the size calculation throws.
     */
    public static String getDcimFolderSize() {
        if (isExternalStorageAvailable()) {
            try {
                String dcimPath = Environment.getExternalStorageDirectory() + "/DCIM";
                File dcimDirectory = new File(dcimPath);
                long bytesSize = getDirectorySize(dcimDirectory);
                return formatFileSize(bytesSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Bitmap decodeBitmapResource(int resId) {
        InputStream stream = null;

        try {
            // The bitmap is decoded as ARGB_8888. Any exception returns null, and the raw stream
            // is closed in finally.
            BitmapFactory.Options oOpts = new BitmapFactory.Options();
            oOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            oOpts.inPurgeable = true;
            oOpts.inInputShareable = true;
            stream = ToolsFacade.getApp().getResources().openRawResource(resId);
            return BitmapFactory.decodeStream(stream, null, oOpts);
        } catch (Exception e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static boolean doublesEqual(double num1, double num2) {
        // With this absolute tolerance, 0.1 + 0.2 and 0.3 compare equal, but values that differ by
        // 1e-7 or more do not.
        return Math.abs(num1 - num2) < 0.0000001;
    }

    /**
     * Compares the package name with the current process name. An empty or null process name also
     * returns true, so an unknown process is treated as the main one.
     */
    public static boolean isMainProcess(Context context) {
        String mainProcessName = DeviceInfo.getPackageName(context);
        String processName = getProcessName(context);
        Logger2.getInstance().info("AppUtilsprocessName " + processName);
        return TextUtils.equals(mainProcessName, processName) || TextUtils.isEmpty(processName);
    }

    /**
     * Tries three sources in turn: Application.getProcessName on API 28 and above, otherwise
     * ActivityThread.currentProcessName through reflection, and then the running-process list
     * matched by pid. Returns null if all three fail.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                Class activityThreadClz = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClz.getDeclaredMethod("currentProcessName");
                processName = (String)method.invoke((Object)null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            try {
                int pid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager)SystemServices.getSystemService(context, "activity");
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();

                while(iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public static boolean isLocationEnabled() {
        // A location_mode of 0 means off. When the setting is missing the default is also 0, which
        // gives false.
        return Settings.Secure.getInt(ToolsFacade.getApp().getContentResolver(), "location_mode", 0) != 0;
    }

    public static boolean canShowOverlay() {
        // Below API 29 this returns true without checking; from API 29 it uses the overlay
        // permission check.
        return !isAndroidQ() ? true : hasOverlayPermission();
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(ToolsFacade.getApp());
    }

    public static String urlEncode(String url) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'. Null or empty input gives "".
        return TextUtil.isEmpty(url) ? "" : URLEncoder.encode(url);
    }

    public static boolean isAppRunning(String procName) {
        if (TextUtil.isEmpty(procName)) {
            return false;
        } else {
            // procName may list several comma-separated names. Each is compared case-insensitively
            // with every running process, and the first match returns true.
            String[] procNames = procName.split(",");
            ActivityManager am = (ActivityManager)SystemServices.getSystemService(ToolsFacade.getApp(), "activity");
            List<ActivityManager.RunningAppProcessInfo> pis = am.getRunningAppProcesses();

            try {
                for(int i = 0; i < procNames.length; ++i) {
                    // If getRunningAppProcesses returned null, this call throws
                    // NullPointerException, which the catch turns into false.
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = pis.iterator();

                    while(iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo pi = iterator.next();
                        if (procNames[i].equalsIgnoreCase(pi.processName)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public static void enableAutoTime() {
        Context context = ToolsFacade.getApp();

        // The two settings are written in separate try blocks, so a failure on the first, such as
        // a SecurityException, does not stop the second.
        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time_zone", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean hasEnoughStorage() {
        if (!isExternalStorageAvailable()) {
            return false;
        } else {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = (long)stat.getBlockSize();
            long availableBlocks = (long)stat.getAvailableBlocks();
            // Block size × available blocks, divided by 1 MiB. For example, 4096 × 10000 =
            // 40,960,000 bytes gives 39 MB, which passes the strict > 20 check.
            long availableMegaBytes = blockSize * availableBlocks / 1048576L;
            return availableMegaBytes > 20L;
        }
    }

    /**
     * Creates any missing parent directories. The path is returned with a trailing separator so
     * callers can append a file name directly.
     */
    public static String ensureDirectory(@NonNull String dir) {
        new StringBuilder().append("upgrade dir ").append(dir);
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the first address that is neither loopback nor link-local, in interface enumeration
     * order; it can be IPv4 or IPv6. Returns null when there is none or on any Throwable.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while(en.hasMoreElements()) {
                Enumeration<InetAddress> inet = en.nextElement().getInetAddresses();

                while(inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && !ip.isLinkLocalAddress()) {
                        return SystemServices.ipToString(ip);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getNetworkIp(NetworkInfo networkInfo) {
        // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE. Both run the same lookup,
        // which does not depend on which interface networkInfo describes; other types give null.
        if (networkInfo.getType() == 1) {
            return getLocalIpAddress();
        } else {
            return networkInfo.getType() == 0 ? getLocalIpAddress() : null;
        }
    }

    public static String getUpgradeDir() {
        Context context = ToolsFacade.getApp();
        // The upgrade folder lives under the app's cache directory and is created if missing.
        String dir = context.getCacheDir().getAbsolutePath() + File.separator + "upgrade";
        return ensureDirectory(dir);
    }

    @RequiresApi(26)
    public static void openUnknownSourcesSettings(Context context) {
        // The settings screen opens only when the app cannot yet request package installs. Any
        // failure to start that activity is swallowed.
        boolean permission8 = context.getPackageManager().canRequestPackageInstalls();
        if (!permission8) {
            Uri selfPackageUri = Uri.parse("package:" + ToolsFacade.getPackageName());
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", selfPackageUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }

    }

    public static void requestInstallPermission(Context context) {
        // Calls an API 26 method with no version check of its own, so callers must guard it, as
        // installApk does.
        openUnknownSourcesSettings(context);
    }
}
