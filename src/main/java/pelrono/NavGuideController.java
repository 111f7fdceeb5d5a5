/*
 * Declares the navigation-side operations the voice assistant calls into. These cover reading
 * voice, guide-text, display, priority and traffic codes, and ETA and EDA text. They also check
 * whether an action can be skipped, handled or played, and drive the guide's lifecycle through
 * pause, resume, reset, clear and stop.
 */
package pelrono;

import android.content.Context;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface NavGuideController {

    int getVoiceStatusCode(Context context, String guides);

    int getGuideTextCode(Context context, String guideText);

    int getTrafficStatus();

    boolean isExecResultValid(ActionExecResult actionExecResult);

    boolean isFlagSet(int flag);

    boolean isGuideActive();

    void setGuideType(int type);

    boolean isActionSkippable(ActionResult actionResult);

    boolean isActionHandled(ActionResult actionResult);

    boolean isActionPlayable(ActionResult actionResult);

    String getETAText();

    String getFormatETAText();

    String getEDAText();

    void stopNavi();

    void clearGuide();

    void onGuideDismissed();

    int getGuideDisplayCode(Context context, boolean isForBubble);

    int getVoiceDisplayCode(Context context, boolean isForBubble);

    int getDisplayPriority(Context context, int guideDisplayCode);

    int getNaviMode();

    void resetGuide();

    void pauseGuide();

    void resumeGuide();

    /**
     * The traffic info type is nested in OrangeViewDelegate from app.location and is referenced by
     * its full name.
     */
    app.location.OrangeViewDelegate.TrafficInfo getTrafficInfo();

    String getGuideText();

    int getRouteStatus();

    boolean isGuideTypeShown(int guideType);

    boolean isGuideTypeEnabled(int guideType);
}
