/*
 * Scales Android views, padding, margins and text from a 1080 by 1800 pixel design to the current
 * screen, and wraps common layout-parameter, padding and dp/px helpers. When the class loads, the
 * static block fills widthScale, heightScale and scale from the display metrics, along with
 * density and rotation. The adapt methods and dimen helpers then read those shared static fields.
 * adaptTree walks a view hierarchy parent first, applying adaptViewComponents to each view, and
 * passes any view tagged "strict_mode", with its whole subtree, to adaptSubtree for uniform
 * scaling. The scaling methods multiply a view's current values, so running them twice on the same
 * view applies the scale twice.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltelin.driver.app.HHDriverApplication;

public final class ScreenAdapter {
    /**
     * Design reference size in pixels; initScales divides the screen size by these and swaps them
     * when the screen is wider than it is tall.
     */
    public static final int DESIGN_WIDTH = 1080;
    public static final int DESIGN_HEIGHT = 1800;
    public static final float HALF = 0.5f;
    public static final String STRICT_MODE_TAG = "strict_mode";
    public static final String TAG = "ndeenihhtntueenrredeexftrin";

    /**
     * Cache filled by getStatusBarHeight; 0 means not yet found, so a missing resource makes every
     * call look it up again.
     */
    public static int statusBarHeight;
    /**
     * Stays 1.0 when display metrics are unavailable at class load.
     */
    public static float density  = 1.0f;
    /**
     * One of the Surface.ROTATION_* values, read once at class load; getRotation returns this
     * snapshot and does not follow later rotation.
     */
    public static int rotation;
    /**
     * widthScale and heightScale stay 0 if initScales finds a zero screen dimension, and every
     * method that multiplies by them then yields 0.
     */
    public static float widthScale;
    public static float heightScale;
    public static float scale;

    static {
        // The values are computed once, on first class load, from the resources of
        // HHDriverApplication.getInstance(); later display changes are not seen unless initScales,
        // initDensity or initRotation is called again.
        initScales();
        initDensity();
        initRotation();
    }

    /**
     * Any tag whose String.valueOf equals "strict_mode" counts, so a non-String tag whose toString
     * gives that text also matches; a view without a tag is never strict.
     */
    public static boolean isStrictMode(View view) {
        Object tag = view.getTag();
        if (tag == null) {
            return false;
        }
        return STRICT_MODE_TAG.equals(String.valueOf(tag));
    }

    /**
     * getDimension returns the resource already converted to pixels for the current display, as an
     * unrounded float.
     */
    public static float getDimen(int resId) {
        return HHDriverApplication.getInstance().getResources().getDimension(resId);
    }

    /**
     * Gives the same result as getDimenScaledByWidth.
     */
    public static float getDimenTimesWidthScale(int resId) {
        return getDimen(resId) * widthScale;
    }

    public static float getDimenScaled(int resId, float scale) {
        return getDimen(resId) * scale;
    }

    public static float getDimenScaledByWidth(int resId) {
        return getDimenScaled(resId, widthScale);
    }

    public static float getScaledDimen(int designedDimenResId) {
        return getDimenScaled(designedDimenResId, scale);
    }

    public static float getScaledDimenByHeight(int designedDimenResId) {
        return getDimenScaled(designedDimenResId, heightScale);
    }

    /**
     * Returns the raw layout value, which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
     * than a pixel size; 0 is also returned when the view has no layout params.
     */
    public static int getLayoutHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.height;
    }

    /**
     * Adding HALF before the int cast rounds positive results to the nearest pixel: at density
     * 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * HHDriverApplication.getInstance().getResources().getDisplayMetrics().density + HALF);
    }

    /**
     * Truncates without rounding: 28 px at density 2.75 is 10.18, giving 10 dp.
     */
    public static int pxToDp(float px) {
        return (int) (px / HHDriverApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    /**
     * scaledDensity includes the user's font scale; rounding works as in dpToPx.
     */
    public static int spToPx(float sp) {
        return (int) (sp * HHDriverApplication.getInstance().getResources().getDisplayMetrics().scaledDensity + HALF);
    }

    /**
     * Gives the same result as getScaledDimenByHeight.
     */
    public static float getScaledHeight(int designedDimenResId) {
        return HHDriverApplication.getInstance().getResources().getDimension(designedDimenResId) * heightScale;
    }

    public static int getLayoutWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.width;
    }

    public static boolean isLandscape() {
        return HHDriverApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns 0 when metrics are unavailable; initScales treats 0 as a reason to skip computing
     * scales.
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.widthPixels;
    }

    public static int getStatusBarHeight() {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }
        Resources resources = HHDriverApplication.getInstance().getResources();
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists, which leaves the cached value at 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = HHDriverApplication.getInstance().getResources().getDimensionPixelSize(resId);
        }
        return statusBarHeight;
    }

    /**
     * getWindowVisibleDisplayFrame fills rect in screen coordinates with the part of the window
     * not covered by system decorations, and its top edge is returned.
     */
    public static int getVisibleTop(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public static float getScaledDensity() {
        DisplayMetrics dm = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if (dm == null) {
            return 1.0f;
        }
        return dm.scaledDensity;
    }

    /**
     * Formats the size as width*height, for example "1080*2340".
     */
    public static String getScreenSizeString() {
        return getScreenWidth() + "*" + getScreenHeight();
    }

    public static void initDensity() {
        DisplayMetrics dm = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if (dm == null) {
            return;
        }
        density = dm.density;
    }

    public static void initScales() {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }
        // When width exceeds height the design sizes swap. For example, a 2340 by 1080 screen
        // divides its width by 1800 and its height by 1080, giving widthScale 1.3 and heightScale
        // 1.0.
        int shorter = screenWidth > screenHeight ? DESIGN_WIDTH : DESIGN_HEIGHT;
        widthScale = ((float) screenWidth) / (screenWidth > screenHeight ? DESIGN_HEIGHT : DESIGN_WIDTH);
        heightScale = ((float) screenHeight) / shorter;
        // 1.6666666 is the design's 1800/1080 aspect ratio, so in portrait this picks the smaller
        // of the two scales. For a 1080 by 2340 screen the ratio is 2.17 and scale is widthScale
        // 1.0; for a 1200 by 1920 screen the ratio is 1.6 and scale is heightScale 1.067.
        // Landscape ratios are below 1, so landscape always takes heightScale.
        scale = ((float) screenHeight) / screenWidth < 1.6666666f ? heightScale : widthScale;
    }

    public static void initRotation() {
        // "window" is the name of the window service (Context.WINDOW_SERVICE).
        rotation = ((WindowManager) HHDriverApplication.getInstance().getSystemService("window"))
                .getDefaultDisplay().getRotation();
    }

    public static int getRotation() {
        return rotation;
    }

    /**
     * Returns false only for a null view; a view without layout params is left unchanged and still
     * returns true.
     */
    public static boolean scaleLayoutSize(View view, float widthRatio, float heightRatio) {
        if (view == null) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int w = layoutParams.width;
            int h = layoutParams.height;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which are flags rather than sizes and
            // are kept as they are.
            if (w != -1 && w != -2) {
                int scaledWidth = (int) (w * widthRatio);
                // A scaled size of 1 or less is dropped and the old size kept, so a zero ratio
                // cannot shrink the view to 0; for example, width 1 at ratio 1.5 truncates to 1
                // and is left at 1.
                if (scaledWidth > 1) {
                    layoutParams.width = scaledWidth;
                }
            }
            if (h != -1 && h != -2) {
                int scaledHeight = (int) (h * heightRatio);
                if (scaledHeight > 1) {
                    layoutParams.height = scaledHeight;
                }
            }
            // Handing the params back through setLayoutParams makes the view request a new layout;
            // changing the fields alone would not.
            view.setLayoutParams(layoutParams);
        }
        return true;
    }

    /**
     * Only the layout size uses widthScale on both axes; padding and margins still use widthScale
     * and heightScale through adaptViewComponents.
     */
    public static boolean adaptViewByWidthScale(View view) {
        return adaptViewComponents(view, widthScale, widthScale);
    }

    public static boolean setWidthByDimen(View view, int designedDimenResId) {
        // A view without layout params takes its parent's layout params, so its parent's width
        // is changed. This throws if the view is null, or has no params and its parent is not a View.
        float size = getDimen(designedDimenResId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        // The result is truncated: a 100 px dimen at widthScale 1.333 gives 133.
        layoutParams.width = (int) (size * widthScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Returns false for a null view; the same parent fallback as in setWidthByDimen applies when
     * the view has no params.
     */
    public static boolean setHeightByDimen(View view, int designedDimenResId) {
        if (view == null) {
            return false;
        }
        float size = getDimen(designedDimenResId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        // Height uses heightScale, while setWidthByDimen uses widthScale.
        layoutParams.height = (int) (size * heightScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static boolean setSizeByDimens(View view, int designedWidthResId, int designedHeightResId) {
        float width = getDimen(designedWidthResId);
        float height = getDimen(designedHeightResId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        layoutParams.width = (int) (width * widthScale);
        // Both sides use widthScale, which keeps the designed aspect ratio: 100 by 50 at
        // widthScale 1.2 gives 120 by 60.
        layoutParams.height = (int) (height * widthScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Values are applied unscaled, as pixels or MATCH_PARENT/WRAP_CONTENT, with the same parent
     * fallback and non-null view requirement as setWidthByDimen.
     */
    public static boolean setSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static boolean setWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static boolean setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }
        if (layoutParams == null) {
            return false;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static boolean scaleTextSize(TextView hhTextView) {
        if (hhTextView == null) {
            return false;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getTextSize, which returns pixels. Each
        // call multiplies the current size again, so a second call on the same view applies scale
        // twice.
        hhTextView.setTextSize(0, hhTextView.getTextSize() * scale);
        return true;
    }

    public static boolean setTextSizeByDimen(TextView hhTextView, int designedSizeResId) {
        if (hhTextView == null) {
            return false;
        }
        // Uses widthScale, not scale as scaleTextSize does.
        hhTextView.setTextSize(0, getDimen(designedSizeResId) * widthScale);
        return true;
    }

    public static boolean scalePadding(View view, float widthRatio, float heightRatio) {
        if (view == null) {
            return false;
        }
        // Each side is truncated: 15 px at ratio 1.3 becomes 19.
        view.setPadding((int) (view.getPaddingLeft() * widthRatio),
                (int) (view.getPaddingTop() * heightRatio),
                (int) (view.getPaddingRight() * widthRatio),
                (int) (view.getPaddingBottom() * heightRatio));
        return true;
    }

    public static void scaleMargins(View view, float scaleX, float scaleY) {
        ViewGroup.MarginLayoutParams params;
        try {
            // Params of a type other than MarginLayoutParams fail the cast and the view is skipped
            // silently; a null result passes the cast, which is why it is checked separately.
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params == null) {
                return;
            }
        } catch (ClassCastException e) {
            return;
        }
        params.setMargins((int) (params.leftMargin * scaleX), (int) (params.topMargin * scaleY),
                (int) (params.rightMargin * scaleX), (int) (params.bottomMargin * scaleY));
        view.setLayoutParams(params);
    }

    /**
     * The view must be non-null; missing params, or params that are not MarginLayoutParams, give
     * false and change nothing.
     */
    public static boolean setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params;
        try {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch (ClassCastException e) {
            return false;
        }
        if (params == null) {
            return false;
        }
        params.leftMargin = left;
        params.topMargin = top;
        params.rightMargin = right;
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
        return true;
    }

    public static boolean setMarginLeft(View view, int left) {
        ViewGroup.MarginLayoutParams params;
        try {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch (ClassCastException e) {
            return false;
        }
        if (params == null) {
            return false;
        }
        params.leftMargin = left;
        view.setLayoutParams(params);
        return true;
    }

    public static boolean setMarginTop(View view, int top) {
        ViewGroup.MarginLayoutParams params;
        try {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch (ClassCastException e) {
            return false;
        }
        if (params == null) {
            return false;
        }
        params.topMargin = top;
        view.setLayoutParams(params);
        return true;
    }

    public static boolean setMarginRight(View view, int right) {
        ViewGroup.MarginLayoutParams params;
        try {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch (ClassCastException e) {
            return false;
        }
        if (params == null) {
            return false;
        }
        params.rightMargin = right;
        view.setLayoutParams(params);
        return true;
    }

    public static boolean setMarginBottom(View view, int bottom) {
        ViewGroup.MarginLayoutParams params;
        try {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch (ClassCastException e) {
            return false;
        }
        if (params == null) {
            return false;
        }
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
        return true;
    }

    public static void adaptMargins(View view) {
        // Horizontal margins always use widthScale and vertical margins use heightScale.
        scaleMargins(view, widthScale, heightScale);
    }

    /**
     * Sets one side and writes the other three back with their current values.
     */
    public static boolean setPaddingBottom(View view, int bottom) {
        if (view == null) {
            return false;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return true;
    }

    public static boolean setPaddingLeft(View view, int left) {
        if (view == null) {
            return false;
        }
        view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return true;
    }

    public static boolean setPaddingRight(View view, int right) {
        if (view == null) {
            return false;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
        return true;
    }

    public static boolean setPaddingTop(View view, int top) {
        if (view == null) {
            return false;
        }
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return true;
    }

    public static boolean setPaddingAll(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return false;
        }
        view.setPadding(left, top, right, bottom);
        return true;
    }

    public static boolean adaptPadding(View view) {
        return scalePadding(view, widthScale, heightScale);
    }

    /**
     * Only the layout size uses widthRatio and heightRatio; padding and margins always use
     * widthScale and heightScale, and text always uses scale.
     */
    public static boolean adaptViewComponents(View view, float widthRatio, float heightRatio) {
        if (view == null) {
            return false;
        }
        scaleLayoutSize(view, widthRatio, heightRatio);
        adaptPadding(view);
        adaptMargins(view);
        if (view instanceof TextView) {
            scaleTextSize((TextView) view);
        }
        return true;
    }

    /**
     * Unlike adaptViewComponents, the given ratios apply to size, padding and margins alike; text
     * still uses scale.
     */
    public static boolean adaptViewAll(View view, float widthRatio, float heightRatio) {
        if (view == null) {
            return false;
        }
        scaleLayoutSize(view, widthRatio, heightRatio);
        scalePadding(view, widthRatio, heightRatio);
        scaleMargins(view, widthRatio, heightRatio);
        if (view instanceof TextView) {
            scaleTextSize((TextView) view);
        }
        return true;
    }

    public static boolean adaptTree(View root, float widthRatio, float heightRatio) {
        if (root == null) {
            return false;
        }
        // A view tagged strict_mode and all of its descendants are scaled by scale on both axes
        // through adaptSubtree, and tags below it are not checked again.
        if (isStrictMode(root)) {
            return adaptSubtree(root, scale, scale);
        }
        // The parent is adapted before its children, which are visited in child index order.
        adaptViewComponents(root, widthRatio, heightRatio);
        if (!(root instanceof ViewGroup)) {
            return true;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            adaptTree(group.getChildAt(i), widthRatio, heightRatio);
        }
        return true;
    }

    /**
     * Checks no strict_mode tags; every view below root gets the same ratios.
     */
    public static boolean adaptSubtree(View root, float widthRatio, float heightRatio) {
        if (root == null) {
            return false;
        }
        adaptViewAll(root, widthRatio, heightRatio);
        if (!(root instanceof ViewGroup)) {
            return true;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            adaptSubtree(group.getChildAt(i), widthRatio, heightRatio);
        }
        return true;
    }

    public static boolean adaptViewDefault(View view) {
        return adaptViewComponents(view, widthScale, heightScale);
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.heightPixels;
    }

    public static float getScale() {
        return scale;
    }

    public static boolean adaptViewByScale(View view) {
        // Width uses widthScale and height uses scale; padding, margins and text follow the fixed
        // scales of adaptViewComponents.
        return adaptViewComponents(view, widthScale, scale);
    }

    public static boolean adaptTreeByHeightScale(View view) {
        return adaptTree(view, heightScale, heightScale);
    }

    public static boolean adaptViewTree(View view) {
        return adaptTree(view, widthScale, heightScale);
    }

    public static boolean adaptTreeWithScale(View view) {
        return adaptTree(view, scale, scale);
    }

    /**
     * The root itself is not scaled. Each direct child subtree goes through adaptTree with scale
     * on both axes, so strict_mode tags below still take effect.
     */
    public static boolean adaptTreeUniform(View root) {
        if (root == null) {
            return false;
        }
        if (!(root instanceof ViewGroup)) {
            return true;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            adaptTreeWithScale(group.getChildAt(i));
        }
        return true;
    }

    /**
     * Truncates the result: 100 at scale 1.0667 gives 106.
     */
    public static int scaleSize(int originalSize) {
        return (int) (scale * originalSize);
    }

    /**
     * getHitRect gives the view's bounds in its parent's coordinates, so the event's getX and getY
     * must be in that parent's frame, as when the parent received the event.
     */
    public static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        Rect viewRect = new Rect();
        view.getHitRect(viewRect);
        Rect pointRect = new Rect();
        pointRect.left = (int) event.getX();
        pointRect.right = (int) event.getX();
        pointRect.top = (int) event.getY();
        pointRect.bottom = (int) event.getY();
        // Rect.intersects uses strict comparisons, so against a zero-size rect only points
        // strictly inside count; with bounds 0,0,100,50 the point 50,25 is inside but 0,25 on the
        // left edge is not.
        return viewRect.intersects(pointRect.left, pointRect.top, pointRect.right, pointRect.bottom);
    }
}
