/*
 * Static helpers shared across the app: null-tolerant statistics over double arrays, flattening of
 * sensor samples, audio-route, Bluetooth, screen and lock-state checks through system services,
 * stream reading and in-memory zip packing, hex decoding, age and expiry tests for timestamps and
 * cached data, and access to one private preferences file. No method keeps state between calls,
 * and the only fields are constants. Several helpers lean on each other:
 * isBluetoothHeadsetConnected relies on hasBluetoothPermission, readFully closes through
 * closeQuietly, and toSampleArray and removeExpired guard with isCollectionEmpty.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didichuxing.tracklib.component.http.ServerClock;
import com.didichuxing.tracklib.model.ExpirableData;
import com.didichuxing.tracklib.model.GyroActivity;
import com.didichuxing.tracklib.model.SensorData;
import com.peltelin.driver.util.SystemServices;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AppUtils {

    /**
     * Package names kept as a public constant; nothing in this class reads the array.
     */
    public static final String[] trustedPackages = {
            "com.didichuxing.trackdemo",
            "com.sdu.didi.gsui",
            "com.huaxiaozhu.driver",
            "com.sdu.didi.psnger"
    };

    public static final String TAG = "Utils";

    /**
     * Each of these four flags returns true unconditionally, so callers that branch on them always
     * take the true path.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isAllowed() {
        return true;
    }

    /**
     * Null or empty input yields 0.0 rather than an exception, so 0.0 cannot tell an empty array
     * from one whose largest value is 0. Seeding with a[0] keeps all-negative arrays correct: {-3,
     * -1} returns -1.
     */
    public static double max(double[] a) {
        if (a == null || a.length <= 0) {
            return 0.0;
        }
        double max = a[0];
        for (double d : a) {
            max = Math.max(max, d);
        }
        return max;
    }

    /**
     * Same empty handling as max; {2, 5, -4} returns -4.
     */
    public static double min(double[] a) {
        if (a == null || a.length <= 0) {
            return 0.0;
        }
        double min = a[0];
        for (double d : a) {
            min = Math.min(min, d);
        }
        return min;
    }

    /**
     * Arithmetic mean, 0 for null or empty input; {1, 2, 6} sums to 9 and returns 3.0.
     */
    public static double average(double[] a) {
        if (a == null || a.length <= 0) {
            return 0;
        }
        double avg = 0.0;
        for (double d : a) {
            avg += d;
        }
        return avg / (double) a.length;
    }

    /**
     * Largest absolute step between neighbours, scanning pairs (i, i+1); unlike the helpers above,
     * this reads a.length directly, so callers must pass a non-null array. Fewer than two values
     * give 0.0; {1, 4, 2} compares 3 and 2 and returns 3.0.
     */
    public static double maxAdjacentDiff(double[] a) {
        if (a.length < 2) {
            return 0.0;
        }
        double maxAdjacentDiff = 0.0;
        for (int i = 0; i < a.length - 1; i++) {
            maxAdjacentDiff = Math.max(maxAdjacentDiff, Math.abs(a[i] - a[i + 1]));
        }
        return maxAdjacentDiff;
    }

    public static boolean isInfinite(double d) {
        // NaN returns false because NaN compares unequal to both infinities.
        return (d == Double.NEGATIVE_INFINITY) || (d == Double.POSITIVE_INFINITY);
    }

    public static long secondsToMillis(double second) {
        // The cast truncates toward zero, so 1.2345 s becomes 1234 ms and anything below a
        // millisecond is lost.
        return (long) (second * 1000.0);
    }

    // Checks whether bit 0x20 is set in the activity's flags.
    public static boolean hasFlagSet(@NonNull GyroActivity gyroActivity) {
        // Masking with 0x20 leaves either 0 or 32, so comparing with 32 is the same as testing the
        // mask for non-zero.
        return (gyroActivity.getFlags() & 0x20) == 32;
    }

    // Flattens the first two values of each sample into one array.
    public static double[] toSampleArray(List<SensorData> datas) {
        // Null or empty input gives null, not an empty array, so callers need a null check.
        if (isCollectionEmpty(datas)) {
            return null;
        }
        // Output is interleaved: sample i fills slots 2i and 2i+1, so three samples give [a0, b0,
        // a1, b1, a2, b2], where a and b are each sample's first and second values; every sample's
        // data needs at least two values.
        double[] result = new double[datas.size() * 2];
        for (int i = 0; i < datas.size(); i++) {
            SensorData sensorData = datas.get(i);
            result[i * 2] = sensorData.getData()[0];
            result[i * 2 + 1] = sensorData.getData()[1];
        }
        return result;
    }

    /**
     * Any exception from the service lookup or the query is caught and reported as false, as is a
     * missing AudioManager; the A2DP and speakerphone checks below follow the same pattern.
     */
    public static boolean isWiredHeadsetOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            return audioManager != null && audioManager.isWiredHeadsetOn();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isBluetoothA2dpOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            return audioManager != null && audioManager.isBluetoothA2dpOn();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The permission is checked in code through hasBluetoothPermission before the profile query,
     * which is why the lint warning is suppressed; a device with no adapter gives false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isBluetoothHeadsetConnected(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null
                && hasBluetoothPermission(context)
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }

    public static boolean isSpeakerphoneOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) SystemServices.getSystemService(context, Context.AUDIO_SERVICE);
            return audioManager != null && audioManager.isSpeakerphoneOn();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Android 12 (API level S) and later need BLUETOOTH_CONNECT alone; earlier releases need both
     * coarse location and the legacy BLUETOOTH permission. A null context gives false on either
     * path.
     */
    public static boolean hasBluetoothPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return context != null
                    && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return context != null
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed; other exception types still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads to end of stream using the caller's buffer as scratch space, so its size sets the
     * chunk size and it must be non-empty. The stream is closed here after a full read, so the
     * caller gives up ownership; if read throws, the exception propagates and the stream is left
     * open. A null stream returns null.
     */
    public static byte[] readFully(InputStream inputStream, @NonNull byte[] buffer) throws IOException {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int readLen;
        while ((readLen = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, readLen);
        }
        closeQuietly(inputStream);
        return output.toByteArray();
    }

    /**
     * Builds a zip archive in memory holding one entry named entryName with all of data, copied in
     * 1024-byte chunks; null data returns null.
     */
    public static byte[] compressZip(byte[] data, @NonNull String entryName) {
        if (data == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(baos));
        ByteArrayInputStream bais = new ByteArrayInputStream(data);

        try {
            zipOutputStream.putNextEntry(new ZipEntry(entryName));

            byte[] buf = new byte[1024];
            int b;

            while (true) {
                b = bais.read(buf);
                if (b == -1) {
                    break;
                }
                zipOutputStream.write(buf, 0, b);
            }

            // Closing the zip stream writes the archive's trailing directory and flushes the
            // buffered wrapper into baos, so baos holds a complete archive only after this
            // succeeds; on IOException whatever already reached baos is returned.
            zipOutputStream.closeEntry();
            zipOutputStream.close();
        } catch (IOException ignored) {
        }

        final byte[] bytes = baos.toByteArray();
        LogUtils.log(TAG, "[compressZip] original size: " + data.length + " compressed size: " + bytes.length);
        return bytes;
    }

    /**
     * Uses the server-corrected clock, not the device clock, and treats non-positive timestamps as
     * not old. The threshold is 86,400,000 ms, so a stamp exactly 24 hours behind server time
     * returns true.
     */
    public static boolean isOlderThanOneDay(long timeStamp) {
        if (timeStamp <= 0) {
            return false;
        }

        long delta = ServerClock.currentTimeMillis() - timeStamp;
        return delta >= 24 * 60 * 60 * 1000;
    }

    /**
     * Decodes two hex characters per byte, high nibble first: "1aff" gives {0x1A, (byte) 0xFF}.
     * Null or empty input returns null; input is expected to have even length and only hex digits.
     */
    public static byte[] hexToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return null;
        }

        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Uses the device clock. A non-positive timeout always reports timed out; otherwise the bound
     * is inclusive, so timeStamp 1000, timeout 500 and now 1500 returns true.
     */
    public static boolean isTimeout(long timeStamp, long timeoutMillis) {
        long now = System.currentTimeMillis();
        return timeoutMillis <= 0 || (now - timeStamp >= timeoutMillis);
    }

    /**
     * Null data counts as not expired; otherwise it is expired once at least timeoutMillis has
     * passed since its timestamp on the device clock.
     */
    public static boolean isCacheExpired(ExpirableData cacheData, long timeoutMillis) {
        boolean isExpired = (cacheData != null && (System.currentTimeMillis() - cacheData.getTimeStamp() >= timeoutMillis));
        return isExpired;
    }

    // Drops expired entries from the head of the queue.
    public static void removeExpired(Queue<? extends ExpirableData> cacheDatas, long timeoutThreshold) {
        // Stops at the first entry that is not expired, so expired entries behind it stay; this
        // suits queues kept in timestamp order. A null head also ends the loop.
        if (!isCollectionEmpty(cacheDatas)) {
            while (true) {
                ExpirableData data = cacheDatas.peek();
                if (data != null && data.isExpire(timeoutThreshold)) {
                    cacheDatas.poll();
                } else {
                    break;
                }
            }
        }
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return (null == map) || map.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection<?> list) {
        return (null == list) || list.isEmpty();
    }

    /**
     * All preference access goes through one fixed file name in private mode, so every caller of
     * this helper reads and writes the same store.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("SP_DRIVER_NAME", Context.MODE_PRIVATE);
    }

    /**
     * A new editor is returned on each call; its changes take effect only after apply or commit on
     * that editor.
     */
    public static SharedPreferences.Editor getSharedPrefsEditor(Context context) {
        return getSharedPrefs(context).edit();
    }

    public static boolean isKeyguardLocked2(Context context) {
        return ((KeyguardManager) SystemServices.getSystemService(context, Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /**
     * A null context or missing PowerManager gives false; otherwise isInteractive tells whether
     * the device is awake for user interaction.
     */
    public static boolean isScreenOn(Context context) {
        if (context == null) {
            return false;
        }
        boolean isScreenOn = false;
        PowerManager pm = (PowerManager) SystemServices.getSystemService(context, Context.POWER_SERVICE);
        if (pm != null) {
            isScreenOn = pm.isInteractive();
        }
        return isScreenOn;
    }
}
