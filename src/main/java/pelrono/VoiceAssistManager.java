/*
 * Process-wide singleton that holds the current POI listener and navigation guide controller, and
 * reports page changes to the voice manager. It also records guide-bubble show and click events
 * and decides whether the navigation guide bubble may appear. Each per-user operation first reads
 * the session user id, and logs and returns when it is empty. Stored per-user state, such as the
 * last-show time and the usage flag, feeds the bubble decision, as does whether poiListener is
 * set.
 */
package pelrono;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.GuideBubbleTracker;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import nav.utils.AppLog;
import nav.utils.VoiceAssistStore;
import nav.NavUtils;

import user.UserSession;

public class VoiceAssistManager {
    public static final String TAG_PREFIX = "voas_";
    public static final String TAG = TAG_PREFIX + "VAManager";

    public PoiSearchListener poiListener;
    public NavGuideController navGuideController;

    public static VoiceAssistManager sInstance = null;

    /**
     * Uses double-checked locking: the outer check skips the lock once the instance exists, and
     * the inner check stops two racing threads from both constructing one.
     */
    public static VoiceAssistManager getInstance() {
        if (sInstance == null) {
            synchronized (VoiceAssistManager.class) {
                if (sInstance == null) {
                    sInstance = new VoiceAssistManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Tracks the point's coordinates, the session user id and the guide text. With no user id
     * nothing is tracked, and a null point is skipped without a log.
     */
    public void showGuideBubbleInNav(LatLng latLng, String guideText) {
        String orderId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(orderId)) {
            AppLog.error(TAG, "VAGuideBubbleInNavShow failed for mUserId is null");
            return;
        }
        if (latLng != null) {
            GuideBubbleTracker.trackShow(latLng.latitude, latLng.longitude, orderId, guideText);
        }
    }

    /**
     * Same checks as the show path, but records a click.
     */
    public void clickGuideBubbleInNav(LatLng latLng, String guideText) {
        String orderId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(orderId)) {
            AppLog.error(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        if (latLng != null) {
            GuideBubbleTracker.trackClick(latLng.latitude, latLng.longitude, orderId, guideText);
        }
    }

    /**
     * Drops both references so the manager no longer reaches the page's listener or controller.
     */
    public void clearListeners() {
        if (poiListener != null) {
            poiListener = null;
        }
        if (navGuideController != null) {
            navGuideController = null;
        }
    }

    /**
     * Releases the voice manager before dropping the listeners; unlike detachNavGuide, it sends no
     * page-exit callback.
     */
    public void release() {
        VoiceManager.getInstance().release();
        clearListeners();
    }

    public void setGuideBubbleClicked(Context context, boolean clicked) {
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            AppLog.error(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }

        VoiceAssistStore.getInstance(context).setGuideBubbleClicked(userId, clicked);
    }

    public NavGuideController getNavGuideController() {
        return navGuideController;
    }

    /**
     * Each failed check logs and returns false, in this order: null context, missing user, toggle
     * absent or off, assistant already used, shown on the same day, or a POI listener set. For
     * example, a lastShowTime of 0 counts as never shown, so the same-day check is skipped.
     */
    public boolean shouldShowNavGuideBubble(Context context) {
        if (context == null) {
            AppLog.error(TAG, "shouldShowNavGuideBubble return false for " +
                    "context is null");
            return false;
        }
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            AppLog.error(TAG, "shouldShowNavGuideBubble return false for " +
                    "userId is null");
            return false;
        }

        //Apollo
        IToggle apolloSwitch = Apollo.getToggle("map_hmi_didi_assistant_guide");
        if (apolloSwitch == null || !apolloSwitch.allow()) {
            AppLog.error(TAG, "shouldShowNavGuideBubble return false for Apollo");
            return false;
        }
        //Voiceassist
        if (VoiceAssistStore.getInstance(context).isUsedVoiceAssist(userId)) {
            AppLog.info(TAG, "shouldShowNavGuideBubble return false for isUsedVoiceassist");
            return false;
        }
        //Today have show
        long lastShowTime = VoiceAssistStore.getInstance(context).getLastShowTime(userId);
        if (lastShowTime > 0 && NavUtils.isSameDay(lastShowTime)) {
            AppLog.info(TAG, "shouldShowNavGuideBubble return false for today have show");
            return false;
        }
        //consider selfdrive
        if (poiListener != null) {
            AppLog.info(TAG, "shouldShowNavGuideBubble return false for current is self driving ");
            return false;
        }

        return true;
    }

    /**
     * Both context and user id must be present before the time is stored under that user.
     */
    public void setLastShowTime(Context context, long time) {
        String userId = UserSession.getInstance().getUserId();
        if (context == null) {
            AppLog.error(TAG, "setSelfNavLastShowVoiceGuideTime failed for context is null");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            AppLog.error(TAG, "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
            return;
        }

        VoiceAssistStore.getInstance(context).setLastShowTime(userId, time);
    }

    public PoiSearchListener getPoiListener() {
        return this.poiListener;
    }

    /**
     * Also marks main_page as the current page; the nav controller is left as it is.
     */
    public void setPoiListener(PoiSearchListener poiListener) {
        this.poiListener = poiListener;
        VoiceManager.getInstance().setCurrentPage("main_page");
    }

    /**
     * The page is set to navi_page before the controller is stored, and onNaviPageEnter runs after
     * it, so that callback can already reach getNavGuideController.
     */
    public void setNavGuideController(NavGuideController controller) {
        VoiceManager.getInstance().setCurrentPage("navi_page");
        navGuideController = controller;
        VoiceManager.getInstance().onNaviPageEnter();
    }

    /**
     * Clears only the controller, keeping poiListener, then reports navigation page exit.
     */
    public void detachNavGuide() {
        this.navGuideController = null;
        VoiceManager.getInstance().onNaviPageExit();
    }
}
