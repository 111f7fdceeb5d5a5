/*
 * Integer mode values, with NONE as 0 and NAVI as 2, plus a marker annotation kept only in source.
 */
package app.navi.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NaviMode {
    @Retention(RetentionPolicy.SOURCE)
    public @interface NaviModeDef{};

    public static final int MODE_NONE = 0;
    public static final int MODE_NAVI = 2;
}
