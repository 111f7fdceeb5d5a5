package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.hawiinav.common.utils.NaviUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideStarterTest {

    @Test
    public void weakSignalHintShowsTheDefaultWithoutSmartLocation() {
        String tip = NaviUtils.weakSignalTip;
        NaviUtils.weakSignalTip = "configured tip";
        try {
            GuideController controller = new GuideController(RuntimeEnvironment.getApplication(), 2);
            new GuideStarter(controller).start();
            assertEquals(5, controller.progress.level);
            assertFalse(controller.view.progressVisible);
            assertEquals(2, controller.view.state);
            assertFalse(controller.view.backEnabled);
            assertTrue(controller.presenter.tipVisible);
            assertEquals(60, controller.presenter.hintSeconds);
            assertEquals("卫星导航信号弱，星途导航智能定位已开启", controller.presenter.hint);
            assertEquals(controller.presenter.hint, ShadowToast.getTextOfLatestToast());
        } finally {
            NaviUtils.weakSignalTip = tip;
        }
    }
}
