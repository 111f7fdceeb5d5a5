/*
 * Holds the content of an enlarged guidance view as either a drawable or a numeric view type,
 * never both, because each constructor goes through a setter that overwrites the other field.
 */
package app.navigation;

import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigViewData {

    public Drawable drawable;
    public int bigViewType;
    public static final String TYPE_NAV_END_NAME = "TYPE_NAV_END";
    public static final int TYPE_NAV_END_ID = 0;
    public static final String TYPE_CROSS_NAME = "TYPE_CROSS";
    public static final int TYPE_CROSS_ID = 1;
    public static final int TYPE_OTHER_ID = 2;

    /**
     * Source-retention marker for int parameters that hold one of the TYPE_*_ID values; it is not
     * kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewTypeDef {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewKindDef {

    }

    public BigViewData(Drawable drawable) {
        setDrawable(drawable);
    }

    public BigViewData(@BigViewTypeDef int bigViewType) {
        setBigViewType(bigViewType);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getBigViewType() {
        return bigViewType;
    }

    public void setBigViewType(@BigViewTypeDef int bigViewType) {
        this.bigViewType = bigViewType;
        drawable = null;
    }

    public void setDrawable(Drawable drawable) {
        // Setting a drawable resets the type to TYPE_NAV_END_ID (0), so hasBigViewType then
        // returns false.
        this.bigViewType = TYPE_NAV_END_ID;
        this.drawable = drawable;
    }

    /**
     * Returns false both for drawable content and for an explicit TYPE_NAV_END_ID; only nonzero
     * types such as TYPE_CROSS_ID or TYPE_OTHER_ID return true.
     */
    public boolean hasBigViewType() {
        return bigViewType != TYPE_NAV_END_ID;
    }

    @Override
    public String toString() {
        return "BigViewData{" +
                "drawable=" + drawable +
                ", bigViewType=" + bigViewType +
                '}';
    }
}
