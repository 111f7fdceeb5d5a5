/*
 * Puts the guide into its weak-signal state. It sets the progress level, hides the progress view,
 * sets view state 2 and decides whether back is allowed, then shows a hint with code 1 and value
 * 60, using either the configured tip or the built-in message.
 */
package app.guide;

import android.text.TextUtils;

import com.didi.hawiinav.common.utils.NaviUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class GuideStarter extends BaseGuideStarter {
    public GuideStarter(GuideController controller) {
        super(controller);
    }

    @Override
    public void start() {
        // The progress object may be absent, so its level is set only when one exists.
        if (host.getProgress() != null) host.getProgress().setLevel(5);
        host.getView().setProgressVisible(false);
        host.getView().setState(2);
        // Back is enabled only for step types 1 and 3, and every other type disables it.
        host.getView().setBackEnabled(host.getStep().getType() == 1 || host.getStep().getType() == 3);
        host.getPresenter().setTipVisible(true);
        // A configured tip replaces the default message only while smart location is on
        if (DIDILocationManager.getInstance(host.getPresenter().getContext()).isSmartLocationEnabled()
                && !TextUtils.isEmpty(NaviUtils.weakSignalTip)) {
            host.getPresenter().showHint(1, NaviUtils.weakSignalTip, 60);
            return;
        }
        host.getPresenter().showHint(1, "卫星导航信号弱，星途导航智能定位已开启", 60);
    }
}
