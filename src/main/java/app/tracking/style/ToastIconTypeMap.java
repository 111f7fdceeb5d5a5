/*
 * Builds the same kind of ordinal table for MapPublicToastHelper.IconType, in which INFO, WARING,
 * ERROR and COMPLETE map to branches 1 to 4.
 */
package app.tracking.style;

import com.didi.map.lib.toast.MapPublicToastHelper;

import kotlin.Metadata;

/**
 * IconType 枚举到 when 分支序号的映射
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class ToastIconTypeMap {
    // The array is sized from values().length, so any IconType not set in the static block keeps
    // the default 0, which matches none of the numbered branches.
    public static final int[] $SwitchMap$com$didi$map$lib$toast$MapPublicToastHelper$IconType = new int[MapPublicToastHelper.IconType.values().length];

    static {
        $SwitchMap$com$didi$map$lib$toast$MapPublicToastHelper$IconType[MapPublicToastHelper.IconType.INFO.ordinal()] = 1;
        $SwitchMap$com$didi$map$lib$toast$MapPublicToastHelper$IconType[MapPublicToastHelper.IconType.WARING.ordinal()] = 2;
        $SwitchMap$com$didi$map$lib$toast$MapPublicToastHelper$IconType[MapPublicToastHelper.IconType.ERROR.ordinal()] = 3;
        $SwitchMap$com$didi$map$lib$toast$MapPublicToastHelper$IconType[MapPublicToastHelper.IconType.COMPLETE.ordinal()] = 4;
    }
}
