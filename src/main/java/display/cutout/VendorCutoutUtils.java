/*
 * Detects a display cutout on specific Android brands, using whatever each vendor exposes: a
 * package-manager feature, system properties, a global setting, a framework resource or reflective
 * calls into vendor classes. On Huawei and Xiaomi, when affectLayout is true, detection also adds
 * vendor window flags so content is laid out into the cutout. The result then reports whether that
 * step succeeded. Reflection failures, such as a vendor class missing on another brand's device,
 * are swallowed and read as no cutout. The framework-resource check caches its answer in
 * resourceCutoutState for the life of the process.
 */
package display.cutout;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import feature.CutoutFeatureChecker;

public class VendorCutoutUtils {

    /**
     * -1 means not yet checked, 0 means no cutout and 1 means a cutout. Only hasSamsungCutout
     * writes it.
     */
    public static int resourceCutoutState = -1;

    public static final int huaweiNotchFlag = 0x00010000;
    /**
     * A and C are separate bits, so adding them is the same as ORing them: 0x100 + 0x200 = 0x300,
     * and adding fullScreenFlag (0x400) gives 0x700.
     */
    public static final int cutoutFlagA = 0x100;
    public static final int cutoutFlagB = 0x008;
    public static final int cutoutFlagC = 0x200;
    public static final int ftFeatureSupport = 0x00000020;
    /**
     * FullScreenUtils uses this same value for the window flag it sets and clears.
     */
    public static final int fullScreenFlag = 1024;
    public static final String underPCutoutKey = "lcyUnderPCutout";

    public static void log(String message) {
    }

    public static boolean hasOppoCutout(Context context) {
        if (context == null) {
            return false;
        }
        // The vendor feature alone decides the result; the property is read only for the log line.
        boolean hasCutout = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (hasCutout) {
            log("getOppoHasCutout heteromorphism = " + OrangePresenter.getProperty("ro.oppo.screen.heteromorphism"));
            return true;
        }
        return false;
    }

    public static boolean hasHuaweiCutout(Context context, Window window, boolean affectLayout) {
        boolean hasCutout = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Loading the class throws on devices that lack it, which goes to the catch and yields
            // false. A null context fails the same way.
            Class hwNotchSizeUtilClass = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            // Passing the class as the receiver works only if hasNotchInScreen is static;
            // otherwise invoke throws and the method returns false.
            hasCutout = (boolean) hasNotchInScreen.invoke(hwNotchSizeUtilClass);
            if (hasCutout) {
                log("UnderPCutoutUtils hasHuaweiHasCutout true");
                // With affectLayout, the result becomes whether the notch flag could be added, so
                // a device with a notch can still return false.
                if (affectLayout) {
                    hasCutout = addHuaweiNotchFlag(window);
                    log("UnderPCutoutUtils useHuaweiHasCutout :" + hasCutout);
                    return hasCutout;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasXiaomiCutout(Context context, Window window, boolean affectLayout) {
        if (context == null) {
            return false;
        }
        // A missing setting reads as 0. Only a value of 1 makes the device report no cutout,
        // before the notch property is checked.
        boolean hasCutout = Settings.Global.getInt(context.getContentResolver(), "force_black", 0) != 1;
        if (!hasCutout) {
            log("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
            return false;
        }
        hasCutout = OrangePresenter.hasProperty("ro.miui.notch");
        if (hasCutout) {
            log("UnderPCutoutUtils hasXiaomiHasCutout true");
            if (affectLayout) {
                try {
                    Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
                    // Adds 0x100 + 0x400 + 0x200 = 0x700. A failure here is only printed, and the
                    // second call below still decides the result.
                    addExtraFlags.invoke(window, cutoutFlagA + fullScreenFlag + cutoutFlagC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Adds 0x300 again, and the success of that call, not the notch property, becomes
                // the return value.
                hasCutout = useXiaomiCutoutFlags(window);
                log("UnderPCutoutUtils useXiaomiHasCutout :" + hasCutout);
                return hasCutout;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 直接开启小米凹凸模式，不做判断。
     */
    public static boolean useXiaomiCutoutFlags(Window window) {
        // Returns true only when the reflective addExtraFlags call succeeds. Any exception, for
        // example the method being absent, is turned into false without logging.
        if (window == null) {
            return false;
        }
        try {
            final Class[] paramTypes = {int.class};
            final Method addExtraFlags = Window.class.getMethod("addExtraFlags", paramTypes);
            addExtraFlags.invoke(window, new Object[]{cutoutFlagA + cutoutFlagC});
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean hasVivoCutout(Context context) {
        boolean hasCutout = false;
        try {
            final ClassLoader classLoader = context.getClassLoader();
            final Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            final Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
            // The || short-circuits: CutoutFeatureChecker is asked only when the vendor feature
            // reports false, and not at all if reflection throws first.
            hasCutout = (boolean) isFeatureSupport.invoke(FtFeature, ftFeatureSupport) || CutoutFeatureChecker.hasCutoutFeature(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasCutout;
    }

    public static boolean hasSamsungCutout(Context context) {
        if (context == null) {
            return false;
        }
        // The resource lookup runs once per process. Later calls read the cached state, even when
        // that first attempt threw and stored 0.
        if (resourceCutoutState == -1) {
            int state = 0;
            try {
                Resources res = context.getResources();
                // getIdentifier returns 0 when the framework has no such resource, which leaves
                // spec null and the state 0.
                int resourceId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String spec = resourceId > 0 ? res.getString(resourceId) : null;
                // Any non-empty cutout spec string counts as a cutout; the string's content is not
                // parsed.
                boolean hasCutout = spec != null && !TextUtils.isEmpty(spec);
                state = hasCutout ? 1 : 0;
            } catch (Throwable e) {
            }
            resourceCutoutState = state;
        }
        if (resourceCutoutState >= 1) {
            return true;
        }
        return false;
    }

    /**
     * 通过反射为窗口添加华为刘海屏标志。
     */
    public static boolean addHuaweiNotchFlag(final Window window) {
        // Wraps the window's current LayoutParams in the vendor LayoutParamsEx and adds
        // huaweiNotchFlag through it. It returns true only if every reflective call succeeds; any
        // exception is logged and gives false.
        if (window == null) {
            return false;
        }
        try {
            final Object param = window.getAttributes();
            final Class clazz = Class.forName("com.huawei.android.view.LayoutParamsEx");
            final Constructor constructor = clazz.getConstructor(WindowManager.LayoutParams.class);
            final Object object = constructor.newInstance(new Object[]{param});
            final Method method = clazz.getMethod("addHwFlags", int.class);
            method.invoke(object, new Object[]{huaweiNotchFlag});
            return true;
        } catch (Exception e) {
            log("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return false;
    }
}
