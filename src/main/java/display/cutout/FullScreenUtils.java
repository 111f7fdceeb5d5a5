/*
 * Puts an activity window into or out of full-screen immersive mode and reports whether the device
 * has a display cutout. Whether a cutout exists is decided by the brand string, which selects a
 * check in VendorCutoutUtils. The cutout's position comes from window insets on API 28 and later.
 * Two static caches are shared across calls: cutoutRect, filled by the insets listener through
 * setCutoutRect, and the screen size, filled by the first successful getScreenWidth.
 * applyFullScreen and clearFullScreenFlags undo each other's window flag, system UI visibility and
 * cutout mode.
 */
package display.cutout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.peltelin.driver.util.SystemServices;

import ui.callback.BoolCallback;
import ui.callback.RectCallback;

import java.util.List;

public class FullScreenUtils {
    /**
     * Cached bounds of a cutout on the top edge. Null means none has been found yet, so
     * fetchCutoutRect keeps registering a listener until a rect is stored.
     */
    public static Rect cutoutRect;
    public static final String displayCutoutKey = "lcyDisplayCutout";
    /**
     * Screen size cache in pixels, where zero means not yet measured. getScreenWidth writes both
     * values together and never refreshes them, so a later rotation is not reflected.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static void log(String message) {
    }

    public static void logCutout(String message) {
        log(message);
    }

    /**
     * Passes affectLayout true, so on Huawei and Xiaomi devices this check also changes the window
     * so content is drawn into the cutout.
     */
    public static boolean hasActivityCutout(Activity activity) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        return hasVendorCutout(activity, window, true);
    }

    /**
     * Callback form of hasVendorCutout. onFlagChanged is called once and at once, or not at all
     * when callback is null.
     */
    public static void checkVendorCutout(Activity activity, boolean affectLayout, BoolCallback callback) {
        if (callback == null) {
            return;
        }
        // Below API 26, every device reports no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onFlagChanged(false);
            return;
        }
        String brand = OrangePresenter.getBrand();
        // The brand must equal one of these lowercase names exactly. Any other value, for example
        // "OPPO", falls to default and reports false.
        switch (brand) {
            case "oppo":
                callback.onFlagChanged(VendorCutoutUtils.hasOppoCutout(activity));
                break;
            case "huawei":
                callback.onFlagChanged(VendorCutoutUtils.hasHuaweiCutout(activity, activity.getWindow(), affectLayout));
                break;
            case "vivo":
                callback.onFlagChanged(VendorCutoutUtils.hasVivoCutout(activity));
                break;
            case "xiaomi":
                callback.onFlagChanged(VendorCutoutUtils.hasXiaomiCutout(activity, activity.getWindow(), affectLayout));
                break;
            case "samsung":
                callback.onFlagChanged(VendorCutoutUtils.hasSamsungCutout(activity));
                break;
            default:
                callback.onFlagChanged(false);
                break;
        }
    }

    /**
     * Returns false for a null context or window, or below API 26. Otherwise it switches on brand
     * the same way as checkVendorCutout.
     */
    public static boolean hasVendorCutout(Context context, Window window, boolean affectLayout) {
        if (context == null || window == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        String brand = OrangePresenter.getBrand();
        switch (brand) {
            case "oppo":
                return VendorCutoutUtils.hasOppoCutout(context);
            case "huawei":
                return VendorCutoutUtils.hasHuaweiCutout(context, window, affectLayout);
            case "vivo":
                return VendorCutoutUtils.hasVivoCutout(context);
            case "xiaomi":
                return VendorCutoutUtils.hasXiaomiCutout(context, window, affectLayout);
            case "samsung":
                return VendorCutoutUtils.hasSamsungCutout(context);
            default:
                return false;
        }
    }

    public static void setFullScreen(Activity activity, boolean hideNavigation) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        applyFullScreen(window, hideNavigation);
    }

    /**
     * The order matters. First the window flag is set. Then, on API 28+, the cutout mode is
     * written into the attributes and applied through setAttributes. Last, the decor view's system
     * UI flags are added.
     */
    public static void applyFullScreen(Window window, boolean hideNavigation) {
        int sdk = Build.VERSION.SDK_INT;
        log("openFullScreenModel Build.VERSION.SDK_INT = " + sdk);
        if (window == null || window.getDecorView() == null) {
            return;
        }
        window.setFlags(VendorCutoutUtils.fullScreenFlag, VendorCutoutUtils.fullScreenFlag);
        if (sdk >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets content extend into a cutout on the short edges of the screen, in
            // both orientations.
            WindowLayoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            window.setAttributes(lp);
        }
        applyImmersiveFlags(window.getDecorView(), hideNavigation);
    }

    public static void exitFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        clearFullScreenFlags(activity.getWindow());
    }

    /**
     * Reverses applyFullScreen. SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI
     * flag on the decor view, not only the immersive ones. Cutout mode 0 restores the platform
     * default.
     */
    public static void clearFullScreenFlags(Window window) {
        int sdk = Build.VERSION.SDK_INT;
        log("exitFullScreenModel Build.VERSION.SDK_INT = " + sdk);
        if (window == null) {
            return;
        }
        window.clearFlags(VendorCutoutUtils.fullScreenFlag);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        if (sdk >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowLayoutUtils.setCutoutMode(lp, 0);
            window.setAttributes(lp);
        }
    }

    /**
     * ORs the built flag set into the current visibility, so bits that are already set are kept.
     * With hideNavigation false, only LAYOUT_STABLE, LAYOUT_FULLSCREEN, FULLSCREEN and
     * IMMERSIVE_STICKY are added; with true, the two navigation bits are added too.
     */
    public static void applyImmersiveFlags(View decorView, boolean hideNavigation) {
        if (decorView == null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (hideNavigation ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (hideNavigation ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0)
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | flags);
    }


    /**
     * Hands back the cached rect at once when one is stored. Otherwise, on API 28+, a listener on
     * the root view supplies a rect each time insets are dispatched, so cb can be called many
     * times and may receive null. Below API 28, cb is never called when the cache is empty.
     * activity and cb are dereferenced, so both must be non-null.
     */
    public static void fetchCutoutRect(final Activity activity, final RectCallback cb) {
        if (cutoutRect != null) {
            cb.onRectChanged(cutoutRect);
            return;
        }
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    // This local hides the static field of the same name; the static is updated
                    // only through setCutoutRect below.
                    Rect cutoutRect = null;
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        if (rects != null && rects.size() > 0) {
                            // take the first cutout that touches the top edge
                            for (Rect rect : rects) {
                                logCutout(rect.toString());
                                // Only a rect touching the top edge counts. For example, a side
                                // cutout with top 500 is skipped, and the result stays null if no
                                // rect touches the top.
                                if (rect.top == 0) {
                                    cutoutRect = rect;
                                    break;
                                }
                            }
                        }
                    }
                    // Storing null leaves the cache empty, so the next fetch registers a new
                    // listener.
                    setCutoutRect(cutoutRect);
                    cb.onRectChanged(cutoutRect);
                    // Passes the insets on to the view's default handling so the layout still
                    // receives them.
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }

    /**
     * Returns the cached width when it is positive. A null context returns 0 without caching
     * anything. The first real lookup also records screenHeight.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth > 0) {
            return screenWidth;
        }
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) SystemServices.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        return screenWidth;
    }

    /**
     * Returns its argument so the call can be used inline; passing null clears the cache.
     */
    public static Rect setCutoutRect(Rect rect) {
        cutoutRect = rect;
        return rect;
    }
}
