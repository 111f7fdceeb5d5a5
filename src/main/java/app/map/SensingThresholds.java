package app.map;

import android.content.Context;

import com.didi.common.map.model.MapPadding;
import com.sdk.address.util.AddressUtil;
import com.sdk.address.util.MapVendorUtils;

/**
 * Thresholds for the destination and other sensing types, in the same unit as SyncThresholds.
 */
public class SensingThresholds {
    public static double thresholdFor(int minutes) {
        return SyncThresholds.thresholdFor(minutes);
    }

    /** The map padding a pin moves with: the bottom part of the screen is kept for the card. */
    public static MapPadding getPadding(Context context) {
        return MapVendorUtils.getMapPadding(context);
    }

    public static int dp(Context context, float dp) {
        return AddressUtil.dp(context, dp);
    }
}
