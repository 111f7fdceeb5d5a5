/*
 * Mutable holder for a view's layout resource, height, icon resource and colour resource; the
 * constructor sets all four, and the setters change them later, so one instance shared between
 * views passes any change to every user.
 */
package app.tracking.style;

import androidx.annotation.LayoutRes;

public class ViewStyle {
    /**
     * 布局样式 id
     */
    @LayoutRes
    public int layoutRes;

    /**
     * The fields are public, so the getters and setters are only optional ways to reach the same
     * values.
     */
    public int height;

    public int iconRes;

    public int colorRes;

    public ViewStyle(int layoutRes,int height,int iconRes,int colorRes){
        this.layoutRes=layoutRes;
        this.height=height;
        this.iconRes=iconRes;
        this.colorRes=colorRes;

    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getHeight() {
        return height;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
