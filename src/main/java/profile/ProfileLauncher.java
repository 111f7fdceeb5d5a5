package profile;

import android.content.Context;

import com.didi.sdk.business.api.ProfileProvider;
import com.didi.sdk.business.api.UrlRouter;
import com.didi.sdk.business.core.msg.R;

/** Opens the driver's profile page. */
public final class ProfileLauncher {

    private static final ProfileLauncher INSTANCE = new ProfileLauncher();

    public static ProfileLauncher getInstance() {
        return INSTANCE;
    }

    public void openProfile(Context context) {
        UrlRouter.getInstance().openUrl(context, ProfileProvider.getInstance().getUrlConfig().getProfileUrl(),
                context.getString(R.string.hh_msg_profile));
    }
}
