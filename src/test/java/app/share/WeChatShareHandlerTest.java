package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.errors.ErrorCodes;
import sharing.ShareHandler;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareHandlerTest {

    /** Records what a share handler tells its caller. */
    static class Results implements ShareHandler.ShareCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onError(SharePlatform platform) { seen.add("error " + platform); }
        @Override public void onError(SharePlatform platform, int code) { seen.add("error " + platform + " " + code); }
        @Override public void onShareFinished(SharePlatform platform) { seen.add("finished " + platform); }
        @Override public void onResult(SharePlatform platform, int code) { seen.add("result " + platform + " " + code); }
    }

    private static OneKeyShareInfo info(SharePlatform platform) {
        OneKeyShareInfo info = new OneKeyShareInfo();
        info.platform = platform;
        info.title = "My trip";
        info.url = "https://h5.example/trip";
        return info;
    }

    @Test
    public void withoutWeChatTheShareEndsInAnAuthError() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Results results = new Results();
        ShareLauncher.show(activity, info(SharePlatform.WXMOMENTS_PLATFORM), results);
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("error WXMOMENTS_PLATFORM", "error WXMOMENTS_PLATFORM " + ErrorCodes.ERROR_AUTH), results.seen);

        ShareLauncher.show(activity, null, results);
        assertEquals(2, results.seen.size());
    }

    @Test
    public void miniProgramSharesGoToTheMiniProgramHandler() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OneKeyShareInfo info = info(SharePlatform.WXCHAT_PLATFORM);
        info.type = "miniApp";
        info.extra = new HashMap<>();
        info.extra.put("wxAppId", "wx-test");
        Results results = new Results();
        WeChatShareHandler handler = new WeChatShareHandler();
        handler.share(activity, info, results);
        assertEquals(List.of("finished WXCHAT_PLATFORM", "result WXCHAT_PLATFORM " + ErrorCodes.ERROR_AUTH), results.seen);
        assertTrue(handler.isSupported("wechat_moments"));
        assertFalse(handler.isSupported("unknown"));
    }
}
