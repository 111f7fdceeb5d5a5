/*
 * Collects UI helpers: argument checks that throw IllegalArgumentException, reading text from
 * assets or streams, dp-to-pixel conversion, screen and status bar sizes, power-save state, and
 * device and phone lookups. Screen density and an optional width override live in static fields
 * that all callers share. The first context passed to getDensity therefore fixes the density for
 * later conversions.
 */
package pay.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.didi.unifylogin.api.OneLoginFacade;
import com.peltelin.driver.util.SystemServices;

import device.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UiUtils {

    public static void checkNotNull(Object v, String message) {
        if (v == null) {
            throw new IllegalArgumentException(String.format("%s must be not null", message));
        }
    }

    /**
     * Zero fails here as well as any negative value.
     */
    public static void checkPositive(int v, String message) {
        if (v <= 0) {
            throw new IllegalArgumentException(String.format("%s must not be null", message));
        }
    }

    /**
     * Both ends are allowed, so 0 and 360 pass and 361 throws.
     */
    public static void checkAngle(int angle) {
        if (angle < 0 || angle > 360) {
            throw new IllegalArgumentException(
                    String.format("Illegal angle %d: must be >=0 and <=360", angle));
        }
    }

    public static void checkNonNegative(float v, String message) {
        if (v < 0) {
            throw new IllegalArgumentException(
                    String.format("%s %f must be positive", message, v));
        }
    }

    public static void checkColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            throw new IllegalArgumentException("You must provide at least 1 color");
        }
    }

    /**
     * When the asset cannot be opened, the stream stays null, so readStream returns an empty
     * string instead of throwing.
     */
    public static String readAsset(Context cxt, String file) {
        InputStream in = null;
        try {
            in = cxt.getAssets().open(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return UiUtils.readStream(in);
    }

    /**
     * Returns "" for a null stream and null if reading fails. Every line, including the last, gets
     * a trailing newline, so lines "a" and "b" yield "a\nb\n".
     */
    public static String readStream(InputStream is) {
        if (is == null) {
            return "";
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                if (line != null) {
                    sb.append(line).append("\n");
                }
            } while (line != null);
            reader.close();
            is.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e2) {
            }
        }
        return null;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: density 2.75 and
     * 10 dp give 27.5 + 0.5 = 28.
     */
    public static int dpToPxRounded(Context cxt, float dp) {
        return (int) (getDensity(cxt) * dp + 0.5);
    }

    public static float dpToPx(Context context, float dp) {
        return getDensity(context) * dp;
    }

    /**
     * Zero throws too, so the speed must be strictly positive.
     */
    public static void checkSpeed(float speed) {
        if (speed <= 0) {
            throw new IllegalArgumentException("Speed must be >= 0");
        }
    }

    /**
     * A positive override set by setOverrideWidth wins over the real display width; 0 or less
     * means the display width is used.
     */
    public static int getScreenWidth(Context context) {
        if (overrideWidth > 0) {
            return overrideWidth;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int overrideWidth = 0;

    public static void setOverrideWidth(final int m) {
        overrideWidth = m;
    }

    public static float density = 0;

    /**
     * The density is read once and cached; later calls return the cached value and ignore their
     * context, unless the field is reset to zero or below.
     */
    public static float getDensity(Context context) {
        if (density <= 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status bar dimension by name. When it is missing or cannot be
        // read, the method falls back to 25 dp, which is 75 px at density 3 after rounding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            try {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Resources.NotFoundException e) {
                result = dpToPxRounded(context, 25);
            }
        } else {
            result = dpToPxRounded(context, 25);
        }
        return result;
    }

    @SuppressLint("WrongConstant")
    public static PowerManager getPowerManager(Context context) {
        return (PowerManager) SystemServices.getSystemService(context, Context.POWER_SERVICE);
    }

    /**
     * Only an Activity has a name here; other contexts give an empty string.
     */
    public static String getActivityName(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).getLocalClassName();
        }
        return "";
    }

    /**
     * Any exception from the query is swallowed and reported as not saving power.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isPowerSaving(@NonNull PowerManager powerManager) {
        try {
            return powerManager.isPowerSaveMode();

        } catch (Exception e) {

        }
        return false;
    }

    public static String getSystemInfo(Context context) {
        return DeviceInfo.getSystemInfo();
    }

    /**
     * Returns an empty string unless the login facade reports a non-empty phone; in that case the
     * phone is fetched again and returned.
     */
    public static String getPhoneNumber() {
        String phoneNumber = "";
        if (!TextUtils.isEmpty(OneLoginFacade.ndeenihhtntueenrredeqxkcxq().getPhone())) {
            phoneNumber = OneLoginFacade.ndeenihhtntueenrredeqxkcxq().getPhone();
        }
        return phoneNumber;
    }
}
