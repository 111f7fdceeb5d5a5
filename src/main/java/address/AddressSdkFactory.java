/*
 * Static entry point that checks the context, initializes SystemUtil with it and returns a new
 * navigator implementation, with or without a theme. It also sends a local logout broadcast.
 */
package address;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.DidiAddressTheme;

public class AddressSdkFactory {
    /**
     * Construction always throws, so only the static methods are usable.
     */
    public AddressSdkFactory() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static AddressNavigator create(Context context) {

        if (context == null) {
            throw new RuntimeException("context is null");
        }

        // Runs before the navigator is built, so the utility is already initialized when the
        // caller gets the instance.
        initSystemUtil(context);
        return new com.sdk.address.AddressNavigatorImpl();
    }


    public static AddressNavigator createWithTheme(Context context, DidiAddressTheme theme) {

        if (context == null) {
            throw new RuntimeException("context is null");
        }

        initSystemUtil(context);
        return new com.sdk.address.AddressNavigatorImpl(theme);
    }

    public static void sendLogoutBroadcast(Context context) {
        // Sent through LocalBroadcastManager, so it stays inside the app process; receivers must
        // register for this exact action string.
        Intent intent = new Intent("sdk_address_logout_broadcast_action");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void initSystemUtil(Context context) {
        SystemUtil.init(context);
    }
}
